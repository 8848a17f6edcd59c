/*
 * Whenever the dialog it is attached to is dismissed, by any means, it asks MainControl to close
 * dialog 39.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Dialog OnDismissListener.
 */
class OptionDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;

    OptionDismissListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        control.closeDialog(39);
    }
}
