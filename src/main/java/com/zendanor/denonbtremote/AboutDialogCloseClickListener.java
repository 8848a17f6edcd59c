/*
 * Close button of the about dialog: it vibrates if enabled, then dismisses aboutDialog, which must
 * be non-null when the button is clicked.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class AboutDialogCloseClickListener implements View.OnClickListener {
    final MainControl control;
    
    AboutDialogCloseClickListener(MainControl control) {
        this.control = control;
    }
    
    @Override
    public void onClick(View v) {
        control.vibrateIfEnabled();
        control.aboutDialog.dismiss();
    }
}
