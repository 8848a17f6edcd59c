package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

class SinglePairedDeviceConnectTask extends java.util.TimerTask
{
	final UiHandler connector;

	SinglePairedDeviceConnectTask(UiHandler connector)
	{
		this.connector = connector;
	}
	
	@Override
	public void run()
	{
		try
		{
			if (connector.control.debugEnabled)
			{
				Log.i(connector.control.logTag, "connect timer finish, checkSppConnectionState: " + MainControl.statusFlag);
			}

			BluetoothDevice device;

			// Always uses the first paired address. An empty list throws into the catch, leaving
			// isConnecting and reconnectTimer unchanged.
			device = connector.control.bluetoothAdapter.getRemoteDevice((String) MainControl.pairedAddresses.get(0));
			MainControl.deviceAddress = (String) MainControl.pairedAddresses.get(0);
			connector.control.connectionManager.connectToDevice(device);
			// Both flags change only if connect returns without throwing.
			MainControl.isConnecting = true;
			connector.control.reconnectTimer = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
