package com.zendanor.denonbtremote;

import android.view.View;

class CloseDialogClickListener2 implements View.OnClickListener
{
	final MainControl control;

	CloseDialogClickListener2( MainControl control )
	{
		this.control = control;
	}

	@Override
	public void onClick(View v) 
	{
		// Only vibrates and closes the group dialog. No command is sent.
		control.vibrateIfEnabled();
		control.groupDialog.dismiss();
	}
}
