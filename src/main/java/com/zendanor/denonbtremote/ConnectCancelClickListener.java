/*
 * Click handler for the connect dialog's cancel button: gives vibration feedback if enabled, then
 * dismisses the dialog.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class ConnectCancelClickListener implements View.OnClickListener
{
	final MainControl control;

	ConnectCancelClickListener( MainControl control )
	{
		this.control = control;
	}

	@Override
	public void onClick(View v) 
	{
		control.vibrateIfEnabled();
		control.connectDialog.dismiss();
	}
}
