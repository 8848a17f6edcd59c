/*
 * Cancel button of the exit dialog: it closes exitDialog without starting the standby-and-finish
 * timer that OK runs.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener{
	private final MainControl control;
	ExitCancelClickListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onClick(View v){
		// Vibrates before closing exitDialog.
		control.vibrateIfEnabled();
		control.exitDialog.dismiss();
	}
}
