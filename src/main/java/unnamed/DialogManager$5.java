package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$5$1;
import com.ight.conic.R;

/**
 * The "account not found" dialog.
 */
public class DialogManager$5 implements Runnable {
    final Activity activity;

    public DialogManager$5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_account_not_found_title, R.string.dialog_account_not_found_message, new DialogManager$5$1(this));
    }
}
