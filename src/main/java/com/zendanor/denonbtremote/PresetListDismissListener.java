/*
 * On dismissal, if mainView exists, this clears pendingTimer, cancels timer 8 and stops
 * autoScroll. It then calls closeDialog with 30, even when mainView is null.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class PresetListDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl control;
	
	PresetListDismissListener(MainControl control)
	{
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (control.mainView != null)
		{
			control.mainView.pendingTimer = null;
			control.mainView.cancelTimer(8);
			control.mainView.autoScroll = false;
		}

		control.closeDialog(30);
	}
}
