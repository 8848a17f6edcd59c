/*
 * Opens a web manual when an entry is picked from the manual dialog. The URL has three parts: a
 * fixed base, a six-character model code cut from RemoteControlView.currentCommand, and a region
 * and language path. The path is chosen by menuIndex (fixed at construction), the clicked position
 * and mainControl.manualLanguage. The result goes to the system through an ACTION_VIEW intent.
 * After that the adapter and main view are refreshed and the dialog is dismissed.
 */
package com.zendanor.denonbtremote;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ManualUrlItemClickListener implements AdapterView.OnItemClickListener
{
	final MainControl mainControl;
	final int menuIndex;
	
	ManualUrlItemClickListener(MainControl mainControl, int inputMenuIndex)
	{
		this.mainControl = mainControl;
		this.menuIndex = inputMenuIndex;
	}
	
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
		// The selection is recorded in the shared static field before the URL is built, and it is
		// the value the guard below tests.
		MainControl.selectedIndex = position;
		String URL = "";
		
		String avrModel = "https://manuals.example/AVR";
		
		// Takes six characters, indexes 10 to 15; a shorter currentCommand gives no model code.
		String avrModelCode = RemoteControlView.currentCommand.length() >= 16 ? RemoteControlView.currentCommand.substring(10, 16) : "";
		
		if (MainControl.selectedIndex > -1)
		{
			if (menuIndex == 0)
			{
				if (position == 0)
				{
					// The default label shares the case-1 branch, so any manualLanguage value not
					// listed here, such as 2 or 3, gets the same "/NA/EN/" path as 1.
					switch (mainControl.manualLanguage)
					{
						default :
						case 1 :
						{
							URL = avrModelCode + "/NA/EN/index.php";
							break;
						}
						case 7 :
						{
							URL = avrModelCode + "/NA/FR/index.php";
							break;
						}
						case 6 :
						{
							URL = avrModelCode + "/NA/PT/index.php";
							break;
						}
						case 4 :
						{
							URL = avrModelCode + "/NA/ES/index.php";
							break;
						}
					}
				}
				else
				{
					// Any position other than 0 under menuIndex 0 gets the "/AP/ZH/" path,
					// whatever manualLanguage is.
					URL = avrModelCode + "/AP/ZH/index.php";
				}
			}
			else if (menuIndex == 4 || menuIndex == 6 || menuIndex == 7)
			{
				if (position == 0)
				{
					switch (mainControl.manualLanguage)
					{
						default :
						case 1 :
						{
							URL = avrModelCode + "/AP/EN/index.php";
							break;
						}
						case 7 :
						{
							URL = avrModelCode + "/AP/FR/index.php";
							break;
						}
						case 8 :
						{
							URL = avrModelCode + "/AP/PL/index.php";
							break;
						}
						case 9 :
						{
							URL = avrModelCode + "/AP/IT/index.php";
							break;
						}
						case 5 :
						{
							URL = avrModelCode + "/AP/DE/index.php";
							break;
						}
						case 4 :
						{
							URL = avrModelCode + "/AP/ES/index.php";
							break;
						}
						case 10 :
						{
							URL = avrModelCode + "/AP/NL/index.php";
							break;
						}
						case 11 :
						{
							URL = avrModelCode + "/AP/RU/index.php";
							break;
						}
						case 12 :
						{
							URL = avrModelCode + "/AP/SV/index.php";
							break;
						}
						case 13 :
						{
							URL = avrModelCode + "/AP/TR/index.php";
							break;
						}
					}
				}
				else if (position == 1)
				{
					// Position 1 uses the same table as position 0 for these menus, so both rows
					// give identical paths; only positions 2 and above fall through to "/AP/ZH/".
					switch (mainControl.manualLanguage)
					{
						default :
						case 1 :
						{
							URL = avrModelCode + "/AP/EN/index.php";
							break;
						}
						case 7 :
						{
							URL = avrModelCode + "/AP/FR/index.php";
							break;
						}
						case 8 :
						{
							URL = avrModelCode + "/AP/PL/index.php";
							break;
						}
						case 9 :
						{
							URL = avrModelCode + "/AP/IT/index.php";
							break;
						}
						case 5 :
						{
							URL = avrModelCode + "/AP/DE/index.php";
							break;
						}
						case 4 :
						{
							URL = avrModelCode + "/AP/ES/index.php";
							break;
						}
						case 10 :
						{
							URL = avrModelCode + "/AP/NL/index.php";
							break;
						}
						case 11 :
						{
							URL = avrModelCode + "/AP/RU/index.php";
							break;
						}
						case 12 :
						{
							URL = avrModelCode + "/AP/SV/index.php";
							break;
						}
						case 13 :
						{
							URL = avrModelCode + "/AP/TR/index.php";
							break;
						}
					}
				}
				else
				{
					URL = avrModelCode + "/AP/ZH/index.php";
				}
			}
			else if (menuIndex == 8 || menuIndex == 10)
			{
				if (position == 0)
				{
					switch (mainControl.manualLanguage)
					{
						default :
						case 1 :
						{
							URL = avrModelCode + "/AP/EN/index.php";
							break;
						}
						case 7 :
						{
							URL = avrModelCode + "/AP/FR/index.php";
							break;
						}
						case 8 :
						{
							URL = avrModelCode + "/AP/PL/index.php";
							break;
						}
						case 9 :
						{
							URL = avrModelCode + "/AP/IT/index.php";
							break;
						}
						case 5 :
						{
							URL = avrModelCode + "/AP/DE/index.php";
							break;
						}
						case 4 :
						{
							URL = avrModelCode + "/AP/ES/index.php";
							break;
						}
						case 10 :
						{
							URL = avrModelCode + "/AP/NL/index.php";
							break;
						}
						case 11 :
						{
							URL = avrModelCode + "/AP/RU/index.php";
							break;
						}
						case 12 :
						{
							URL = avrModelCode + "/AP/SV/index.php";
							break;
						}
						case 13 :
						{
							URL = avrModelCode + "/AP/TR/index.php";
							break;
						}
					}
				}
				else if (position == 1)
				{
					// For menus 8 and 10, position 1 switches to the "/EU/" paths. For example,
					// manualLanguage 5 with model code ABC123 gives the base plus
					// "ABC123/EU/DE/index.php".
					switch (mainControl.manualLanguage)
					{
						default :
						case 1 :
						{
							URL = avrModelCode + "/EU/EN/index.php";
							break;
						}
						case 7 :
						{
							URL = avrModelCode + "/EU/FR/index.php";
							break;
						}
						case 8 :
						{
							URL = avrModelCode + "/EU/PL/index.php";
							break;
						}
						case 9 :
						{
							URL = avrModelCode + "/EU/IT/index.php";
							break;
						}
						case 5 :
						{
							URL = avrModelCode + "/EU/DE/index.php";
							break;
						}
						case 4 :
						{
							URL = avrModelCode + "/EU/ES/index.php";
							break;
						}
						case 10 :
						{
							URL = avrModelCode + "/EU/NL/index.php";
							break;
						}
						case 11 :
						{
							URL = avrModelCode + "/EU/RU/index.php";
							break;
						}
						case 12 :
						{
							URL = avrModelCode + "/EU/SV/index.php";
							break;
						}
						case 13 :
						{
							URL = avrModelCode + "/EU/TR/index.php";
							break;
						}
					}
				}
				else if (position == 2)
				{
					URL = avrModelCode + "/AP/ZH/index.php";
				}
				else
				{
					// Every position from 3 upward takes the "/JP/JA/" path.
					URL = avrModelCode + "/JP/JA/index.php";
				}
			}
			// A menuIndex outside 0, 4, 6, 7, 8 and 10 leaves URL empty here, so the intent opens
			// the bare base address. An empty model code likewise leaves only the path, for
			// example the base plus "/NA/EN/index.php".
			URL = avrModel + URL;
			
			//For debugging
			if (mainControl.debugEnabled)
				Log.e(mainControl.logTag, "URL => " + URL);
			
			// The parsed URL is handed to whichever installed app handles viewing that address.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(URL));
			mainControl.startActivity(i);
		}

		// These steps run whether or not the selection guard passed, so the click is acknowledged
		// and the dialog closes either way.
		mainControl.vibrateIfEnabled();

		mainControl.webManualAdapter.notifyDataSetChanged();
		
		mainControl.mainView.postInvalidate();

		// Clear dialog
		mainControl.webManualDialog.dismiss();
	}
}
