package com.zendanor.denonbtremote;

import java.util.TimerTask;

class InvalidateFlagTask extends TimerTask {
final RemoteControlView mainView;

	InvalidateFlagTask(RemoteControlView X) {
    	this.mainView = X;
    }
	
	/**
	 * Runs on the timer thread, so the redraw is requested with postInvalidate.
	 */
	public void run() {
		
		try {
			mainView.deleting = true;
			mainView.postInvalidate();

	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
