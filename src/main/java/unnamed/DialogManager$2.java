package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$2$1;
import com.ight.conic.R;

/**
 * The "enter a username" dialog.
 */
public class DialogManager$2 implements Runnable {
    final Activity activity;

    public DialogManager$2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_enter_username_title, R.string.dialog_enter_username_message, new DialogManager$2$1(this));
    }
}
