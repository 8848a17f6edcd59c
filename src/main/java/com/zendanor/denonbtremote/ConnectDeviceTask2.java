package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

class ConnectDeviceTask2 extends java.util.TimerTask
{
	final MainControlHandler connector;

	ConnectDeviceTask2(MainControlHandler connector)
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
				Log.i(connector.control.logTag, "connect timer finish, checkSppConnectionState: " + MainControl.connectStatus);
			}

			BluetoothDevice device;

			// Always uses the first paired address. An empty list throws into the catch, leaving
			// isConnecting and connectTask unchanged.
			device = connector.control.bluetoothAdapter.getRemoteDevice((String) MainControl.pairedAddresses.get(0));
			MainControl.deviceAddress = (String) MainControl.pairedAddresses.get(0);
			connector.control.connectionManager.connect(device);
			// Both flags change only if connect returns without throwing.
			MainControl.isConnecting = true;
			connector.control.connectTask = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
