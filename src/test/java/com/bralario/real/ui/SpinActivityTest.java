/*
 * Robolectric tests of SpinActivity and of Utils.randomInt. They cover spending a coin on a spin
 * and being paid the prize the wheel stops on, the refusal at zero coins, and the back button.
 * Each screen test sets its starting coins through open before it builds the activity. The spin
 * test waits with idleUntil on things it can see: the button colour, whether the button is
 * enabled, and the balance label.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.ight.conic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.Utils;

public class SpinActivityTest extends Screens {
    /**
     * The prize of each 36 degree sector of the wheel, from 0 degrees on.
     */
    static final int[] SECTOR_PRIZES = {0, 9, 0, 7, 1, 0, 0, 4, 3, 2};

    /**
     * The coins are added to the stored balance rather than set, so the test starts with exactly
     * this many only when the balance is zero beforehand.
     */
    static SpinActivity open(int coins) {
        AppPreferences.addCoins(app(), coins);
        return Robolectric.buildActivity(SpinActivity.class).setup().get();
    }

    static int buttonColor(SpinActivity activity) {
        // This assumes the button's background is a plain ColorDrawable; any other drawable makes
        // the cast throw ClassCastException.
        return ((ColorDrawable) activity.findViewById(R.id.spin_for_coin_text_view).getBackground()).getColor();
    }

    @Test
    public void aSpinCostsACoinAndPaysThePrizeItStopsOn() throws Exception {
        SpinActivity activity = open(1);
        int enabledColor = buttonColor(activity);
        activity.findViewById(R.id.spin_for_coin_linear_layout).performClick();
        // The change of colour marks that the click was taken and the spin began, and by then the
        // coin is already spent.
        idleUntil(() -> buttonColor(activity) != enabledColor);
        assertFalse(activity.findViewById(R.id.spin_for_coin_linear_layout).isEnabled());
        assertEquals(0, AppPreferences.getCoins(activity));

        // The button becomes enabled again once the spin ends, so the rotation read next is where
        // the wheel stopped.
        idleUntil(() -> activity.findViewById(R.id.spin_for_coin_linear_layout).isEnabled());
        // The rotation is folded into one turn and split into 36 degree sectors: for example, 400
        // degrees gives 400 % 360 = 40, and 40 / 36 = 1, which is sector 1 and a prize of 9.
        int prize = SECTOR_PRIZES[(int) activity.findViewById(R.id.spin_circle_image_view).getRotation() % 360 / 36];
        // The timer's thread adds the prize after it enables the button, then refreshes the label.
        TextView balance = activity.findViewById(R.id.spin_coins_text_view);
        idleUntil(() -> balance.getText().toString().equals("" + prize));
        assertEquals(prize, AppPreferences.getCoins(activity));
        assertEquals(enabledColor, buttonColor(activity));
        // A zero prize is not checked for a toast, so whether one appears then is left open.
        if (prize > 0) {
            assertEquals("You won " + prize + " coins", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void noCoinsNoSpin() {
        SpinActivity activity = open(0);
        activity.findViewById(R.id.spin_for_coin_linear_layout).performClick();

        // With no coins, the click opens a dialog instead of spinning, and the button stays
        // enabled.
        assertEquals("Not enough coins", latestDialogTitle());
        assertTrue(activity.findViewById(R.id.spin_for_coin_linear_layout).isEnabled());
    }

    @Test
    public void randomNumbersIncludeBothEnds() {
        boolean[] seen = new boolean[3];
        for (int i = 0; i < 200; i++) {
            // A result outside 0..2 would throw ArrayIndexOutOfBoundsException. After 200 draws,
            // an unseen 0 shows the lower bound holds, and seeing both 1 and 2 shows that both
            // ends can be returned.
            seen[Utils.randomInt(1, 2)] = true;
        }
        assertFalse(seen[0]);
        assertTrue(seen[1] && seen[2]);
    }

    @Test
    public void backClosesTheScreen() {
        SpinActivity activity = open(0);
        activity.findViewById(R.id.spin_back_text_view).performClick();

        assertTrue(activity.isFinishing());
    }
}
