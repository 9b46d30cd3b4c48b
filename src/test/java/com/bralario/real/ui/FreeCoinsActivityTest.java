/*
 * Robolectric tests of the free-coins screen. They check that the user id is made once and handed
 * to the offerwall SDK, and that the balance refreshes on resume. They also check coins for a
 * finished video and for credited offers, the dialogs when neither is available, and the spin,
 * rate-us and back buttons. The tests drive ad outcomes through setAdPlayable,
 * setOfferwallAvailable and creditOffers.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ight.conic.R;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

public class FreeCoinsActivityTest extends Screens {

    static FreeCoinsActivity open() {
        return Robolectric.buildActivity(FreeCoinsActivity.class).setup().get();
    }

    static String balance(FreeCoinsActivity activity) {
        return ((TextView) activity.findViewById(R.id.free_coins_coins_text_view)).getText().toString();
    }

    @Test
    public void makesTheUserIdOnceAndShowsTheBalanceOnResume() {
        ActivityController<FreeCoinsActivity> controller = Robolectric.buildActivity(FreeCoinsActivity.class).setup();
        // The id is kept under the "temp" key and must be non-empty after the first start.
        String userId = preferences().getString("temp", "");
        assertFalse(userId.isEmpty());
        assertEquals(userId, SupersonicFactory.getInstance().getUserId());
        assertEquals("0", balance(controller.get()));

        AppPreferences.addCoins(app(), 5);
        // Pausing and resuming reloads the balance, so coins added meanwhile, here 5, show on
        // return.
        controller.pause().resume();
        assertEquals("5", balance(controller.get()));

        // A second screen must reuse the stored id rather than make a new one, and must hand the
        // same id to the SDK.
        open();
        assertEquals(userId, preferences().getString("temp", ""));
        assertEquals(userId, SupersonicFactory.getInstance().getUserId());
    }

    @Test
    public void aCompletedVideoEarnsThreeCoins() {
        FreeCoinsActivity activity = open();
        // With a playable ad, the tap leads to a completed video worth 3 coins, announced in a
        // toast with no dialog.
        VunglePub.getInstance().setAdPlayable(true);
        activity.findViewById(R.id.free_coins_watch_video_linear_layout).performClick();

        assertEquals(3, AppPreferences.getCoins(activity));
        assertEquals("3", balance(activity));
        assertEquals("You earned 3 coins", ShadowToast.getTextOfLatestToast());
        assertNull(latestDialogTitle());
    }

    @Test
    public void noPlayableVideoSaysSo() {
        FreeCoinsActivity activity = open();
        // No ad was marked playable, so the tap shows the no-video dialog and the balance stays at
        // 0.
        activity.findViewById(R.id.free_coins_watch_video_linear_layout).performClick();

        assertEquals("No video now", latestDialogTitle());
        assertEquals(0, AppPreferences.getCoins(activity));
    }

    @Test
    public void creditedOffersAddTheirCoins() {
        FreeCoinsActivity activity = open();
        SupersonicFactory.getInstance().setOfferwallAvailable(true);
        activity.findViewById(R.id.free_coins_complete_offers_linear_layout).performClick();
        // With offers available the tap shows no dialog. Coins arrive only when creditOffers
        // reports them.
        assertNull(latestDialogTitle());

        // A credit of 25 raises the balance from 0 to 25, updates the shown balance and toasts the
        // amount.
        SupersonicFactory.getInstance().creditOffers(25);
        assertEquals(25, AppPreferences.getCoins(activity));
        assertEquals("25", balance(activity));
        assertEquals("You earned 25 coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAvailableOffersSaySo() {
        FreeCoinsActivity activity = open();
        activity.findViewById(R.id.free_coins_complete_offers_linear_layout).performClick();

        assertEquals("No offers now", latestDialogTitle());
    }

    @Test
    public void spinOpensTheSpinScreen() {
        FreeCoinsActivity activity = open();
        activity.findViewById(R.id.free_coins_spin_linear_layout).performClick();

        // next checks that the started intent names SpinActivity, then launches that screen.
        next(activity, SpinActivity.class);
    }

    @Test
    public void rateUsOpensTheStoreOrElseItsWebPage() {
        FreeCoinsActivity activity = open();
        activity.findViewById(R.id.free_coins_rate_us_linear_layout).performClick();
        // The first tap targets the market: address and thanks the user with a toast.
        assertEquals("market://details?id=com.ight.conic", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Thank you for rating us!", ShadowToast.getTextOfLatestToast());

        // With no store app the market: address resolves to nothing, and only the browser is left.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ight.conic"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here startActivity throws ActivityNotFoundException for any intent that nothing
        // resolves. The market: intent therefore fails, and the screen must start the web intent
        // instead.
        shadowOf(app()).checkActivities(true);
        activity.findViewById(R.id.free_coins_rate_us_linear_layout).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheScreen() {
        FreeCoinsActivity activity = open();
        activity.findViewById(R.id.free_coins_back_text_view).performClick();

        assertTrue(activity.isFinishing());
    }
}
