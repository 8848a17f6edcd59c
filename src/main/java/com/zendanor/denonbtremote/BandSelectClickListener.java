/*
 * Handles a tap on the band button. When a media entry is selected and its mode is FM, AM or DAB,
 * it relays that mode's event through MainControl, then vibrates if enabled and dismisses the
 * dialog.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class BandSelectClickListener implements View.OnClickListener
{
	final MainControl mainControl;
	
	BandSelectClickListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}
	
	
	@Override
	public void onClick(View v)
	{
		// A value of -1 means no selection. Any other mode sends nothing, but the dialog still
		// closes.
		if (MainControl.selectedIndex > -1)
		{
			if (mainControl.mediaModes.get(MainControl.selectedIndex).equals("FM"))
			{
				mainControl.relayEventWithExtra(0, 1, 0x81);
			}
			else if (mainControl.mediaModes.get(MainControl.selectedIndex).equals("AM"))
			{
				mainControl.relayEventWithExtra(0, 1, 0x82);
			}
			else if (mainControl.mediaModes.get(MainControl.selectedIndex).equals("DAB"))
			{
				mainControl.relayEventWithExtra(0, 1, 0x83);	
			}
		}
		mainControl.vibrateIfEnabled();	
		mainControl.wifiDialog.dismiss();
	}

};
