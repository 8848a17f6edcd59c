/*
 * Runs once on the Timer thread that ConnectFailClickListener schedules 5 s after it starts
 * discovery, and reads all its state through that listener's MainControl. After a successful
 * connect request it sets the static isConnecting flag and vibrates if that is enabled.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.TimerTask;

/**
 * Picks the device to reconnect to and asks the connection manager to connect. Any exception is
 * printed and reported as a failed connect (message 6).
 */
class DiscoveryReconnectTask extends TimerTask{
	
	final ConnectFailClickListener owner;
	DiscoveryReconnectTask(ConnectFailClickListener owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		try{
			BluetoothDevice deviceToConnect;
			// With no stored address or name, the address comes from pairedAddresses. It uses
			// index 0 without a list view, lastSelectedIndex for type 0, and that index
			// minus one for type 1. Other types pass null.
			if(MainControl.macAddress.equals("") && MainControl.connectedDeviceName.equals("")){
				if (owner.control.deviceListView==null){
                    if(owner.control.debugEnabled)
                        Log.i(owner.control.logTag,"paired_list == null");
					deviceToConnect = owner.control.bluetoothAdapter.getRemoteDevice((String)owner.control.pairedAddresses.get(0));
				}else if (owner.control.connectionManager.connectionType == 0){
					if(owner.control.debugEnabled)
                        Log.i(owner.control.logTag,"DEVICE_ADDRESS.size(): " +MainControl.pairedAddresses.size());	
					if(owner.control.debugEnabled)	
                        Log.i(owner.control.logTag,"paired_list.getCheckedItemPosition(): "+owner.control.deviceListView.getCheckedItemPosition());
					if(owner.control.debugEnabled)
                        Log.i(owner.control.logTag,"last_selected_device_index: "+owner.control.lastSelectedIndex);
					deviceToConnect = owner.control.bluetoothAdapter.getRemoteDevice((String)MainControl.pairedAddresses.get(owner.control.lastSelectedIndex));
				}else if (owner.control.connectionManager.connectionType == 1){
					if(owner.control.debugEnabled)
                        Log.i(owner.control.logTag,"DEVICE_ADDRESS.size(): " +MainControl.pairedAddresses.size());
					if(owner.control.debugEnabled)
                        Log.i(owner.control.logTag,"paired_list.getCheckedItemPosition()-1: "+(owner.control.deviceListView.getCheckedItemPosition()-1));
					if(owner.control.debugEnabled)
                        Log.i(owner.control.logTag,"last_selected_device_index - 1: "+(owner.control.lastSelectedIndex-1));
					// For example, with type 1 and lastSelectedIndex 3 the address comes from
					// pairedAddresses.get(2).
					deviceToConnect = owner.control.bluetoothAdapter.getRemoteDevice((String)MainControl.pairedAddresses.get(owner.control.lastSelectedIndex-1));
				}else{
					deviceToConnect = null;
				}
			}else{
				// When a name or address is stored, connectedDeviceName is used as the address if
				// it is 17 characters long, the length of a MAC address written as six
				// colon-separated hex pairs. Otherwise macAddress is used.
				deviceToConnect = MainControl.connectedDeviceName != null && MainControl.connectedDeviceName.length() == 17 ? owner.control.bluetoothAdapter.getRemoteDevice(MainControl.connectedDeviceName) : owner.control.bluetoothAdapter.getRemoteDevice(MainControl.macAddress);
			}
			// deviceToConnect is null for connection types other than 0 and 1 and is passed on
			// unchanged. isConnecting is set only if connectToDevice returns without throwing.
			owner.control.connectionManager.connectToDevice(deviceToConnect);
			MainControl.isConnecting=true;
            if(owner.control.debugEnabled)
                Log.i(owner.control.logTag, "Set connecting_state = false In [Connect_Fail_Dialog]");
			owner.control.vibrateIfEnabled();
		}catch (Exception e) {
			e.printStackTrace();
			// Any exception lands here and posts message 6 to mainHandler, such as an out-of-range
			// index into pairedAddresses or an address that getRemoteDevice rejects.
			owner.control.mainHandler.sendEmptyMessage(6);
		}
	}
}
