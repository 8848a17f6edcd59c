package com.zendanor.denonbtremote;

import java.util.TimerTask;

class RefreshTask2 extends TimerTask {
final DeviceState mainView;

	RefreshTask2(DeviceState X) {
    	this.mainView = X;
    }
	
	/**
	 * Timer-thread task that resets the marquee, then requests a redraw through postInvalidate.
	 */
	public void run() {
		
		try {			
			mainView.resetMarquee();
			mainView.postInvalidate();
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
