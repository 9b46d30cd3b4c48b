package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$4;

/**
 * Click handler for the dialog built by DialogManager$4. Its button only ever closes the dialog.
 */
public class DialogManager$4$1 implements DialogInterface.OnClickListener {
    final DialogManager$4 owner;

    public DialogManager$4$1(DialogManager$4 dialog) {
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
