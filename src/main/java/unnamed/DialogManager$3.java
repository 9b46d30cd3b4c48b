package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$3$1;
import com.ight.conic.R;

/**
 * The "not enough coins" dialog.
 */
public class DialogManager$3 implements Runnable {
    final Activity activity;

    public DialogManager$3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_not_enough_coins_title, R.string.dialog_not_enough_coins_message, new DialogManager$3$1(this));
    }
}
