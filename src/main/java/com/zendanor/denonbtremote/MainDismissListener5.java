package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Dialog OnDismissListener.
 */
class MainDismissListener5 implements DialogInterface.OnDismissListener {

    final MainControl control;

    MainDismissListener5(MainControl control) {
        this.control = control;
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        control.closeDialog(15);
    }
}
