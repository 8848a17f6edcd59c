/*
 * Confirm button of the connect-to-AVR dialog: after the optional vibration it opens the system
 * Bluetooth settings screen and then dismisses the dialog.
 */
package com.zendanor.denonbtremote;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Bluetooth Dialog Confirm button listener.
 */
class BluetoothSettingsListener implements View.OnClickListener {

    final MainControl control;

    BluetoothSettingsListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        control.vibrateIfEnabled();
        MainControl mainControl = control;
        mainControl.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        mainControl.connectToAvrDialog.dismiss();
    }
}
