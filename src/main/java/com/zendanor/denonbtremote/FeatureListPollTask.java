/*
 * On each Timer run, sends the fixed packet {0, 6, 0} through the main view; exceptions are caught
 * so the Timer survives.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class FeatureListPollTask extends TimerTask {
	final FeatureStateTimer owner;

	FeatureListPollTask(FeatureStateTimer f_state_timer) {
		super();
		owner = f_state_timer;
	}

	@Override
	public void run() {
		try {
			owner.owner.control.mainView.sendPacket(
					new byte[] { 0, 6, 0 }
					);
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
