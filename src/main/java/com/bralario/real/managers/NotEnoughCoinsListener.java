/*
 * Dismisses the not-enough-coins alert when its OK button is pressed. DialogManager.NotEnoughCoins
 * makes one of these for each dialog it shows and passes itself in, and the listener keeps that
 * reference.
 */
package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager.NotEnoughCoins;

/**
 * Click handler for the NotEnoughCoins dialog. Its button only ever closes the dialog.
 */
public class NotEnoughCoinsListener implements DialogInterface.OnClickListener {
    /**
     * The dialog Runnable that built this listener, set once by the constructor.
     */
    final NotEnoughCoins owner;

    public NotEnoughCoinsListener(NotEnoughCoins dialog) {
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
