package com.zendanor.denonbtremote;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainControl control;
    
    DismissDialogClickListener(MainControl control) {
        this.control = control;
    }
    
    /**
     * Vibrates if enabled, then closes the about dialog. aboutDialog must already exist.
     */
    @Override
    public void onClick(View v) {
        control.vibrateIfEnabled();
        control.aboutDialog.dismiss();
    }
}
