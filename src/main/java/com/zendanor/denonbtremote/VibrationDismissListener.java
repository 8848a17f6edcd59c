/*
 * When its dialog is dismissed, this calls MainControl.closeDialog with 16; the dialog argument is
 * not used.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class VibrationDismissListener implements DialogInterface.OnDismissListener{

	final MainControl control;
	
	VibrationDismissListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
        control.closeDialog(16);
	}
}
