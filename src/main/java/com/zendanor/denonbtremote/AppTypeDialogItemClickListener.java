/*
 * Handles a tap in the app type list. It marks the row through the static selectedIndex, sets
 * lastDialogIndex to 1, records showSystemApps, and starts a 20 ms timer that later opens the app
 * shortcut dialog.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class AppTypeDialogItemClickListener implements OnItemClickListener {
final MainControl hostControl;

	AppTypeDialogItemClickListener(MainControl hostControl) {
    	this.hostControl = hostControl;
    }
	
    public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	MainControl.selectedIndex = position;
		
		hostControl.vibrateIfEnabled();
		hostControl.modeAdapter.notifyDataSetChanged();
	
		hostControl.lastDialogIndex = 1;
		
		// Position 0 clears showSystemApps and position 1 sets it; any other position starts no
		// timer.
		if (position == 0) {
			hostControl.showSystemApps = false;
			CountDownTimer connectionRetryTimer = new DownloadedAppShortcutOpenTimer(this, 20, 10);
			connectionRetryTimer.start();
			
		} else if (position == 1) {
			hostControl.showSystemApps = true;
			CountDownTimer connectionRetryTimer = new SystemAppShortcutOpenTimer(this, 20, 10);
			connectionRetryTimer.start();
			
		}
		
		// selectedIndex goes back to -1 before the method returns, so the second refresh shows no
		// selected row even though the timer has not fired yet.
		MainControl.selectedIndex = -1;
		hostControl.modeAdapter.notifyDataSetChanged();
    }	    	
}
