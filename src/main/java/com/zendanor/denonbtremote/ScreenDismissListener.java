package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Only passes 37 to onDialogDismissed on dismissal.
 */
class ScreenDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl control;
	
	ScreenDismissListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		control.closeDialog(37);
	}
}
