package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class PowerStateDismissListener implements OnDismissListener {
final MainControl control;

	PowerStateDismissListener(MainControl hostControl) {
		this.control = hostControl;
	}

	/**
	 * Passes dismissal code 5 to closeDialog; each listener uses its own code.
	 */
	public void onDismiss(DialogInterface arg0) {
		 control.closeDialog(5);
	}
}
