/*
 * Dismiss listener whose only job is to pass 15 to MainControl.closeDialog whenever its dialog
 * closes, however it was closed.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Power-off dialog OnDismissListener.
 */
class PowerOffDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;

    PowerOffDismissListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        control.closeDialog(15);
    }
}
