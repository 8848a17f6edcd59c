/*
 * Timer task that connects to a paired device. It resolves the address to a BluetoothDevice,
 * records it as deviceAddress and starts the connection. It then marks isConnecting and drops the
 * control's reconnectTimer reference.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

class SinglePairedDeviceConnectTask extends java.util.TimerTask
{
	final UiHandler hostHandler;

	SinglePairedDeviceConnectTask(UiHandler hostHandler)
	{
		this.hostHandler = hostHandler;
	}
	
	@Override
	public void run()
	{
		try
		{
			if (hostHandler.control.debugEnabled)
			{
				Log.i(hostHandler.control.logTag, "connect timer finish, checkSppConnectionState: " + MainControl.statusFlag);
			}

			BluetoothDevice device;

			// Always uses the first paired address. An empty list throws into the catch, leaving
			// isConnecting and reconnectTimer unchanged.
			device = hostHandler.control.bluetoothAdapter.getRemoteDevice((String) MainControl.pairedAddresses.get(0));
			MainControl.deviceAddress = (String) MainControl.pairedAddresses.get(0);
			hostHandler.control.connectionManager.connectToDevice(device);
			MainControl.isConnecting = true;
			// Cleared only after connectToDevice returns without throwing.
			hostHandler.control.reconnectTimer = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
