/*
 * Cancel handler for the power-off dialog: gives vibration feedback if enabled, then dismisses the
 * dialog without sending any event.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class PowerOffCancelClickListener implements View.OnClickListener
{
	final MainControl control;

	PowerOffCancelClickListener( MainControl control )
	{
		this.control = control;
	}

	@Override
	public void onClick(View v) 
	{
		control.vibrateIfEnabled();
		control.powerOffDialog.dismiss();
	}
}
