/*
 * Timer task that builds a ConnectThread for the connector's device, stores it in connectThread
 * and starts it; exceptions are printed, not rethrown.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class DelayedConnectThreadTask extends TimerTask{
	private final BluetoothConnector owner;

	DelayedConnectThreadTask(BluetoothConnector outer){
		owner = outer;
	}

	public void run(){
		try {
			owner.connectThread = new ConnectThread(
					owner,
					owner.device
					);
			owner.connectThread.start();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
