/*
 * Reports the close of whatever dialog it is attached to by calling closeDialog on the MainControl
 * given at construction, always with one fixed id.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class AppShortcutDismissListener implements DialogInterface.OnDismissListener {
    final MainControl control;

    AppShortcutDismissListener(MainControl hostControl) {
        this.control = hostControl;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        // Passes 36 on every dismissal, whichever dialog is given.
        this.control.closeDialog(36);
    }
}
