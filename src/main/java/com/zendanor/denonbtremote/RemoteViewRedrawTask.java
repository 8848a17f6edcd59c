/*
 * Timer task that requests a redraw of the remote view through postInvalidate, which can be called
 * off the UI thread. Exceptions are printed rather than thrown, so the Timer keeps running.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class RemoteViewRedrawTask extends TimerTask {
	final RemoteControlView view;

	RemoteViewRedrawTask(final RemoteControlView aRemoteControlView) {
		view = aRemoteControlView;
	}

	@Override
	public void run() {
		try {
			view.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
