/*
 * Timer task that asks the view to redraw through postInvalidate, which works off the UI thread;
 * exceptions are printed.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class MarqueeRedrawTask extends TimerTask {
	final RemoteControlView view;

	MarqueeRedrawTask(final RemoteControlView aRemoteControlView) {
		view = aRemoteControlView;
	}
	 
	public void run() {

		try {
			view.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
};
