/*
 * Cancel button on the connect-to-AVR dialog: vibrates when enabled, then dismisses
 * connectToAvrDialog.
 */
package com.zendanor.denonbtremote;

import android.view.View;

/**
 * Bluetooth Dialog Cancel button listener.
 */
class ConnectToAvrCancelClickListener implements View.OnClickListener {

    final MainControl control;

    ConnectToAvrCancelClickListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        control.vibrateIfEnabled();
        // This is dismissed without a null check, so the dialog must exist when tapped.
        control.connectToAvrDialog.dismiss();
    }
}
