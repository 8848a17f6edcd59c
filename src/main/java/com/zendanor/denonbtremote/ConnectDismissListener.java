/*
 * Dismiss listener that forwards each dismissal of its dialog to MainControl.closeDialog, whatever
 * caused the dialog to close.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class ConnectDismissListener implements OnDismissListener {
final MainControl control;

	ConnectDismissListener(MainControl hostControl) {
		this.control = hostControl;
	}

	/**
	 * Passes dismissal code 2 to closeDialog.
	 */
	public void onDismiss(DialogInterface arg0) {
		control.closeDialog(2);				
	}
}
