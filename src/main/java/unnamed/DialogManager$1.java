package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$1$1;
import com.ight.conic.R;

/**
 * The "no connection" dialog.
 */
public class DialogManager$1 implements Runnable {
    final Activity activity;

    public DialogManager$1(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_no_connection_title, R.string.dialog_no_connection_message, new DialogManager$1$1(this));
    }
}
