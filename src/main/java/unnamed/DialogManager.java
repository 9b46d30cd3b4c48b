/*
 * Builds and shows the app's one-button alert dialogs. Each nested class captures an Activity and,
 * when run, calls show with its own title and message resources plus a matching listener from the
 * managers package that dismisses the dialog. The classes implement Runnable so callers can hand
 * them to runOnUiThread, as showNotEnoughCoinsDialog does. That lets code on a background thread
 * raise a dialog, which AlertDialog must build and show on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bralario.real.managers.AccountNotFoundListener;
import com.bralario.real.managers.EnterUsernameListener;
import com.bralario.real.managers.NoConnectionListener;
import com.bralario.real.managers.NoOffersListener;
import com.bralario.real.managers.NoVideoListener;
import com.bralario.real.managers.NotEnoughCoinsListener;
import com.bralario.real.managers.PurchaseDoneListener;
import com.ight.conic.R;

/**
 * Shows the app's dialogs. Each dialog is a Runnable, to be run on the UI thread.
 */
public final class DialogManager {

    public static void showNotEnoughCoinsDialog(Activity activity) {
        // runOnUiThread runs the Runnable at once if the caller is already on the UI thread and
        // posts it otherwise, so this works from any thread.
        activity.runOnUiThread(new NotEnoughCoins(activity));
    }

    /**
     * Shows a dialog with one button, which the given listener handles.
     */
    static void show(Activity activity, int title, int message, DialogInterface.OnClickListener listener) {
        // The title and message are string resource ids, which the builder resolves through the
        // activity. Only a positive button is set, so the listener only ever receives that
        // button's index.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, listener)
                .show();
    }

    /**
     * The "no connection" dialog.
     */
    public static class NoConnection implements Runnable {
        /**
         * The activity whose window the dialog attaches to, fixed at construction.
         */
        final Activity activity;

        public NoConnection(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Every run builds a new dialog and a new listener, so running the same instance twice
            // shows two dialogs.
            show(activity, R.string.dialog_no_connection_title, R.string.dialog_no_connection_message, new NoConnectionListener(this));
        }
    }

    /**
     * The "enter a username" dialog.
     */
    public static class EnterUsername implements Runnable {
        final Activity activity;

        public EnterUsername(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // FindAccountActivityTest expects this dialog's title to read "No username" when a
            // blank name is entered.
            show(activity, R.string.dialog_enter_username_title, R.string.dialog_enter_username_message, new EnterUsernameListener(this));
        }
    }

    /**
     * The "not enough coins" dialog.
     */
    public static class NotEnoughCoins implements Runnable {
        final Activity activity;

        public NotEnoughCoins(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // AddFollowerActivityTest expects this dialog, titled "Not enough coins", when the
            // balance is below an offer's price.
            show(activity, R.string.dialog_not_enough_coins_title, R.string.dialog_not_enough_coins_message, new NotEnoughCoinsListener(this));
        }
    }

    /**
     * The "purchase done" dialog.
     */
    public static class PurchaseDone implements Runnable {
        final Activity activity;

        public PurchaseDone(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The tests expect this dialog, titled "Purchase done", after a purchase the balance
            // covers.
            show(activity, R.string.dialog_purchase_done_title, R.string.dialog_purchase_done_message, new PurchaseDoneListener(this));
        }
    }

    /**
     * The "account not found" dialog.
     */
    public static class AccountNotFound implements Runnable {
        final Activity activity;

        public AccountNotFound(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // FindAccountActivityTest waits for this dialog, titled "Account not found", after
            // looking up a name the site does not know.
            show(activity, R.string.dialog_account_not_found_title, R.string.dialog_account_not_found_message, new AccountNotFoundListener(this));
        }
    }

    /**
     * The "no video now" dialog.
     */
    public static class NoVideo implements Runnable {
        final Activity activity;

        public NoVideo(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // FreeCoinsActivityTest expects this dialog, titled "No video now", when no video ad
            // is playable.
            show(activity, R.string.dialog_no_video_title, R.string.dialog_no_video_message, new NoVideoListener(this));
        }
    }

    /**
     * The "no offers now" dialog.
     */
    public static class NoOffers implements Runnable {
        final Activity activity;

        public NoOffers(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // FreeCoinsActivityTest expects this dialog, titled "No offers now", when the
            // offerwall reports none available.
            show(activity, R.string.dialog_no_offers_title, R.string.dialog_no_offers_message, new NoOffersListener(this));
        }
    }
}
