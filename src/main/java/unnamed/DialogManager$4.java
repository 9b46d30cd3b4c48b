package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$4$1;
import com.ight.conic.R;

/**
 * The "purchase done" dialog.
 */
public class DialogManager$4 implements Runnable {
    final Activity activity;

    public DialogManager$4(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_purchase_done_title, R.string.dialog_purchase_done_message, new DialogManager$4$1(this));
    }
}
