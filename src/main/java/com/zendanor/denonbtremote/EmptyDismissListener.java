/*
 * Dismiss listener that keeps a MainControl reference but takes no action when the dialog is
 * dismissed.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class EmptyDismissListener implements DialogInterface.OnDismissListener{
	private final MainControl control;
	EmptyDismissListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog){
	}
}
