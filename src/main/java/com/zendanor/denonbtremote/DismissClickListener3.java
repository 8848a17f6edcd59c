package com.zendanor.denonbtremote;

import android.view.View;

/**
 * Bluetooth Dialog Cancel button listener.
 */
class DismissClickListener3 implements View.OnClickListener {

    final MainControl control;

    DismissClickListener3(MainControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        control.vibrateIfEnabled();
        control.confirmDialog.dismiss();
    }
}
