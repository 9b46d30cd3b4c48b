package unnamed;

import android.app.Activity;

import com.bralario.real.managers.DialogManager$6$1;
import com.ight.conic.R;

/**
 * The "no video now" dialog.
 */
public class DialogManager$6 implements Runnable {
    final Activity activity;

    public DialogManager$6(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.dialog_no_video_title, R.string.dialog_no_video_message, new DialogManager$6$1(this));
    }
}
