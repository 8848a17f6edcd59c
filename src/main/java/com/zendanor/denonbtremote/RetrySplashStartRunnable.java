/*
 * Starts a one-shot 50 ms countdown whose finish shows the connecting splash dialog.
 */
package com.zendanor.denonbtremote;

class RetrySplashStartRunnable implements Runnable {
	final ConnectDeviceTask task;

	RetrySplashStartRunnable(ConnectDeviceTask connectDevice) {
		task = connectDevice;
	}

	public void run() {	
		new RetryConnectSplashTimer(this, 50L, 50L).start();
	}
}
