package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ight.conic.R;

/**
 * Shows the app's dialogs. The dialogs themselves are the Runnables DialogManager$1 to $7, so this
 * class holds no anonymous or nested class that javac would give one of their names.
 */
public final class DialogManager {

    public static void showNotEnoughCoinsDialog(Activity activity) {
        activity.runOnUiThread(new DialogManager$3(activity));
    }

    /**
     * Shows a dialog with one button, which the given listener handles.
     */
    static void show(Activity activity, int title, int message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, listener)
                .show();
    }
}
