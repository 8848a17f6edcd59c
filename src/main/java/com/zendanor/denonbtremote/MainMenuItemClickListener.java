/*
 * Routes taps on the main menu to MainControl actions according to the tapped position. Which
 * action sits at which position depends on two flags read on every tap.
 * RemoteControlView.commandSet adds a web manual entry just before About. A pairedDeviceCount
 * above zero adds a Bluetooth entry at position 0 and shifts every later entry down by one. The
 * web manual entry builds an address from RemoteControlView.currentCommand and opens it in an
 * external viewer, or shows a dialog when no address applies.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener
{
	
	final MainControl mainControl;
	
	MainMenuItemClickListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// This is stored before the range check, so the shared selection also takes negative
		// positions, which BandSelectClickListener treats as no selection.
		MainControl.selectedIndex = position;
		if (position >= 0)
		{
			// The menu shows a web manual entry only when commandSet is on,
			// and a Bluetooth connect entry only when paired devices exist.
			if (RemoteControlView.commandSet)
			{
				if (mainControl.pairedDeviceCount > 0)
				{
					switch (position)
					{
						case 0:
							// When Bluetooth is off, only the system enable request is launched
							// and the connect dialog is not shown, so connecting takes another
							// tap.
							if (!mainControl.bluetoothAdapter.isEnabled())
							{
								Intent btRequest = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
								mainControl.startActivity(btRequest);
							}
							else
							{
								mainControl.showConnectDialog();
							}
							break;
						case 1:
							mainControl.showConnectToAvrDialog();
							break;
						case 2:
							mainControl.showVibrationDialog();
							break;
						case 3:
							// Characters 10 to 13 of currentCommand hold a model code. The length
							// check of 16 keeps the later substring(10, 16) in range. Four codes
							// share one address pattern.
							if (RemoteControlView.currentCommand.length() >= 16 && (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S510") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S530") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S540") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S570")))
							{
								// Six characters from index 10 become the path segment that
								// follows the prefix.
								String productNumber = RemoteControlView.currentCommand.substring(10, 16);
								String prefix 		= "https://manuals.vendor.example/AVR";
								
								String manualAddress = "";
								
								// manualLanguage values 1, 4, 6 and 7 each pick their own language
								// folder. Any other value falls back to the same path as 1.
								switch (mainControl.manualLanguage)
								{
									case 1: manualAddress = productNumber+"/NA/EN/index.php";
										break;
									case 4: manualAddress = productNumber+"/NA/ES/index.php";
										break;
									case 6: manualAddress = productNumber+"/NA/PT/index.php";
										break;
									case 7: manualAddress = productNumber+"/NA/FR/index.php";
										break;
									default:
										manualAddress = productNumber+"/NA/EN/index.php";
								}
								
								manualAddress = prefix+manualAddress;
								Intent webManual = new Intent(Intent.ACTION_VIEW);
								webManual.setData(Uri.parse(manualAddress));
								mainControl.startActivity(webManual);
							}
							else if (RemoteControlView.currentCommand.length() >= 16 && RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X518"))
							{
								Intent webManual = new Intent(Intent.ACTION_VIEW);
								webManual.setData(Uri.parse("https://manuals.vendor.example/AVRX518CI/AP/ZH/index.php"));
								mainControl.startActivity(webManual);
							}
							else
							{
								// Any other code, or a command shorter than 16 characters, shows a
								// dialog instead of opening a viewer.
								mainControl.showWebManualDialog();
							}
							break;
						case 4:
							mainControl.showAboutDialog();
							break;
					}
				}
				else
				{
					// Without paired devices the Bluetooth entry is absent, so each action sits
					// one position lower than in the branch above.
					switch (position)
					{
						case 0:
							mainControl.showConnectToAvrDialog();
							break;
						case 1:
							mainControl.showVibrationDialog();
							break;
						case 2:
							if (RemoteControlView.currentCommand.length() >= 16 && (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S510") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S530") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S540") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S570")))
							{
								String productNumber = RemoteControlView.currentCommand.substring(10, 16);
								String prefix 		= "https://manuals.vendor.example/AVR";
								
								String manualAddress = "";
								
								switch (mainControl.manualLanguage)
								{
									case 1: manualAddress = productNumber+"/NA/EN/index.php";
										break;
									case 4: manualAddress = productNumber+"/NA/ES/index.php";
										break;
									case 6: manualAddress = productNumber+"/NA/PT/index.php";
										break;
									case 7: manualAddress = productNumber+"/NA/FR/index.php";
										break;
									default:
										manualAddress = productNumber+"/NA/EN/index.php";
								}
								
								manualAddress = prefix+manualAddress;
								Intent webManual = new Intent(Intent.ACTION_VIEW);
								webManual.setData(Uri.parse(manualAddress));
								mainControl.startActivity(webManual);
							}
							else if (RemoteControlView.currentCommand.length() >= 16 && RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X518"))
							{
								Intent webManual = new Intent(Intent.ACTION_VIEW);
								webManual.setData(Uri.parse("https://manuals.vendor.example/AVRX518CI/AP/ZH/index.php"));
								mainControl.startActivity(webManual);
							}
							else
							{
								mainControl.showWebManualDialog();
							}
							break;
						case 3:
							mainControl.showAboutDialog();
							break;
					}
				}
			}
			else
			{
				// Without commandSet there is no web manual entry, so About comes directly after
				// vibration.
				if (mainControl.pairedDeviceCount > 0)
				{
					switch (position)
					{
						case 0:
							if (!mainControl.bluetoothAdapter.isEnabled())
							{
								Intent btRequest = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
								mainControl.startActivity(btRequest);
							}
							else
							{
								mainControl.showConnectDialog();
							}
							break;
						case 1:
							mainControl.showConnectToAvrDialog();
							break;
						case 2:
							mainControl.showVibrationDialog();
							break;
						case 3:
							// Only the branches without commandSet log the About tap, and only
							// when debugEnabled is set.
							if (mainControl.debugEnabled)
								Log.i(mainControl.logTag, "Pop Up About Dialog.");
							mainControl.showAboutDialog();
							break;
					}
				}
				else
				{
					switch (position)
					{
						case 0:
							mainControl.showConnectToAvrDialog();
							break;
						case 1:
							mainControl.showVibrationDialog();
							break;
						case 2:
							if (mainControl.debugEnabled)
								Log.i(mainControl.logTag, "Pop Up About Dialog.");
							mainControl.showAboutDialog();
							break;
					}
				}
			}
			// Runs for every non-negative position, including positions that no case matched.
			mainControl.vibrateIfEnabled();
		}
	}
	
}
