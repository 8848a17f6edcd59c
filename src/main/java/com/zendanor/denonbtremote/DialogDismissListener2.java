package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Only passes 10 to onDialogDismissed on dismissal.
 */
class DialogDismissListener2 implements DialogInterface.OnDismissListener
{
	final MainControl control;
	
	DialogDismissListener2(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		control.closeDialog(10);
	}
}
