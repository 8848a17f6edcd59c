package com.zendanor.denonbtremote;

import java.util.TimerTask;

class InvalidateFlagTask extends TimerTask {
final RemoteControlView mainView;

	InvalidateFlagTask(RemoteControlView hostView) {
    	this.mainView = hostView;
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
