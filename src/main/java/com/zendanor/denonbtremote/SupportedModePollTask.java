/*
 * Timer task that sends a fixed three-byte packet through mainView.sendPacket on each run. A
 * failed send is printed, so the Timer goes on running.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class SupportedModePollTask extends TimerTask {
	private final FeatureStateTimer owner;

	SupportedModePollTask(FeatureStateTimer outer) {
		owner = outer;
	}

	public void run() {
		try {
			byte[] data = new byte[3];
			data[0] = 0x00;
			data[1] = 0x04;
			data[2] = 0x00;
			owner.owner.control.mainView.sendPacket(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
