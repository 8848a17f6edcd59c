/*
 * Tells MainControl that the copying dialog closed by calling closeDialog with id 12.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class CopyingDismissListener implements DialogInterface.OnDismissListener {
	final MainControl control;

	CopyingDismissListener(MainControl mainControl) {
		control = mainControl;
	}

	public void onDismiss(DialogInterface dialog)
	{
		control.closeDialog(12);
	}
}
