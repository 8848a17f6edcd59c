/*
 * Timer task that retries a Bluetooth connection from the connect-failure dialog and picks its
 * target from the shared MainControl state. With no stored MAC address or device name, it takes an
 * address from the paired address list. Otherwise it uses connectedDeviceName when that holds a
 * 17-character address, and falls back to macAddress. It then vibrates if enabled, dismisses the
 * failure dialog and posts a RetrySplashStartRunnable to the main looper. Any exception along the
 * way sends message 6 to the main handler.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

class ConnectDeviceTask extends TimerTask {
	final ConnectFailClickListener owner;
	ConnectDeviceTask(ConnectFailClickListener retryListener) {
		super();
		owner = retryListener;
	}

	@Override
	public void run() {
		try {
			BluetoothDevice connectTo = null;
			// Both fields must be exactly empty strings; a null in either throws
			// NullPointerException, which reaches the catch below.
			if(owner.control.macAddress.equals("") && owner.control.connectedDeviceName.equals("")) {
				if(owner.control.deviceListView == null) {
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"paired_list == null");
					// Without a device list view, the first paired address is used, and an empty
					// list throws here into the catch.
					connectTo = owner.control.bluetoothAdapter.getRemoteDevice((String)owner.control.pairedAddresses.get(0));
				} else if(owner.control.connectionManager.connectionType == 0) {
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"DEVICE_ADDRESS.size(): "+owner.control.pairedAddresses.size());
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"paired_list.getCheckedItemPosition(): "+owner.control.deviceListView.getCheckedItemPosition());
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"last_selected_device_index: "+owner.control.lastSelectedIndex);
					connectTo = owner.control.bluetoothAdapter.getRemoteDevice((String)owner.control.pairedAddresses.get(owner.control.lastSelectedIndex));
				} else if(owner.control.connectionManager.connectionType == 1) {
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"DEVICE_ADDRESS.size(): "+owner.control.pairedAddresses.size());
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"paired_list.getCheckedItemPosition()-1: "+(owner.control.deviceListView.getCheckedItemPosition()-1));
					if(owner.control.debugEnabled)
						Log.i(owner.control.logTag,"last_selected_device_index - 1: "+(owner.control.lastSelectedIndex-1));
					// For connectionType 1 the index is lowered by one, so a lastSelectedIndex of
					// 3 selects pairedAddresses.get(2).
					connectTo = owner.control.bluetoothAdapter.getRemoteDevice((String)owner.control.pairedAddresses.get(owner.control.lastSelectedIndex-1));
				}
					
				owner.control.connectionManager.connectToDevice(connectTo);
				owner.control.isConnecting = true;	
			}
			else {
				// A full Bluetooth MAC address is 17 characters long
				if(null != owner.control.connectedDeviceName && owner.control.connectedDeviceName.length() == 17) {
					BluetoothDevice dev = owner.control.bluetoothAdapter.getRemoteDevice(owner.control.connectedDeviceName);
					// An unsupported device is not connected; instead message 62 is posted to the
					// main handler after 100 ms, and the dialog is still dismissed below.
					if(owner.control.isSupportedDevice(dev) == true) {
						owner.control.connectionManager.connectToDevice(owner.control.bluetoothAdapter.getRemoteDevice(owner.control.connectedDeviceName));
						owner.control.isConnecting = true;
					} else {
						Message handlerMessage = owner.control.mainHandler.obtainMessage(62);
						owner.control.mainHandler.sendMessageDelayed(handlerMessage, 100);
					}
				} else {
					owner.control.connectionManager.connectToDevice(owner.control.bluetoothAdapter.getRemoteDevice(owner.control.macAddress));
					owner.control.isConnecting = true;
				}
			}
			if(owner.control.debugEnabled)
				Log.i(owner.control.logTag,"Set connecting_state = false In "+"[Connect_Fail_Dialog]");
			owner.control.vibrateIfEnabled();
			owner.control.connectFailDialog.dismiss();
			// The zero-delay post moves the runnable onto the main looper rather than the thread
			// running this task.
			new Handler(Looper.getMainLooper()).postDelayed(new RetrySplashStartRunnable(this),0);
		} 
		catch(Exception e) {
			e.printStackTrace();
			owner.control.mainHandler.sendEmptyMessage(6);
		}
	}
}
