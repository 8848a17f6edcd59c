package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class InputDismissListener implements DialogInterface.OnDismissListener{
	private final MainControl control;
	InputDismissListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog){
		// Passes 19 to closeDialog when the dialog is dismissed.
		control.closeDialog(19);
	}
}
