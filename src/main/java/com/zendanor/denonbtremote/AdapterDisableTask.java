/*
 * Timer task that turns the Bluetooth adapter off through MainControl when it fires; any exception
 * is caught and printed.
 */
package com.zendanor.denonbtremote;

import android.util.Log;

import java.util.TimerTask;

class AdapterDisableTask extends TimerTask {
	final MainControl control;

	AdapterDisableTask(MainControl mainControl) {
		super();
		control = mainControl;
	}

	@Override
	public void run() {
		try {
			if(control.debugEnabled)
				Log.i(control.logTag,"timer finish");
			control.bluetoothAdapter.disable();
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
