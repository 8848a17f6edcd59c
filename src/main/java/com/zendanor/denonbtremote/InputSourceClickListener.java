/*
 * Click handler that sends the caller's command array as relayPacket(0, 16, 3, command), but only
 * when the selected storage is flagged ready. Before sending, it writes that storage's code into
 * byte 2. It then vibrates and closes the settings dialog.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class InputSourceClickListener implements View.OnClickListener
{
	final MainControl control;
	
	/**
	 * The array is written in place and must hold at least 3 bytes. For names not matched below,
	 * byte 2 keeps whatever value it last had.
	 */
	final byte[] command;

	InputSourceClickListener(MainControl control, byte[] command)
	{
		this.control = control;
		this.command = command;
	}

	@Override
	public void onClick(View v)
	{
		// selectedIndex must be a valid index into both storageReadyFlags and mediaModes. A value of
		// -1 throws.
		if (control.storageReadyFlags.length > 0)
		{
			if (control.storageReadyFlags[MainControl.selectedIndex])
			{
				if (control.mediaModes.get(MainControl.selectedIndex).equals("USB1"))
				{
					// 0x40, 0x41 and 0x30 are 64, 65 and 48, the same codes source selection uses
					// for USB1, USB2 and SD.
					command[2] = (byte) 0x40;
				}
				else
				if (control.mediaModes.get(MainControl.selectedIndex).equals("USB2"))
				{
					command[2] = (byte) 0x41;
				}
				else
				if (control.mediaModes.get(MainControl.selectedIndex).equals("SD"))
				{
					command[2] = (byte) 0x30;
				}
				else
				if (control.mediaModes.get(MainControl.selectedIndex).equals("USB"))
				{
					if (control.mainView.supportedFunctions[1])
					{
						command[2] = (byte) 0x40;
					}
					else
					if (control.mainView.supportedFunctions[2])
					{
						command[2] = (byte) 0x41;
					}
				}

				control.relayPacket(0, 16, 3, command);
			}
		}

		control.vibrateIfEnabled();
		control.settingsDialog.dismiss();
	}
}
