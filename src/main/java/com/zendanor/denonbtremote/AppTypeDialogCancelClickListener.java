/*
 * Cancel button of the app type dialog: it vibrates if enabled, dismisses selectAppTypeDialog, and
 * asks mainView to redraw through postInvalidate.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.view.View.OnClickListener;

class AppTypeDialogCancelClickListener implements OnClickListener {
final MainControl hostControl;

	AppTypeDialogCancelClickListener(MainControl hostControl) {
    	this.hostControl = hostControl;
    }
	
	public void onClick(View v) {
		hostControl.vibrateIfEnabled();
		hostControl.selectAppTypeDialog.dismiss();
		hostControl.mainView.postInvalidate();
    }
}
