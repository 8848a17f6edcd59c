/*
 * Handles a tap in the paired-device list. If Bluetooth is off, it stores the chosen address and
 * asks the system to enable Bluetooth. Otherwise it creates the BluetoothConnector on first use
 * and connects to the tapped device, unless a connect is already under way or that address is
 * already selectedAddress. After a connect starts, a 50 ms ConnectDelayTimer shows the splash.
 * Every path clears the selection, refreshes the list and dismisses the connect dialog.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final MainControl control;
    
    DeviceItemClickListener(MainControl control) {
        this.control = control;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        MainControl.selectedIndex = position;
        control.vibrateIfEnabled();
        if (control.debugEnabled) {
            Log.i(control.logTag, "connect dialog clicked: " + position + ", " + RemoteControlView.commandSet);
        }
        if (position >= 0) {
            if (!control.bluetoothAdapter.isEnabled()) {
                // The address and index are kept in shared state while Bluetooth is being enabled.
                // Request code 996 identifies this request in the activity's onActivityResult.
                MainControl.deviceAddress = (String)MainControl.pairedAddresses.get(position);
                control.lastSelectedIndex = position;
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                control.startActivityForResult(intent, 996);
            }
            else {
                if (control.connectionManager == null) {
                    control.connectionManager = new BluetoothConnector(control, control.mainHandler, 
						control.mainView);
                }
                // isConnecting is set true below and is not cleared here, so taps made while a
                // connect is pending do nothing but close the dialog.
                if (!MainControl.isConnecting) {
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "mConnectedDeviceAddress: " + MainControl.selectedAddress);
                    }
                    // selectedAddress must be non-null here or equals throws. Tapping the device
                    // whose address matches it starts no new connection.
                    if (MainControl.selectedAddress.equals(MainControl.pairedAddresses.get(position))) {
                        if (control.debugEnabled) {
                            Toast.makeText(control.getApplicationContext(), "connect device address of same", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // Discovery is cancelled before connecting, since an active scan slows a
                        // Bluetooth connection.
                        if (control.bluetoothAdapter.isDiscovering()) {
                            control.bluetoothAdapter.cancelDiscovery();
                        }
                        control.listIndex = 0;
                        // This loop only logs the addresses and leaves listIndex equal to
                        // the list size.
                        while (control.listIndex < MainControl.pairedAddresses.size()) {
                            if (control.debugEnabled) {
                                Log.i(control.logTag, "i = " + (String)MainControl.pairedAddresses.get(control.listIndex));
                            }
                            control.listIndex++;
                        }
                        BluetoothDevice device = control.bluetoothAdapter.getRemoteDevice
							((String)MainControl.pairedAddresses.get(position));
                        MainControl.deviceAddress = (String)MainControl.pairedAddresses.get(position);
                        // relayEventWithExtra is called only when the connector already has a
                        // connected thread.
                        if (control.connectionManager.connectedThread != null) {
                            control.relayEventWithExtra(0, 255, 0);
                        }
                        control.connectionManager.connectToDevice(device);
                        control.connectionManager.connectionType = 1;
                        control.lastSelectedIndex = position;
                        MainControl.isConnecting = true;
                        // The timer posts its finish to this thread's looper, so the splash
                        // appears at least 50 ms later, after the connect dialog below has been
                        // dismissed.
                        new ConnectDelayTimer(this, 50, 50).start();
                        if (control.debugEnabled) {
                            Log.i(control.logTag, "Set connecting_state = true In [Connect_Dialog]");
                        }
                    }
                }
            }
        }
        MainControl.selectedIndex = -1;
        control.connectAdapter.notifyDataSetChanged();
        control.connectDialog.dismiss();
    }
}
