package com.zendanor.denonbtremote;

class TimerStarterRunnable implements Runnable {
	final ConnectDeviceTask task;

	TimerStarterRunnable(ConnectDeviceTask connectDevice) {
		task = connectDevice;
	}

	public void run() {	
		new SplashTimer(this, 50L, 50L).start();
	}
}
