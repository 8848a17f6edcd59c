/*
 * Cancels and clears the connector's retryTimer, then reconnects to its device. If retryTimer is
 * null, the exception is printed and no connection is tried.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class LinkLossReconnectTask extends TimerTask {
	private final BluetoothConnector owner;

	LinkLossReconnectTask(BluetoothConnector outer) {
		owner = outer;
	}

	public void run() {
		try {
			owner.retryTimer.cancel();
			owner.retryTimer = null;
			owner.connectToDevice(owner.device);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
