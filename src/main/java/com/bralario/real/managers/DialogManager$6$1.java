package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$6;

/**
 * Click handler for the dialog built by DialogManager$6. Its button only ever closes the dialog.
 */
public class DialogManager$6$1 implements DialogInterface.OnClickListener {
    final DialogManager$6 owner;

    public DialogManager$6$1(DialogManager$6 dialog) {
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
