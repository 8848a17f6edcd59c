package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class MainDismissListener2 implements DialogInterface.OnDismissListener {
    final MainControl control;

    MainDismissListener2(MainControl mc) {
        this.control = mc;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        // Passes 36 on every dismissal, whichever dialog is given.
        this.control.closeDialog(36);
    }
}
