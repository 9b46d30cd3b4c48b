package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$7$1;
import com.ight.conic.R;

/**
 * The "no offers now" dialog.
 */
public class DialogManager$7 implements Runnable {
    final Activity activity;

    public DialogManager$7(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_no_offers_title, R.string.dialog_no_offers_message, new DialogManager$7$1(this));
    }
}
