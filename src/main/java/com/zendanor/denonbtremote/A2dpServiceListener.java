/*
 * Receives the A2DP profile proxy from the Bluetooth adapter and stores it on the shared
 * MainControl. When the first connected audio device passes isSupportedDevice, it starts a
 * connection to that device through the BluetoothConnector, creating the connector on first use.
 * When the service disconnects, it clears the proxy, the connected flag and the stored device
 * addresses.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.List;

class A2dpServiceListener implements BluetoothProfile.ServiceListener {
	final MainControl control;

	A2dpServiceListener(MainControl mainControl) {
		control = mainControl;
	}

	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		if (profile == BluetoothProfile.A2DP) {
			control.a2dpProfile = (BluetoothA2dp) proxy;
			// Only the first entry of this list is examined, and a2dpConnectionState is updated
			// only when at least one device is connected.
			List connected_devices = control.a2dpProfile.getConnectedDevices();
			if(control.debugEnabled)
				Log.i(control.logTag,"###################    A2DP service is Connected ##################, size: "+connected_devices.size());
			if( connected_devices.size() > 0 ) {
				final BluetoothDevice device = (BluetoothDevice)connected_devices.get(0);
				control.a2dpConnectionState = control.a2dpProfile.getConnectionState(device);
				
				if( control.a2dpConnectionState == BluetoothProfile.STATE_CONNECTED ) {
					control.deviceConnected = true;
					if(control.isSupportedDevice(device)) {
						control.connectedDeviceName  = "" + device.getAddress();
						control.currentDeviceAddress = "" + device.getAddress();
						if(control.debugEnabled)
							Log.d(control.logTag, "connected device: "+device.getName()+", "+control.connectedDeviceName);							
						// No attempt starts while blocked or already connecting, so a repeated
						// service callback does not begin a second connect.
						if( control.blocked == true || control.isConnecting == true) {
						} else {
							if( control.connectionManager == null ) {
								control.connectionManager = new BluetoothConnector(control, control.mainHandler, control.mainView);	
							}
							control.connectionManager.connectToDevice(device);
							// ConnectDeviceTask reads connectionType 1 on a retry and lowers the
							// selected list index by one for it.
							control.connectionManager.connectionType = 1;	
							control.isConnecting = true;
							
							new DelayedReconnectTimer(this, 50L, 50L).start();
						}
					}
				}
			}
		}
	}

	public void onServiceDisconnected(int profile) {
		if (profile == BluetoothProfile.A2DP) {
			if(control.debugEnabled)
				Log.i(control.logTag,"###################    A2DP Service is Disconnected ##################");
			// Emptying the address fields matters because ConnectDeviceTask treats an empty
			// macAddress and connectedDeviceName as the cue to pick a device from the paired list.
			control.deviceConnected = false;
			control.a2dpProfile = null;
			control.connectedDeviceName="";	
			control.currentDeviceAddress = "";
		}
	}
}
