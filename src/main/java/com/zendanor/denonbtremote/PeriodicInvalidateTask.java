package com.zendanor.denonbtremote;

import java.util.TimerTask;

class PeriodicInvalidateTask extends TimerTask {
	final RemoteControlView view;
	PeriodicInvalidateTask(RemoteControlView deviceState) {
		super();
		view = deviceState;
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
