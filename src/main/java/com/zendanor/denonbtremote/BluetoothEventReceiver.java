/*
 * Dispatches Bluetooth, locale and time broadcasts to MainControl. Most Bluetooth events become
 * messages on mainControl.mainHandler: ACL connects and A2DP connects send message 70 with the
 * device, and any bond change sends message 68. Finished discovery resets the scan state and hides
 * the progress view. A locale change closes the activity, and a time change refreshes the clock
 * mode on mainView. Debug logging and toasts appear only when debugEnabled is set.
 */
package com.zendanor.denonbtremote;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/** Broadcast Listener */
class BluetoothEventReceiver extends BroadcastReceiver {
	final MainControl mainControl;

	BluetoothEventReceiver(final MainControl aMainControl) {
		mainControl = aMainControl;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {

		final String action = intent.getAction();

		// ACTION_FOUND is matched so that it does nothing and skips the branches below.
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {

		} else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

			// Any pending message 70 whose object is this same device instance is removed first,
			// and then the message is posted after 1000 ms.
			Message connectComplete = mainControl.mainHandler.obtainMessage(70, device);
			mainControl.mainHandler.removeMessages(70, device);
			mainControl.mainHandler.sendMessageDelayed(connectComplete, 1000);
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			if (mainControl.debugEnabled)
				Log.i(mainControl.logTag, ">>>>>>>>>>>>>>>>>   TEST acl ACTION_ACL_DISCONNECTED  <<<<<<<<<<<<<<<<<<");

		} else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
			if (mainControl.debugEnabled)
				Log.i(mainControl.logTag, ">>>>>>>>>>>>>>>>>   TEST acl ACTION_ACL_DISCONNECT_REQUESTED  <<<<<<<<<<<<<<<<<<");

		} else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			if (mainControl.debugEnabled)
				Log.i(mainControl.logTag, ">>>>>>>>>>>>>>>>>   TEST A2DP ACTION_CONNECTION_STATE_CHANGED  <<<<<<<<<<<<<<<<<<");

			if (mainControl.debugEnabled)
				Log.i(mainControl.logTag, "State: " + intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1));

			// The state defaults to -1 when the extra is missing, and -1 never equals
			// STATE_CONNECTED. This path sends message 70 at once, without the delay the ACL path
			// uses.
			if (mainControl.a2dpEnabled
					&& intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_CONNECTED) {
				if (mainControl.debugEnabled)
					Toast.makeText(context, "A2DP device connected!", Toast.LENGTH_LONG).show();
				if (mainControl.debugEnabled)
					Log.i(mainControl.logTag, "########################   TEST A2DP CONNECTED    ########################");
				BluetoothDevice targetDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				Message connectComplete = mainControl.mainHandler.obtainMessage(70, targetDevice);
				mainControl.mainHandler.sendMessage(connectComplete);
			}
		} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
			// Sent on every bond state change, whatever the new bond state is.
			Message startService = mainControl.mainHandler.obtainMessage(68);
			mainControl.mainHandler.sendMessage(startService);

		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

			if (mainControl.debugEnabled)
				Log.i(mainControl.logTag, "Discovery finish");

			// The scanning flag is cleared before the adapter is checked. cancelDiscovery runs
			// only if the adapter still reports that it is discovering.
			mainControl.scanning = false;

			if (mainControl.scanProgress != null) {
				mainControl.scanProgress.setVisibility(View.GONE);
			}

			if (mainControl.bluetoothAdapter.isDiscovering()) {
				if (mainControl.debugEnabled)
					Log.i(mainControl.logTag, "Discovery Not Stop Yet");

				mainControl.bluetoothAdapter.cancelDiscovery();
			}
		} else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
			if (mainControl.debugEnabled)
				Log.i(mainControl.logTag, "ACTION_LOCALE_CHANGED");
			// A locale change finishes the activity instead of refreshing the text in place.
			mainControl.finish();

		} else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
			if (mainControl.debugEnabled) {
				Log.i(mainControl.logTag, "ACTION_TIME_CHANGED, time_display_mode is updated: " + (mainControl.mainView != null ? mainControl.mainView.timeDisplayMode : ""));
			}

			// When mainView is null, the new mode is not stored and no sync is sent. Otherwise the
			// clock is pushed only when commandSet is true.
			if (mainControl.mainView != null) {
				mainControl.mainView.timeDisplayMode = mainControl.getTimeDisplayMode();
				if (mainControl.mainView.commandSet) {
					mainControl.mainView.sendClockSync();
				}
			}
		}
	}
}
