/*
 * Dismisses the purchase-done alert when its OK button is pressed. DialogManager.PurchaseDone
 * makes one of these for each dialog it shows and passes itself in, and the listener keeps that
 * reference.
 */
package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager.PurchaseDone;

/**
 * Click handler for the PurchaseDone dialog. Its button only ever closes the dialog.
 */
public class PurchaseDoneListener implements DialogInterface.OnClickListener {
    /**
     * The dialog Runnable that built this listener, set once by the constructor.
     */
    final PurchaseDone owner;

    public PurchaseDoneListener(PurchaseDone dialog) {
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
