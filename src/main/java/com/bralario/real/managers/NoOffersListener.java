/*
 * Dismisses the no-offers alert when its OK button is pressed. DialogManager.NoOffers makes one of
 * these for each dialog it shows and passes itself in, and the listener keeps that reference.
 */
package com.bralario.real.managers;

import android.content.DialogInterface;

import unnamed.DialogManager.NoOffers;

/**
 * Click handler for the NoOffers dialog. Its button only ever closes the dialog.
 */
public class NoOffersListener implements DialogInterface.OnClickListener {
    /**
     * The dialog Runnable that built this listener, set once by the constructor.
     */
    final NoOffers owner;

    public NoOffersListener(NoOffers dialog) {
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
