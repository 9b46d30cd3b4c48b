package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$3;

/**
 * Click handler for the dialog built by DialogManager$3. Its button only ever closes the dialog.
 */
public class DialogManager$3$1 implements DialogInterface.OnClickListener {
    final DialogManager$3 owner;

    public DialogManager$3$1(DialogManager$3 dialog) {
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
