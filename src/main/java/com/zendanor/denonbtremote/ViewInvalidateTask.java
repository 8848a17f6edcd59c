/*
 * Timer task that requests a redraw of the remote control view with postInvalidate, catching and
 * printing any exception.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class ViewInvalidateTask extends TimerTask {
	final RemoteControlView view;
	ViewInvalidateTask(RemoteControlView hostView) {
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
