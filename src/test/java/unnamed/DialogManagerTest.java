/*
 * Each DialogManager dialog is shown on an AddFollowerActivity host, and the test checks its
 * title. It then taps the positive button and checks that the dialog is dismissed. The two arrays
 * pair up by index, so a dialog added to one needs its title at the same place in the other.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    @Test
    public void eachDialogsButtonClosesIt() {
        Activity activity = Robolectric.buildActivity(com.bralario.real.ui.AddFollowerActivity.class).setup().get();
        Runnable[] dialogs = {new DialogManager.NoConnection(activity), new DialogManager.EnterUsername(activity),
                new DialogManager.NotEnoughCoins(activity), new DialogManager.PurchaseDone(activity),
                new DialogManager.AccountNotFound(activity), new DialogManager.NoVideo(activity),
                new DialogManager.NoOffers(activity)};
        String[] titles = {"No connection", "No username", "Not enough coins", "Purchase done", "Account not found",
                "No video now", "No offers now"};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].run();
            // Each run shows a new dialog, so the latest one is the dialog that run just opened.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The button's dismissal is posted to the main looper, so isShowing stays true until
            // the looper is idled.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }
}
