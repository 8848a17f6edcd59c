/*
 * Confirms the DAB scan dialog choice: selection 0 or 1 is relayed as relayPacket(131, 58, 2,
 * payload) with payload {1, 0} or {1, 1}.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
	final MainControl control;

	ConfirmClickListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onClick(View v)
	{
		byte[] output;

		// With no selection (-1) nothing is sent and the dialog stays open. Any other index skips
		// the switch but still vibrates and dismisses.
		if (MainControl.selectedIndex > -1)
		{
			switch(MainControl.selectedIndex)
			{
			case 0:
			{
		 		output = new byte[2];
		 		output[0] = 1;
		 		output[1] = 0;
		 		control.relayPacket(131, 58, output.length, output);
			}
			break;
			case 1:
			{
		 		output = new byte[2];
		 		output[0] = 1;
		 		output[1] = 1;
		 		control.relayPacket(131, 58, output.length, output);
			}
			break;
			}

			control.vibrateIfEnabled();
			control.dabScanDialog.dismiss();
		}
	}
}
