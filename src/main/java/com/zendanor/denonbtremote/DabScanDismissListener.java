/*
 * Dismissal handler holding its MainControl from construction; all closing work is left to
 * closeDialog.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Only passes 10 to closeDialog on dismissal.
 */
class DabScanDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl control;
	
	DabScanDismissListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		control.closeDialog(10);
	}
}
