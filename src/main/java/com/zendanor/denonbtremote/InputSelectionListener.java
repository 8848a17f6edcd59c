/*
 * Turns a tap in the input-source list into a source change. The tapped name from mediaModes is
 * matched to a code and relayed as relayEventWithExtra(0, 1, code). For sources whose mode can
 * already be active, tapping the current one only sets sourceMode locally and relays nothing.
 * Every tap ends by closing the mode dialog, and vibration follows only a valid position.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;

class InputSelectionListener implements AdapterView.OnItemClickListener
{
	final MainControl control;
	
	InputSelectionListener(MainControl control)
	{
		this.control = control;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Stored before the range check, so a position of -1 is kept as well. Such a tap relays
		// nothing, skips the vibration and just closes the dialog.
		MainControl.selectedIndex = position;

		if (position > -1)
		{
			// Names are compared exactly and the first match wins. A name with no branch relays
			// nothing but still vibrates. Indexing by position and by selectedIndex reads the same
			// entry.
			if (control.mediaModes.get(position).equals("CD"))
			{
				control.relayEventWithExtra(0, 1, 16);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("AUX"))
			{
				control.relayEventWithExtra(0, 1, 80);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("AUX-MIC"))
			{
				control.relayEventWithExtra(0, 1, 81);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("CBL/SAT"))
			{
				// Sources in mode 91 are told apart by subMode: 12 CBL/SAT, 13 DVD/Blu-ray, 15
				// Blu-ray, 16 Game, 14 Media Player, 17 TV Audio. Example: with currentMode 91 and
				// subMode 13, tapping DVD/Blu-ray only sets sourceMode to 91, while tapping Game
				// relays 86.
				if (control.mainView.currentMode == 91)
				{
					if (RemoteControlView.subMode == 12)
					{
						RemoteControlView.sourceMode = 91;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 82);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 82);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("DVD/Blu-ray"))
			{
				if (control.mainView.currentMode == 91)
				{
					if (RemoteControlView.subMode == 13)
					{
						RemoteControlView.sourceMode = 91;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 83);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 83);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("Blu-ray"))
			{
				if (control.mainView.currentMode == 91)
				{
					if (RemoteControlView.subMode == 15)
					{
						RemoteControlView.sourceMode = 91;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 85);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 85);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("Game"))
			{
				if (control.mainView.currentMode == 91)
				{
					if (RemoteControlView.subMode == 16)
					{
						RemoteControlView.sourceMode = 91;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 86);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 86);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("Media Player"))
			{
				if (control.mainView.currentMode == 91)
				{
					if (RemoteControlView.subMode == 14)
					{
						RemoteControlView.sourceMode = 91;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 84);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 84);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("TV Audio"))
			{
				if (control.mainView.currentMode == 91)
				{
					if (RemoteControlView.subMode == 17)
					{
						RemoteControlView.sourceMode = 91;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 87);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 87);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("Portable"))
			{
				// Portable, iPod, TAPE, USB1, USB2 and SD have no current-source check, so they
				// are relayed on every tap even when already selected.
				control.relayEventWithExtra(0, 1, 96);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("iPod"))
			{
				control.relayEventWithExtra(0, 1, 32);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("TAPE"))
			{
				control.relayEventWithExtra(0, 1, 112);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("USB1"))
			{
				control.relayEventWithExtra(0, 1, 64);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("USB2"))
			{
				control.relayEventWithExtra(0, 1, 65);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("SD"))
			{
				control.relayEventWithExtra(0, 1, 48);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("USB"))
			{
				// The generic USB entry uses the first port the device reports. If
				// supportedFunctions[1] is set, it relays 64 unless mode 3 is already current.
				// Otherwise, if supportedFunctions[2] is set, it relays 65 with no current-mode
				// check. With neither flag set, nothing is relayed.
				if (control.mainView.supportedFunctions[1])
				{
					if (control.mainView.currentMode == 3)
					{
						RemoteControlView.sourceMode = 3;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 64);
					}
				}
				else
				if (control.mainView.supportedFunctions[2])
				{
					control.relayEventWithExtra(0, 1, 65);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("AirPlay"))
			{
				// AirPlay, DMR, Android and DAB are likewise relayed unconditionally.
				control.relayEventWithExtra(0, 1, 144);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("DMR"))
			{
				control.relayEventWithExtra(0, 1, 176);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("Android"))
			{
				control.relayEventWithExtra(0, 1, 160);
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("Bluetooth"))
			{
				// Bluetooth counts as current when currentMode is 2.
				if (control.mainView.currentMode == 2)
				{
					RemoteControlView.sourceMode = 2;
				}
				else
				{
					control.relayEventWithExtra(0, 1, 7);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("FM"))
			{
				// FM and AM share mode 1. tunerBand (1 for FM, 2 for AM) tells them apart, so
				// switching between the two still sends 129 or 130.
				if (control.mainView.currentMode == 1)
				{
					if (RemoteControlView.tunerBand == 1)
					{
						RemoteControlView.sourceMode = 1;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 129);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 129);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("AM"))
			{
				// Same scheme as FM, with tunerBand 2 and code 130.
				if (control.mainView.currentMode == 1)
				{
					if (RemoteControlView.tunerBand == 2)
					{
						RemoteControlView.sourceMode = 1;
					}
					else
					{
						control.relayEventWithExtra(0, 1, 130);
					}
				}
				else
				{
					control.relayEventWithExtra(0, 1, 130);
				}
			}
			else
			if (control.mediaModes.get(MainControl.selectedIndex).equals("DAB"))
			{
				control.relayEventWithExtra(0, 1, 131);
			}

			// Runs after any relay, and only for a valid position.
			control.vibrateIfEnabled();
		}
		
		control.modeDialog.dismiss();
	}
}
