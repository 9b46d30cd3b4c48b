package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager$5;

/**
 * Click handler for the dialog built by DialogManager$5. Its button only ever closes the dialog.
 */
public class DialogManager$5$1 implements DialogInterface.OnClickListener {
    final DialogManager$5 owner;

    public DialogManager$5$1(DialogManager$5 dialog) {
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
