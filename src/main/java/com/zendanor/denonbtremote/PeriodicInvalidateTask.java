/*
 * Timer task that asks the remote control view to redraw through postInvalidate and prints any
 * exception instead of letting it escape.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class PeriodicInvalidateTask extends TimerTask {
	final RemoteControlView view;
	PeriodicInvalidateTask(RemoteControlView hostView) {
		super();
		view = hostView;
	}

	@Override
	public void run() {
		try {
			view.postInvalidate();
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
