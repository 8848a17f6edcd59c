/*
 * Reports dismissal of the copy-options dialog to MainControl with id 11; the dialog argument is
 * ignored.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class CopyOptionsDismissListener implements OnDismissListener {
final MainControl control;

	CopyOptionsDismissListener(MainControl hostControl) {
		this.control = hostControl;
	}
	
	public void onDismiss(DialogInterface dialog) {
		control.closeDialog(11);
	}
}
