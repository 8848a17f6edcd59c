/*
 * When the about dialog is dismissed, this dismisses control.aboutDialog again and then sets the
 * field to null. The field must still hold the dialog when this runs, or the dismiss call throws.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class AboutDialogDismissListener implements DialogInterface.OnDismissListener {
    final MainControl control;

    AboutDialogDismissListener(MainControl hostControl) {
        this.control = hostControl;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        this.control.aboutDialog.dismiss();
        this.control.aboutDialog = null;
    }
}
