package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$2;

/**
 * Click handler for the dialog built by DialogManager$2. Its button only ever closes the dialog.
 */
public class DialogManager$2$1 implements DialogInterface.OnClickListener {
    final DialogManager$2 owner;

    public DialogManager$2$1(DialogManager$2 dialog) {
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
