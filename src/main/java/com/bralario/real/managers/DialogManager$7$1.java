package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$7;

/**
 * Click handler for the dialog built by DialogManager$7. Its button only ever closes the dialog.
 */
public class DialogManager$7$1 implements DialogInterface.OnClickListener {
    final DialogManager$7 owner;

    public DialogManager$7$1(DialogManager$7 dialog) {
        this.owner = dialog;
    }

    /**
     * The button index is ignored, so every button of the dialog closes it.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
