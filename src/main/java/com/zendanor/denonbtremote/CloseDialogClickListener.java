package com.zendanor.denonbtremote;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener{
	private final MainControl control;
	CloseDialogClickListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onClick(View v){
		// Vibrates before closing exitDialog.
		control.vibrateIfEnabled();
		control.exitDialog.dismiss();
	}
}
