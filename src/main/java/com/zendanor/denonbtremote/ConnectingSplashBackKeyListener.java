/*
 * Key listener for a dialog that starts a 50 ms BackKeyTimer when the back key is released; that
 * timer then shows the host's exit dialog.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.os.CountDownTimer;
import android.view.KeyEvent;

class ConnectingSplashBackKeyListener implements OnKeyListener {
final MainControl control;

	ConnectingSplashBackKeyListener(MainControl hostControl) {
		this.control = hostControl;
	}
	
	public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if (event.getAction() == KeyEvent.ACTION_UP) {
				CountDownTimer backTimer = new BackKeyTimer(this, 50, 10);
				backTimer.start();
			}
		}
		// Returning false leaves every key unconsumed, so the dialog's default back handling still
		// runs.
		return false;
	}	
}
