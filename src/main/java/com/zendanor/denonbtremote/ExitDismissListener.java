/*
 * When its dialog is dismissed, this calls MainControl.closeDialog with 19; the dialog argument is
 * not used.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class ExitDismissListener implements DialogInterface.OnDismissListener{
	private final MainControl control;
	ExitDismissListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog){
		control.closeDialog(19);
	}
}
