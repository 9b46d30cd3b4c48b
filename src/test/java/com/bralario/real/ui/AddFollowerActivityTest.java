/*
 * Robolectric tests of the add-followers screen. Each test seeds a coin balance and starts the
 * activity. The tests check the four offer texts and their yellow number spans, that a tap buys
 * when the balance reaches the price and is refused below it, and that back finishes the screen.
 * Every test runs on a fresh application, so preferences start empty and the seeded coins are the
 * whole balance.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ight.conic.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppPreferences;

public class AddFollowerActivityTest extends Screens {

    static AddFollowerActivity open(int coins) {
        // addCoins adds to the current balance, which is 0 in a fresh app, so the argument becomes
        // the balance. It is written before setup so the screen reads it on start.
        AppPreferences.addCoins(app(), coins);
        // setup drives create, start and resume, so the screen is visible and its texts are filled
        // when this returns.
        return Robolectric.buildActivity(AddFollowerActivity.class).setup().get();
    }

    static String text(AddFollowerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The parts of an offer's text that are coloured yellow.
     */
    static String yellow(AddFollowerActivity activity, int id) {
        Spanned offer = (Spanned) ((TextView) activity.findViewById(id)).getText();
        StringBuilder parts = new StringBuilder();
        for (ForegroundColorSpan span : offer.getSpans(0, offer.length(), ForegroundColorSpan.class)) {
            // Every coloured span must be this yellow, so a span of any other colour fails the
            // test.
            assertEquals(Color.parseColor("#FFEB3B"), span.getForegroundColor());
            parts.append(offer.subSequence(offer.getSpanStart(span), offer.getSpanEnd(span))).append(' ');
        }
        return parts.toString();
    }

    @Test
    public void showsTheFourOffersAndTheBalance() {
        AddFollowerActivity activity = open(42);

        assertEquals("10 FOLLOWERS FOR 199 COINS", text(activity, R.id.add_followers_add_first_text_view));
        assertEquals("100 FOLLOWERS FOR 1499 COINS", text(activity, R.id.add_followers_add_second_text_view));
        assertEquals("500 FOLLOWERS FOR 4999 COINS", text(activity, R.id.add_followers_add_third_text_view));
        assertEquals("1000 FOLLOWERS FOR 7999 COINS", text(activity, R.id.add_followers_add_fourth_text_view));
        assertEquals("10 199 ", yellow(activity, R.id.add_followers_add_first_text_view));
        assertEquals("1000 7999 ", yellow(activity, R.id.add_followers_add_fourth_text_view));
        assertEquals("42", text(activity, R.id.add_followers_coins_text_view));
    }

    @Test
    public void aBalanceOfExactlyThePriceBuys() {
        // A balance of 1499 equals the second offer's price, so the purchase succeeds and 1499
        // minus 1499 leaves 0, both stored and shown.
        AddFollowerActivity activity = open(1499);
        activity.findViewById(R.id.add_followers_add_second_linear_layout).performClick();

        assertEquals("Purchase done", latestDialogTitle());
        assertEquals(0, AppPreferences.getCoins(activity));
        assertEquals("0", text(activity, R.id.add_followers_coins_text_view));
    }

    @Test
    public void aBalanceBelowThePriceIsRefused() {
        // A balance of 7998 is one coin short of the fourth offer's 7999, so the purchase is
        // refused and the balance is unchanged.
        AddFollowerActivity activity = open(7998);
        activity.findViewById(R.id.add_followers_add_fourth_linear_layout).performClick();

        assertEquals("Not enough coins", latestDialogTitle());
        assertEquals(7998, AppPreferences.getCoins(activity));
    }

    @Test
    public void backClosesTheScreen() {
        AddFollowerActivity activity = open(0);
        activity.findViewById(R.id.add_followers_back_text_view).performClick();

        assertTrue(activity.isFinishing());
    }
}
