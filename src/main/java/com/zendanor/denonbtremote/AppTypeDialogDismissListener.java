/*
 * Forwards dismissal of the app-type dialog to the host MainControl through closeDialog, ignoring
 * which dialog object is passed in.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class AppTypeDialogDismissListener implements OnDismissListener {
final MainControl control;

	AppTypeDialogDismissListener(MainControl hostControl) {
		this.control = hostControl;
	}
	
	/**
	 * Passes dismissal code 38 to closeDialog.
	 */
	public void onDismiss(DialogInterface arg0) {
		control.closeDialog(38);
	}
}
