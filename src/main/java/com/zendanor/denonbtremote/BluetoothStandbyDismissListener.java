/*
 * Dismissal handler bound at construction to one MainControl, which does all the closing work; the
 * dismissed dialog argument is never read.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Only passes 37 to closeDialog on dismissal.
 */
class BluetoothStandbyDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl control;
	
	BluetoothStandbyDismissListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		control.closeDialog(37);
	}
}
