package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$1;

/**
 * Click handler for the dialog built by DialogManager$1. Its button only ever closes the dialog.
 */
public class DialogManager$1$1 implements DialogInterface.OnClickListener {
    final DialogManager$1 owner;

    public DialogManager$1$1(DialogManager$1 dialog) {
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
