/*
 * Timer task that begins connecting to the Bluetooth device whose address is stored in
 * MainControl.connectedDeviceName, and records that address and an in-progress state.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.TimerTask;

class A2dpConnectTask extends TimerTask {
final UiHandler holder;

	A2dpConnectTask(UiHandler hostHandler) {
    	this.holder = hostHandler;
    }
	
	public void run() {
		
		try {
			if (holder.control.debugEnabled) {
				Log.i(holder.control.logTag, "Connect to A2DP Device: " + MainControl.connectedDeviceName);
			}
			// getRemoteDevice reads the stored name as a hardware address; an invalid one throws,
			// the catch logs it, and isConnecting and reconnectTimer stay unchanged.
			final BluetoothDevice dev = holder.control.bluetoothAdapter.getRemoteDevice(MainControl.connectedDeviceName);

			MainControl.deviceAddress = MainControl.connectedDeviceName;
			
			holder.control.connectionManager.connectToDevice(dev);
			MainControl.isConnecting = true;
			holder.control.reconnectTimer = null;
			
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
