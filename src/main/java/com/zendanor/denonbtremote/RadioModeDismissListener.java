/*
 * When its dialog is dismissed, this calls MainControl.closeDialog with 6; the dialog itself is
 * not inspected.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class RadioModeDismissListener implements DialogInterface.OnDismissListener{
	private final MainControl control;
	RadioModeDismissListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog){
		control.closeDialog(6);
	}
}
