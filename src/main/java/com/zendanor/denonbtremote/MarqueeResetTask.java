/*
 * Timer task that resets the view's marquee and posts a redraw, which works from the Timer's
 * non-UI thread.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class MarqueeResetTask extends TimerTask {
final RemoteControlView mainView;

	MarqueeResetTask(RemoteControlView hostView) {
    	this.mainView = hostView;
    }
	
	public void run() {
		
		try {			
			mainView.resetMarquee();
			mainView.postInvalidate();
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
