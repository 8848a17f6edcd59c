package com.zendanor.denonbtremote;

import java.util.TimerTask;

class ReconnectTask extends TimerTask {
	private final BluetoothConnector owner;

	ReconnectTask(BluetoothConnector outer) {
		owner = outer;
	}

	public void run() {
		try {
			// The retry timer is stopped first, so this run is its last before reconnecting.
			owner.retryTimer.cancel();
			owner.retryTimer = null;
			owner.connectToDevice(owner.device);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
