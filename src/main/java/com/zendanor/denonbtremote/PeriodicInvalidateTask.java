package com.zendanor.denonbtremote;

import java.util.TimerTask;

class PeriodicInvalidateTask extends TimerTask {
	final DeviceState view;
	PeriodicInvalidateTask(DeviceState deviceState) {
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
