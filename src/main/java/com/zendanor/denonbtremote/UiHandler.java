/*
 * Reacts on the UI thread to numbered messages from the Bluetooth, playback and UI code, selecting
 * a reaction by msg.what and using arg1, arg2, obj or the data bundle as extra input. All state
 * lives elsewhere: instance fields of the MainControl given to the constructor, plus static fields
 * on MainControl, RemoteControlView, UiResources and PlayListControl, so each case reads or
 * changes what other cases and classes later see. Some cases post further numbered messages to
 * control.mainHandler or start timers and timer tasks that get this handler. The connect path runs
 * from case 2 (or case 70) through a scheduled connect task to case 0 on success or case 6 on
 * failure.
 */
package com.zendanor.denonbtremote;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

import app.resources.UiResources;

/**
 * Runs UI-side reactions to numbered messages, reading and writing state on the MainControl it was
 * given and on static RemoteControlView, UiResources and PlayListControl fields.
 */
class UiHandler extends Handler {
	/**
	 * Set once in the constructor. Every case reaches dialogs, adapters, timers and the view
	 * through this reference.
	 */
	final MainControl control;

	/**
	 * Uses Handler's no-argument constructor, so the handler is bound to the Looper of the thread
	 * that builds it, and messages run on that thread.
	 */
	UiHandler(MainControl control) {
		this.control = control;
	}

	/**
	 * Dispatches on msg.what. Listed values that need no work are empty cases. Any other value
	 * only logs in debug mode.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (control.debugEnabled)
			Log.i(control.logTag, "MainControl mHandler message: " + msg.what
					+ ", " + control.getMessageName(msg.what));

		switch (msg.what) {
		// Acts only while the connection manager reports state 3. In any other state the
		// device-name message is ignored and no connected state is recorded.
		case 0:// MESSAGE_DEVICE_NAME
			if (control.connectionManager != null
					&& control.connectionManager.getState() == 3) {
				// The bundle carries the device name under key "0" and its address under key "1".
				MainControl.connectedDeviceName = msg.getData().getString("0");
				MainControl.currentDeviceAddress = msg.getData().getString("1");
				MainControl.sppConnected = true;
				MainControl.deviceAddress = "";
				if (control.debugEnabled)
					Log.i(control.logTag, "set mDeviceAddressToConnect 1");
				if (control.debugEnabled)
					Toast.makeText(control.getApplicationContext(),
							"Connected to " + MainControl.connectedDeviceName,
							Toast.LENGTH_SHORT).show();
				if (control.debugEnabled)
					Log.i(control.logTag, "Connected to "
							+ MainControl.connectedDeviceName + ", "
							+ MainControl.currentDeviceAddress);
				control.mainView.applyConnectedDevice(MainControl.connectedDeviceName);
				// The pending connect timer is cancelled and cleared. Case 2 schedules a new
				// connect task only while reconnectTimer is null, so clearing it lets a later
				// connect request schedule again.
				if (control.reconnectTimer != null) {
					if (control.debugEnabled)
						Log.i(control.logTag, "Cancel connect_timer and set null.");
					control.reconnectTimer.cancel();
					control.reconnectTimer = null;
				}
				// Both events go out with extra value 2. Case 56 sends the same major/minor pair
				// 0,10 with extra 1 or 0.
				control.relayEventWithExtra(0, 10, 2);
				control.relayEventWithExtra(0, 9, 2);
				control.mainView.showScreen(12);
				MainControl.isConnecting = false;
				control.failCode = 0;
				if (control.debugEnabled)
					Log.i(control.logTag,
							"Set connecting_state = false In [case MESSAGE_DEVICE_NAME]");
				// Rebuilds the open main menu in label language sharedSettings[1]. With no paired
				// device and presets disabled, it holds three entries: scan, settings and close.
				if (control.mainMenuDialog != null && control.mainMenuDialog.isShowing()) {
					control.menuItems.clear();
					if (control.pairedDeviceCount > 0)
						control.menuItems.add(UiResources.pairedAvrsLabels[(int) UiResources.sharedSettings[1]]);
					control.menuItems.add(UiResources.scanVerbLabels[(int) UiResources.sharedSettings[1]]);
					control.menuItems.add(UiResources.settingsLabels[(int) UiResources.sharedSettings[1]]);
					if (RemoteControlView.presetEnabled)
						control.menuItems.add(UiResources.selectPresetLabels[(int) UiResources.sharedSettings[1]]);
					control.menuItems.add(UiResources.closeLabels[(int) UiResources.sharedSettings[1]]);
					if (control.menuAdapter != null)
						control.menuAdapter.notifyDataSetChanged();
				}
				// Message 44 is posted to mainHandler. In this handler, 44 is one of the cases
				// that do nothing.
				Message connectedMessage = control.mainHandler.obtainMessage(44);
				control.mainHandler.sendMessage(connectedMessage);
				control.mainView.postInvalidate();
				// The selection is cleared, so the next case 2 request takes the paired-device
				// path, which tests for an empty selectedAddress.
				MainControl.selectedName = "";
				MainControl.selectedAddress = "";
				MainControl.selectedInfo = "";
				if (control.connectingSplashDialog != null)
					control.connectingSplashDialog.dismiss();
				if (control.waitingDialog != null)
					control.waitingDialog.dismiss();
				if (control.menuAdapter != null)
					control.menuAdapter.notifyDataSetChanged();
			}
			break;
		// The message must carry a "toast" string, because the line below calls equals on it
		// directly. Only the exact text "Device connection was lost" triggers the disconnect
		// cleanup.
		case 1:
			// The link-loss notice is a debug toast; prompts such as the storage one always show.
			if (control.debugEnabled || !"Device connection was lost".equals(msg.getData().getString("toast")))
				Toast.makeText(control.getApplicationContext(),
						msg.getData().getString("toast"), Toast.LENGTH_SHORT).show();
			if (msg.getData().getString("toast").equals("Device connection was lost")) {
				if (control.debugEnabled)
					Log.w(control.logTag, "#####    Spp was disconnected.    ####");
				MainControl.sppConnected = false;
				MainControl.isConnecting = false;
				MainControl.currentDeviceAddress = "";
				MainControl.deviceAddress = "";
				// The status text is chosen by languageIndex, while menus use sharedSettings[1].
				// Case 69 keeps the two equal.
				RemoteControlView.statusText = UiResources.noDeviceConnectedLabels[control.languageIndex];
				if (control.connectionManager != null
						&& control.connectionManager.connectedThread != null)
					control.connectionManager.connectedThread = null;
				if (control.notificationManager != null)
					control.notificationManager.cancel(3);
				// Local playback is paused when the link drops. It is marked with play state 1,
				// timer 11 on the view is cancelled, and message 31 starts the blink timer.
				if (RemoteControlView.mediaPlayer.isPlaying()) {
					RemoteControlView.mediaPlayer.pause();
					RemoteControlView.mobilePlayState = 1;
					control.mainView.cancelTimer(11);
					Message blinkMessage = control.mainHandler.obtainMessage(31);
					control.mainHandler.sendMessage(blinkMessage);
				}
				if (control.mainMenuDialog != null && control.mainMenuDialog.isShowing()) {
					control.menuItems.clear();
					if (control.pairedDeviceCount > 0)
						control.menuItems.add(UiResources.pairedAvrsLabels[(int) UiResources.sharedSettings[1]]);
					control.menuItems.add(UiResources.scanVerbLabels[(int) UiResources.sharedSettings[1]]);
					control.menuItems.add(UiResources.settingsLabels[(int) UiResources.sharedSettings[1]]);
					if (RemoteControlView.presetEnabled)
						control.menuItems.add(UiResources.selectPresetLabels[(int) UiResources.sharedSettings[1]]);
					control.menuItems.add(UiResources.closeLabels[(int) UiResources.sharedSettings[1]]);
					if (control.menuAdapter != null)
						control.menuAdapter.notifyDataSetChanged();
				}
				// closeDialog(7) closes the file list, matching the check on fileListDialog. Case
				// 60 uses the same id.
				if (control.fileListDialog != null && control.fileListDialog.isShowing())
					control.closeDialog(7);
				if (control.mainMenuDialog != null && control.mainMenuDialog.isShowing()) {
					if (control.menuAdapter != null)
						control.menuAdapter.notifyDataSetChanged();
				}
				if (control.statusDialog != null && control.statusDialog.isShowing())
					control.statusDialog.dismiss();
				// The selected index is reset to -1 before the connect dialog closes, so no stale
				// list position outlives the link.
				if (control.connectDialog != null && control.connectDialog.isShowing()) {
					MainControl.selectedIndex = -1;
					control.closeDialog(1);
				}
				control.mainView.postInvalidate();
			}
			break;
		// Each step can end the request early. If Bluetooth is off, it asks the user to enable it
		// (request 997). On Android 12 and later without BLUETOOTH_SCAN, it requests that
		// permission (request 1003). In both cases the user must trigger message 2 again
		// afterwards. The connector is created lazily before the permission check.
		case 2:// MESSAGE_CONNECT
			if (control.bluetoothAdapter == null)
				control.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (!control.bluetoothAdapter.isEnabled()) {
				Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				control.startActivityForResult(enableIntent, 997);
				break;
			}
			if (control.connectionManager == null) {
				if (control.debugEnabled)
					Log.i(control.brandName,
							"In MESSAGE_CONNECT: BluetoothControl mHandler: "
									+ String.valueOf(control.mainHandler));
				control.connectionManager = new BluetoothConnector(control,
						control.mainHandler, control.mainView);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
					&& control.checkSelfPermission(
							Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
				control.requestPermissions(
						new String[]{Manifest.permission.BLUETOOTH_SCAN}, 1003);
				break;
			}
			// With no selected address, the route depends on the bonded supported devices. None
			// shows the connect-to-receiver dialog, one is auto-connected after 2.5 s, and several
			// start discovery through message 5. If no device is bonded at all, the address and
			// name lists keep their previous entries and only the count is reset.
			if (MainControl.selectedAddress.equals("")) {
				// Counted anew on each request, so a second request still finds the one receiver.
				control.pairedDeviceCount = 0;
				Set<BluetoothDevice> bondedDevices = control.bluetoothAdapter.getBondedDevices();
				if (bondedDevices.size() > 0) {
					MainControl.pairedAddresses.clear();
					MainControl.deviceList.clear();
					for (BluetoothDevice device : bondedDevices) {
						if (control.isSupportedDevice(device)) {
							MainControl.pairedAddresses.add(device.getAddress());
							MainControl.deviceList.add(device.getName());
							control.pairedDeviceCount++;
						}
					}
				}
				if (control.pairedDeviceCount == 0) {
					control.showConnectToAvrDialog();
				} else if (control.pairedDeviceCount == 1) {
					if (!MainControl.sppConnected) {
						control.showConnectingSplashDialog();
						SinglePairedDeviceConnectTask autoConnectTask = new SinglePairedDeviceConnectTask(this);
						// A task is scheduled only when no reconnect timer exists. Otherwise the
						// new task is dropped, though the splash dialog has already been shown.
						if (control.reconnectTimer == null) {
							control.reconnectTimer = new Timer();
							control.reconnectTimer.schedule(autoConnectTask, 2500L);
						}
					} else if (control.debugEnabled) {
						Log.i(control.logTag, "Spp is already connected.");
					}
				} else {
					Message discoveryMessage = control.mainHandler.obtainMessage(5);
					control.mainHandler.sendMessage(discoveryMessage);
				}
			} else if (MainControl.selectedAddress != null
					&& MainControl.selectedAddress.length() == 17) {
				BluetoothDevice remoteDevice = control.bluetoothAdapter
						.getRemoteDevice(MainControl.selectedAddress);
				if (control.isSupportedDevice(remoteDevice)) {
					control.showConnectingSplashDialog();
					A2dpConnectTask addressConnectTask = new A2dpConnectTask(this);
					if (control.reconnectTimer == null) {
						control.reconnectTimer = new Timer();
						control.reconnectTimer.schedule(addressConnectTask, 2500L);
					}
				} else {
					control.showUnsupportedDeviceDialog();
				}
			}
			break;
		// Turns the adapter off and clears the connecting flag. Nothing here turns it back on.
		case 3:
			if (control.debugEnabled)
				Log.i(control.logTag, "Turn Off Bluetooth For Recovery of Bluetooth Functions");
			if (control.debugEnabled)
				Toast.makeText(control.getApplicationContext(),
						"Disable Bluetooth for Recovery", Toast.LENGTH_SHORT).show();
			control.bluetoothAdapter.disable();
			MainControl.isConnecting = false;
			break;
		// Slots 0 and 2 of the shared settings array get the display scale and a 1.0/0.0 vibrate
		// flag before PlayListControl starts with request 999. Slot 1 holds the label language set
		// in case 69.
		case 4:
			UiResources.sharedSettings[0] = control.mainView.displayScale;
			if (RemoteControlView.vibrateEnabled)
				UiResources.sharedSettings[2] = 1.0;
			else
				UiResources.sharedSettings[2] = 0.0;
			Intent playListIntent = new Intent(control, PlayListControl.class);
			control.startActivityForResult(playListIntent, 999);
			break;
		// Discovery starts before the connect dialog opens. Case 2 posts this message when more
		// than one supported device is paired.
		case 5:
			control.bluetoothAdapter.startDiscovery();
			control.showConnectDialog();
			break;
		// Bundle.getInt returns 0 when "SPP_CONNECTION_FAIL_CODE" is missing, so a bare message
		// records fail code 0, the same value case 0 sets on success.
		case 6:// MESSAGE_CONNECT_FAIL
			if (control.connectingSplashDialog != null)
				control.connectingSplashDialog.dismiss();
			if (control.waitingDialog != null)
				control.waitingDialog.dismiss();
			MainControl.isConnecting = false;
			control.failCode = msg.getData().getInt("SPP_CONNECTION_FAIL_CODE");
			Log.w(control.logTag, "Recieved Fail Code: " + control.failCode);
			if (control.debugEnabled)
				Log.i(control.logTag,
						"Set connecting_state = false In [case MESSAGE_CONNECT_FAIL]");
			if (control.connectDialog != null && control.connectDialog.isShowing()) {
				if (control.deviceListButton != null)
					control.deviceListButton.setEnabled(true);
				// -16777216 is 0xFF000000, opaque black. Together with re-enabling the button, it
				// makes the device list usable again.
				if (control.deviceListText != null)
					control.deviceListText.setTextColor(-16777216);
			}
			MainControl.currentDeviceAddress = "";
			// Started with 50 ms for both timing arguments, and it gets this handler.
			new ConnectFailDialogTimer(this, 50L, 50L).start();
			break;
		// These values need no work here. They are listed so they do not reach the default
		// branch's "not handled" log.
		case 7:
		case 9:
		case 22:
		case 25:
		case 37:
		case 44:
		case 45:
		case 47:
		case 48:
		case 49:
		case 50:
			break;
		// Cases from here to 27 only open dialogs or start timers. Each show method is on
		// MainControl.
		case 8:
			control.showStorageDialog();
			break;
		case 12:
			control.showFileListDialog();
			break;
		// arg1 2 copies the view's messages into folderItems and their times into menuItems, but
		// only the folder adapter is notified. arg1 3 copies the preset entries gathered by case
		// 42 into presetList. Other arg1 values do nothing.
		case 13:// MESSAGE_RENEW
			if (msg.arg1 == 2) {
				control.folderItems.clear();
				control.menuItems.clear();
				// listIndex is a shared MainControl field, not a local, so it ends at the list
				// size. Cases 30, 41 and 59 reuse it the same way.
				for (control.listIndex = 0; control.listIndex < RemoteControlView.messageList
						.size(); control.listIndex++)
					control.folderItems.add(RemoteControlView.messageList.get(control.listIndex));
				for (control.listIndex = 0; control.listIndex < control.mainView.messageTimes
						.size(); control.listIndex++)
					control.menuItems.add(control.mainView.messageTimes.get(control.listIndex));
				if (control.folderAdapter != null)
					control.folderAdapter.notifyDataSetChanged();
			} else if (msg.arg1 == 3) {
				if (control.debugEnabled)
					Log.i(control.logTag, "MESSAGE_RENEW, Preset Renew");
				control.presetList.clear();
				for (control.listIndex = 0; control.listIndex < RemoteControlView.presetEntries
						.size(); control.listIndex++)
					control.presetList.add(RemoteControlView.presetEntries.get(control.listIndex));
				if (control.presetListAdapter != null)
					control.presetListAdapter.notifyDataSetChanged();
			}
			break;
		// arg2 is the copy phase: -2 cancels, -1 finishes, 0 starts and 1 updates. For example,
		// arg2 1 with arg1 40 while no dialog is showing opens the dialog, sets progressShowing,
		// and puts the bar at 40.
		case 14:
			if (msg.arg2 == -2) {
				RemoteControlView.progressShowing = false;
				if (control.copyingDialog != null && control.copyingDialog.isShowing())
					control.copyingDialog.dismiss();
			} else if (msg.arg2 == -1) {
				RemoteControlView.progressShowing = false;
				if (control.copyingDialog != null) {
					if (control.copyingDialog.isShowing())
						control.copyingDialog.dismiss();
					// The completion dialog is shown only when a copying dialog object still
					// exists. After case 38 nulls the field, a finish message shows nothing.
					control.showCopyCompleteDialog();
				}
			} else if (msg.arg2 == 0) {
				RemoteControlView.progressShowing = true;
				control.showCopyingDialog();
			} else if (msg.arg2 == 1) {
				if (!RemoteControlView.progressShowing) {
					control.showCopyingDialog();
					RemoteControlView.progressShowing = true;
				}
				control.copyProgress = msg.arg1;
				control.progressBar.setProgress(control.copyProgress);
				control.progressText.setText(RemoteControlView.progressMessage);
			}
			break;
		case 15:
			control.showModeDialog();
			break;
		case 16:
			control.showRadioModeDialog();
			break;
		case 17:
			control.showPowerOffDialog();
			break;
		case 20:
			control.showConnectDialog();
			break;
		case 21:
			control.showCopyOptionsDialog();
			break;
		case 23:
			control.showDabScanDialog();
			break;
		// Any running status timer is cancelled first, so only one runs. The new one is given
		// 10000 ms and 1000 ms.
		case 24:
			if (control.countDownTimer != null)
				control.countDownTimer.cancel();
			control.countDownTimer = new StatusUpdateTimer(this, 10000L, 1000L).start();
			break;
		case 26:
			control.showVibrationDialog();
			break;
		case 27:
			control.showDisplayDialog();
			break;
		// Appends the "add_msgs" string and counts it. Case 13 with arg1 2 later copies this list
		// into folderItems.
		case 28:
			RemoteControlView.messageList.add(msg.getData().getString("add_msgs"));
			RemoteControlView.messageCount++;
			if (control.folderAdapter != null)
				control.folderAdapter.notifyDataSetChanged();
			break;
		case 29:
			control.sendModeCommand(msg.arg1);
			break;
		// Buffer layout is major, minor, length, then data. Length 0 relays major and minor alone.
		// Length 1 relays buffer[3] as the extra value. Otherwise, {2,5,3,a,b,c} becomes
		// relayPacket(2,5,3,{a,b,c}).
		case 30:
			byte[] buffer = msg.getData().getByteArray("buffer");
			if (buffer[2] == 0) {
				control.relayEvent(buffer[0], buffer[1]);
			} else if (buffer[2] == 1) {
				control.relayEventWithExtra(buffer[0], buffer[1], buffer[3]);
			} else {
				// buffer layout: major, minor, length, data...
				byte[] data = new byte[buffer[2]];
				for (control.listIndex = 0; control.listIndex < buffer[2]; control.listIndex++)
					data[control.listIndex] = buffer[control.listIndex + 3];
				control.relayPacket(buffer[0], buffer[1], buffer[2], data);
			}
			break;
		// One 500 ms repeating blink timer at most. A second message 31 while it runs creates a
		// task that is never scheduled.
		case 31:
			BlinkToggleTask blinkTask = new BlinkToggleTask(this);
			if (control.blinkTimer == null) {
				control.blinkTimer = new Timer();
				control.blinkTimer.schedule(blinkTask, 500L, 500L);
			}
			break;
		// Stopping the blink also clears the view's isLocked flag. If no timer is running, the
		// view is still redrawn.
		case 32:
			if (control.blinkTimer != null) {
				control.blinkTimer.cancel();
				control.blinkTimer = null;
				control.mainView.isLocked = false;
			}
			control.mainView.postInvalidate();
			break;
		// The fade task repeats every 2 ms and fadedIn is reset to false. It starts only when no
		// fade timer exists.
		case 33:
			AlphaFadeTask aft = new AlphaFadeTask(this);
			if (control.fadeTimer == null) {
				control.fadeTimer = new Timer();
				control.fadeTimer.schedule(aft, 0L, 2L);
				control.fadedIn = false;
			}
			break;
		// Cancels both the fade and delay timers, then makes flagPaint fully transparent, alpha 0
		// out of 255.
		case 34:
			if (control.fadeTimer != null) {
				control.fadeTimer.cancel();
				control.fadeTimer = null;
			}
			if (control.delayTimer != null) {
				control.delayTimer.cancel();
				control.delayTimer = null;
			}
			control.mainView.flagPaint.setAlpha(0);
			break;
		// Cases 35, 36 and 38 dismiss a showing dialog and null its field, so the null checks
		// elsewhere treat it as gone.
		case 35:
			if (control.messageDialog != null && control.messageDialog.isShowing()) {
				control.messageDialog.dismiss();
				control.messageDialog = null;
			}
			if (control.modeDialog != null && control.modeDialog.isShowing()) {
				control.modeDialog.dismiss();
				control.modeDialog = null;
			}
			break;
		case 36:
			if (control.fileListDialog != null && control.fileListDialog.isShowing()) {
				control.fileListDialog.dismiss();
				control.fileListDialog = null;
			}
			break;
		case 38:
			if (control.copyingDialog != null && control.copyingDialog.isShowing()) {
				control.copyingDialog.dismiss();
				control.copyingDialog = null;
			}
			break;
		case 40:
			control.showInternetStreamingDialog();
			break;
		// Outside preset mode 2, only labels whose presetVisible flag is true are kept. For
		// example, flags {true,false,true} keep labels 0 and 2. presetLabels must be at least as
		// long as presetVisible. Mode 2 keeps every label.
		case 41:
			control.presetList.clear();
			if (RemoteControlView.presetMode != 2) {
				for (control.listIndex = 0; control.listIndex < control.mainView.presetVisible.length; control.listIndex++) {
					if (control.mainView.presetVisible[control.listIndex])
						control.presetList.add(RemoteControlView.presetLabels.get(control.listIndex));
				}
			} else {
				control.presetList.addAll(RemoteControlView.presetLabels);
			}
			control.showPresetListDialog();
			break;
		// Entries gathered here reach presetList when case 13 runs with arg1 3.
		case 42:
			RemoteControlView.presetEntries.add(msg.getData().getString("add_msgs"));
			RemoteControlView.presetEntryCount++;
			break;
		case 46:
			control.showSleepPowerOffDialog();
			break;
		// arg1 0 with arg2 1 stops and drops the connector, and case 2 or case 70 will build a new
		// one. arg2 2 only logs. arg1 1 relays event 1 with arg2 as minor, only for arg2 2 or 255.
		case 51:// MESSAGE_BLUETOOTH_PROFILE_MANAGEMENT
			if (control.debugEnabled)
				Log.d(control.logTag,
						"MESSAGE_BLUETOOTH_PROFILE_MANAGEMENT: arg1="
								+ msg.arg1 + ", arg2=" + msg.arg2);
			if (msg.arg1 == 0) {
				if (msg.arg2 == 1) {
					if (control.connectionManager != null) {
						control.connectionManager.stop();
						control.connectionManager = null;
						if (control.debugEnabled)
							Log.i(control.brandName, "AudioConService Released");
					}
				} else if (msg.arg2 == 2) {
					Log.i(control.brandName, "Can't handle A2DP Profile. Now");
				}
			} else if (msg.arg1 == 1) {
				if (msg.arg2 == 2) {
					control.relayEventWithExtra(1, 2, 0);
				} else if (msg.arg2 == 255) {
					control.relayEventWithExtra(1, 255, 0);
				}
			}
			break;
		// The AudioManager is fetched each time, and focus is requested with the listener kept on
		// MainControl.
		case 52:
			control.audioManager = (AudioManager) control.getSystemService(Context.AUDIO_SERVICE);
			// Requests permanent focus on the music stream.
			control.audioManager.requestAudioFocus(control.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			break;
		// Refreshes all eight PlayListControl adapters that exist, and only while MainControl
		// holds a PlayListControl.
		case 55:// MESSAGE_MEDIA_PLAY_COMPLETION
			if (MainControl.playListControl != null) {
				if (PlayListControl.artistSongAdapter != null)
					PlayListControl.artistSongAdapter.notifyDataSetChanged();
				if (PlayListControl.albumSongAdapter != null)
					PlayListControl.albumSongAdapter.notifyDataSetChanged();
				if (PlayListControl.albumListAdapter != null)
					PlayListControl.albumListAdapter.notifyDataSetChanged();
				if (PlayListControl.playlistTrackAdapter != null)
					PlayListControl.playlistTrackAdapter.notifyDataSetChanged();
				if (PlayListControl.artistAdapter != null)
					PlayListControl.artistAdapter.notifyDataSetChanged();
				if (PlayListControl.albumAdapter != null)
					PlayListControl.albumAdapter.notifyDataSetChanged();
				if (PlayListControl.songAdapter != null)
					PlayListControl.songAdapter.notifyDataSetChanged();
				if (PlayListControl.playlistAdapter != null)
					PlayListControl.playlistAdapter.notifyDataSetChanged();
				if (control.debugEnabled)
					Log.i(control.logTag, "mhandler message: MESSAGE_MEDIA_PLAY_COMPLETION");
			}
			break;
		// Only arg1 values 1 and 0 relay. Each becomes the extra value of event 0,10. Other values
		// do nothing.
		case 56:
			if (msg.arg1 == 1) {
				control.relayEventWithExtra(0, 10, 1);
			} else if (msg.arg1 == 0) {
				control.relayEventWithExtra(0, 10, 0);
			}
			break;
		case 57:
			control.showPowerOffDialog();
			break;
		// Hides the overlay without removing it from its layout.
		case 58:
			if (control.overlayView != null)
				control.overlayView.setVisibility(View.GONE);
			break;
		// Rebuilds presetList with the same visibility filter as case 41. It runs only with
		// presets enabled and at least one label, and notifies the adapter only while the preset
		// dialog is showing.
		case 59:// MESSAGE_PRESET_LIST_REFRESH
			if (control.debugEnabled)
				Log.i(control.logTag, "mhandler: MESSAGE_PRESET_LIST_REFRESH");
			if (control.mainView != null && RemoteControlView.presetEnabled
					&& RemoteControlView.presetLabels.size() > 0) {
				control.presetList.clear();
				for (control.listIndex = 0; control.listIndex < control.mainView.presetVisible.length; control.listIndex++) {
					if (control.mainView.presetVisible[control.listIndex])
						control.presetList.add(RemoteControlView.presetLabels.get(control.listIndex));
				}
				if (control.presetDialog != null && control.presetDialog.isShowing()
						&& control.presetListAdapter != null)
					control.presetListAdapter.notifyDataSetChanged();
			}
			break;
		// Closes the file list (7) and preset (30) dialogs, then sends what=1 to PlayListControl's
		// handler when that handler exists.
		case 60:
			if (control.fileListDialog != null && control.fileListDialog.isShowing())
				control.closeDialog(7);
			if (control.presetDialog != null && control.presetDialog.isShowing())
				control.closeDialog(30);
			Message playListMessage = new Message();
			playListMessage.what = 1;
			if (PlayListControl.msgHandler != null)
				PlayListControl.msgHandler.sendMessage(playListMessage);
			break;
		// Started with 1500 ms and 500 ms, and it gets this handler.
		case 61:
			new VolumeRestoreTimer(this, 1500L, 500L).start();
			break;
		// Shows the splash, then after 1 s posts message 6 with the current failCode. Case 6
		// dismisses that splash and stores the same code back.
		case 62:
			control.showConnectingSplashDialog();
			Message failMessage = control.mainHandler.obtainMessage(6);
			Bundle bundle = new Bundle();
			bundle.putInt("SPP_CONNECTION_FAIL_CODE", control.failCode);
			failMessage.setData(bundle);
			control.mainHandler.sendMessageDelayed(failMessage, 1000L);
			Log.i(control.logTag, "Send Fail Msg");
			break;
		// Clears the selected list position before the settings dialog opens, as case 1 does
		// before closing the connect dialog.
		case 63:
			MainControl.selectedIndex = -1;
			control.showSettingDialog();
			break;
		case 64:
			PlayListControl.saved_list_type = 0;
			break;
		// The app ids and names must stay the same length. On a mismatch both are cleared, which
		// forces loadMusicList instead of showing the dialog.
		case 65:
			if (control.appIds.size() != control.appNames.size()) {
				control.appNames.clear();
				control.appIds.clear();
			}
			if (control.appNames.size() == 0)
				control.loadMusicList();
			else
				control.showInternetStreamingDialog();
			break;
		// Restores the last playback state. The four lists come from default SharedPreferences as
		// JSON strings. Path, index, album id, list type and names come from control.callback.
		case 66:// load control.mainView's data
				// (last used)
			if (control.debugEnabled)
				Log.e(control.logTag, "Message, MESSAGE_LOAD_MUSIC_PLAYER_DATA");
			final SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(control);
			sharedPrefs.edit();

			final String arrayArtist = sharedPrefs.getString(
					"LAST_USED_ARTIST_LIST", null);
			final String arrayAlbum = sharedPrefs.getString(
					"LAST_USED_ALBUM_LIST", null);
			final String arraySong = sharedPrefs.getString(
					"LAST_USED_SONG_LIST", null);
			final String arrayPath = sharedPrefs.getString(
					"LAST_USED_PATH_LIST", null);

			control.mainView.currentPath = control.callback.getString(control,
					"PATH_OF_LAST_PLAYED_SONG");
			control.mainView.positionIndex = control.callback.getInt(control,
					"INDEX_OF_LAST_PLAYED_SONG");
			control.mainView.titleText.selectedIndex = control.mainView.positionIndex;

			RemoteControlView.currentAlbumId = control.callback.getLong(control,
					"LAST_USED_ALBUM_ID");
			// When no album art is found for the saved album id, the view's default art is shown
			// instead.
			RemoteControlView.currentArt = control.mainView
					.getAlbumArt(RemoteControlView.currentAlbumId);
			if (RemoteControlView.currentArt != null)
				control.mainView.layout.artSlot.bitmap = RemoteControlView.currentArt;
			else
				control.mainView.layout.artSlot.bitmap = control.mainView.defaultAlbumArt;

			PlayListControl.saved_list_type = control.callback.getInt(control,
					"LAST_USED_LIST_TYPE");
			PlayListControl.savedArtistName = control.callback.getString(control,
					"LAST_USED_ARTIST_NAME");
			PlayListControl.savedAlbumName = control.callback.getString(control,
					"LAST_USED_ALBUM_NAME");
			PlayListControl.savedPlaylistName = control.callback.getString(control,
					"LAST_USED_PLAYLIST_NAME");
			PlayListControl.savedPlaylistId = control.callback.getString(control,
					"LAST_USED_PLAYLIST_ID");
			if (control.debugEnabled)
				Log.i(control.logTag,
						"Load ArtistName: "
								+ PlayListControl.savedArtistName);
			if (control.debugEnabled)
				Log.i(control.logTag,
						"Load SavedAlbumName: "
								+ PlayListControl.savedAlbumName);
			if (control.debugEnabled)
				Log.i(control.logTag,
						"Load SavedPlayListName: "
								+ PlayListControl.savedPlaylistName);
			if (control.debugEnabled)
				Log.i(control.logTag,
						"Load SavedPlayListId: "
								+ PlayListControl.savedPlaylistId);
			// Each list is cleared before parsing, so malformed JSON leaves it empty, while a
			// missing key leaves it as it was. Each element becomes a string through + "", so 42
			// is stored as "42".
			if (arrayArtist != null) {
				try {
					PlayListControl.savedNames.clear();
					JSONArray jsonArray = new JSONArray(arrayArtist);
					for (int i = 0; i < jsonArray.length(); i++) {
						PlayListControl.savedNames.add(jsonArray.get(i) + "");
					}
				} catch (JSONException e) {
					if (control.debugEnabled)
						Log.w(control.logTag, "Get ArrayArtistList Fail");
				}
			}
			if (arrayAlbum != null) {
				try {
					PlayListControl.savedIds.clear();
					JSONArray jsonArray = new JSONArray(arrayAlbum);
					for (int i = 0; i < jsonArray.length(); i++) {
						PlayListControl.savedIds.add(jsonArray.get(i) + "");
					}
				} catch (JSONException e) {
					if (control.debugEnabled)
						Log.w(control.logTag, "Get ArrayAlbumList Fail");
				}
			}
			if (arraySong != null) {
				try {
					PlayListControl.savedSongs.clear();
					JSONArray jsonArray = new JSONArray(arraySong);
					for (int i = 0; i < jsonArray.length(); i++) {
						PlayListControl.savedSongs.add(jsonArray.get(i) + "");
					}
				} catch (JSONException e) {
					if (control.debugEnabled)
						Log.w(control.logTag, "Get ArraySongList Fail");
				}
			}
			if (arrayPath != null) {
				try {
					PlayListControl.savedPaths.clear();
					JSONArray jsonArray = new JSONArray(arrayPath);
					for (int i = 0; i < jsonArray.length(); i++) {
						PlayListControl.savedPaths.add(jsonArray.get(i) + "");
					}
				} catch (JSONException e) {
					if (control.debugEnabled)
						Log.w(control.logTag, "Get ArrayPathList Fail");
				}
			}
			// Needs MainControl.playListControl to be non-null. Unlike case 55, this case does not
			// check it.
			MainControl.playListControl.setSavedState(PlayListControl.saved_list_type,
					PlayListControl.savedArtistName,
					PlayListControl.savedAlbumName,
					PlayListControl.savedPlaylistName,
					PlayListControl.savedPlaylistId);
			control.mainView.titleText.songList.clear();
			control.mainView.titleText.songList
					.addAll(PlayListControl.savedSongs);
			control.mainView.titleText.pathList.clear();
			control.mainView.titleText.pathList
					.addAll(PlayListControl.savedPaths);

			// The list type chooses which title lists get the saved names and ids. Types 2 and 10
			// fill the playlist lists, 7 the album lists and 5 the plain name and id lists. Any
			// other type fills only the song and path lists.
			switch (PlayListControl.saved_list_type) {
			default:
				break;
			case 2:
				control.mainView.titleText.playlistNameList.clear();
				control.mainView.titleText.playlistNameList
						.addAll(PlayListControl.savedNames);
				control.mainView.titleText.playlistIdList.clear();
				control.mainView.titleText.playlistIdList
						.addAll(PlayListControl.savedIds);
				break;
			case 5:
				control.mainView.titleText.nameList.clear();
				control.mainView.titleText.nameList
						.addAll(PlayListControl.savedNames);
				control.mainView.titleText.idList.clear();
				control.mainView.titleText.idList
						.addAll(PlayListControl.savedIds);
				// selectedIndex was set from the saved position above, so that position must fall
				// inside both saved song and path lists.
				control.mainView.titleText.selectedSong = PlayListControl.savedSongs
						.get(control.mainView.titleText.selectedIndex);
				control.mainView.titleText.selectedPath = PlayListControl.savedPaths
						.get(control.mainView.titleText.selectedIndex);
				break;
			case 7:
				control.mainView.titleText.albumNameList.clear();
				control.mainView.titleText.albumNameList
						.addAll(PlayListControl.savedNames);
				control.mainView.titleText.albumIdList.clear();
				control.mainView.titleText.albumIdList
						.addAll(PlayListControl.savedIds);
				break;
			case 10:
				control.mainView.titleText.playlistNameList.clear();
				control.mainView.titleText.playlistNameList
						.addAll(PlayListControl.savedNames);
				control.mainView.titleText.playlistIdList.clear();
				control.mainView.titleText.playlistIdList
						.addAll(PlayListControl.savedIds);
				break;
			}
			// Loads the last song only when a non-empty path was saved. FileNotFoundException
			// falls under the IOException branch, and failures are only logged.
			if (control.mainView.currentPath != null
					&& !control.mainView.currentPath.isEmpty()) {
				try {
					RemoteControlView.mediaPlayer.reset();
					FileInputStream playerInStream = new FileInputStream(
							control.mainView.currentPath);
					final FileDescriptor playerFileDescriptor = playerInStream
							.getFD();
					RemoteControlView.mediaPlayer
							.setDataSource(playerFileDescriptor);
					// The player keeps its own copy of the descriptor.
					playerInStream.close();
					RemoteControlView.mediaPlayer.prepare();
					// Duration is kept in whole seconds, so 215400 ms becomes 215.
					control.mainView.durationSeconds = RemoteControlView.mediaPlayer
							.getDuration() / 1000;
					// The view plays on from the saved queue position and shows the song's title.
					control.mainView.setSongIndex(control.mainView.positionIndex);
					control.mainView.readSongInfo(control.mainView.currentPath);
				} catch (IllegalStateException e) {
					if (control.debugEnabled)
						Log.w(control.logTag,
								"In MainControl, IllegalStateException.");
					e.printStackTrace();
				} catch (IOException e) {
					if (control.debugEnabled)
						Log.w(control.logTag, "In MainControl, IOException.");
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					if (control.debugEnabled)
						Log.w(control.logTag,
								"In MainControl, IllegalArgumentExceptione.");
					e.printStackTrace();
				}
			}
			break;
		// Starts the feature-state timer (1500 ms, 200 ms) only while none is stored on the view.
		case 67:
			if (control.mainView.featureStateTimer == null) {
				control.mainView.featureStateTimer = new FeatureStateTimer(this, 1500L, 200L);
				control.mainView.featureStateTimer.start();
			}
			break;
		// Counts bonded supported devices as case 2 does, then picks the dialog. With none, the
		// connect dialog closes and the connect-to-receiver dialog opens. With some and presets
		// disabled, dialog 39 closes and the connect dialog opens. With some and presets enabled,
		// only dialog 39 closes.
		case 68:
			if (control.debugEnabled)
				Log.i(control.logTag, "Msg: Check Paired Device");
			control.pairedDeviceCount = 0;
			Set<BluetoothDevice> pairedDevices = control.bluetoothAdapter.getBondedDevices();
			if (pairedDevices.size() > 0) {
				MainControl.pairedAddresses.clear();
				MainControl.deviceList.clear();
				for (BluetoothDevice device : pairedDevices) {
					if (control.isSupportedDevice(device)) {
						MainControl.pairedAddresses.add(device.getAddress());
						MainControl.deviceList.add(device.getName());
						control.pairedDeviceCount++;
					}
				}
			}
			if (control.mainMenuDialog != null && control.mainMenuDialog.isShowing()) {
				control.menuItems.clear();
				if (control.pairedDeviceCount > 0)
					control.menuItems.add(UiResources.pairedAvrsLabels[(int) UiResources.sharedSettings[1]]);
				control.menuItems.add(UiResources.scanVerbLabels[(int) UiResources.sharedSettings[1]]);
				control.menuItems.add(UiResources.settingsLabels[(int) UiResources.sharedSettings[1]]);
				if (RemoteControlView.presetEnabled)
					control.menuItems.add(UiResources.selectPresetLabels[(int) UiResources.sharedSettings[1]]);
				control.menuItems.add(UiResources.closeLabels[(int) UiResources.sharedSettings[1]]);
				control.menuAdapter.notifyDataSetChanged();
			}
			if (control.pairedDeviceCount == 0 && control.connectDialog != null)
				control.closeDialog(1);
			if (control.connectDialog != null && control.connectDialog.isShowing())
				control.connectAdapter.notifyDataSetChanged();
			if (!RemoteControlView.presetEnabled && control.pairedDeviceCount > 0) {
				control.closeDialog(39);
				control.showConnectDialog();
				break;
			}
			if (control.pairedDeviceCount == 0)
				control.showConnectToAvrDialog();
			else
				control.closeDialog(39);
			break;
		// Runs only when MainControl holds a configuration, and flags that the language changed.
		// Unlisted languages fall back to 1 for both values. For example, "de" gives 5 and 5, and
		// "pl" gives 8 even though it is tested after "it" with 9.
		case 69:
			if (MainControl.configuration != null) {
				control.flagLanguageChanged = true;
				Locale locale = MainControl.configuration.locale;
				if (control.debugEnabled)
					Log.i(control.logTag, "Phone Display language : " + locale);
				// languageIndex selects the label arrays and manualLanguage is kept separately. ko,
				// en and tr share languageIndex 1, tr alone gets manualLanguage 13, and ja gets
				// languageIndex 2 with manualLanguage 1.
				if (locale.getLanguage().equalsIgnoreCase("ko")) {
					control.languageIndex = 1;
					control.manualLanguage = 1;
				} else if (locale.getLanguage().equalsIgnoreCase("en")) {
					control.languageIndex = 1;
					control.manualLanguage = 1;
				} else if (locale.getLanguage().equalsIgnoreCase("ja")) {
					control.languageIndex = 2;
					control.manualLanguage = 1;
				} else if (locale.getLanguage().equalsIgnoreCase("zh")) {
					control.languageIndex = 3;
					control.manualLanguage = 3;
				} else if (locale.getLanguage().equalsIgnoreCase("es")) {
					control.languageIndex = 4;
					control.manualLanguage = 4;
				} else if (locale.getLanguage().equalsIgnoreCase("de")) {
					control.languageIndex = 5;
					control.manualLanguage = 5;
				} else if (locale.getLanguage().equalsIgnoreCase("pt")) {
					control.languageIndex = 6;
					control.manualLanguage = 6;
				} else if (locale.getLanguage().equalsIgnoreCase("fr")) {
					control.languageIndex = 7;
					control.manualLanguage = 7;
				} else if (locale.getLanguage().equalsIgnoreCase("it")) {
					control.languageIndex = 9;
					control.manualLanguage = 9;
				} else if (locale.getLanguage().equalsIgnoreCase("nl")) {
					control.languageIndex = 10;
					control.manualLanguage = 10;
				} else if (locale.getLanguage().equalsIgnoreCase("pl")) {
					control.languageIndex = 8;
					control.manualLanguage = 8;
				} else if (locale.getLanguage().equalsIgnoreCase("ru")) {
					control.languageIndex = 11;
					control.manualLanguage = 11;
				} else if (locale.getLanguage().equalsIgnoreCase("sv")) {
					control.languageIndex = 12;
					control.manualLanguage = 12;
				} else if (locale.getLanguage().equalsIgnoreCase("tr")) {
					control.languageIndex = 1;
					control.manualLanguage = 13;
				} else {
					control.languageIndex = 1;
					control.manualLanguage = 1;
				}
				if (control.debugEnabled)
					Log.i(control.logTag, "Changed Phone Display language, locale_index = "
							+ control.languageIndex);
				if (control.debugEnabled)
					Log.i(control.logTag, "Changed manual Language: " + control.manualLanguage);
				// Menu labels elsewhere in this handler are indexed by sharedSettings[1], so it is
				// kept equal to languageIndex.
				UiResources.sharedSettings[1] = control.languageIndex;
			}
			break;
		// msg.obj must be the A2DP device to check.
		case 70:// MESSAGE_CHECK_A2DP_CONNECTION
			if (control.debugEnabled)
				Log.d(control.logTag, "mHandler, MESSAGE_CHECK_A2DP_CONNECTION");
			if (control.a2dpProfile != null) {
				final BluetoothDevice a2dp_connected_device = (BluetoothDevice) msg.obj;
				if (control.debugEnabled)
					Log.d(control.logTag, "mHandler, check_a2dp_conn: "
							+ a2dp_connected_device.getName());
				// State 2 is BluetoothProfile.STATE_CONNECTED. The SPP link is started only when
				// A2DP is connected and no SPP link or attempt exists. This needs msg.obj to be a
				// BluetoothDevice.
				if (control.a2dpProfile.getConnectionState(a2dp_connected_device) == 2
						&& !MainControl.sppConnected && !MainControl.isConnecting) {
					// When removeStaleMessages is set, this drops every pending what=70 message in
					// mainHandler's queue.
					if (control.removeStaleMessages)
						control.mainHandler.removeMessages(70);
					// Case 51 may have released the connection manager; it is built anew as in case 2.
					if (control.connectionManager == null)
						control.connectionManager = new BluetoothConnector(control,
								control.mainHandler, control.mainView);

					control.connectionManager
							.connectToDevice(a2dp_connected_device);
					// isConnecting is set before the splash timer starts, so any later message 70
					// fails the test above until case 0 or case 6 clears it.
					control.connectionManager.connectionType = 1;
					MainControl.isConnecting = true;
					A2dpConnectSplashTimer a2dpSplashTimer = new A2dpConnectSplashTimer(this, 50L, 50L);
					a2dpSplashTimer.start();
				}
			} else {
				if (control.debugEnabled)
					Log.w(control.logTag, "mBluetoothA2DP is null.");
			}
			break;
		// Unknown message numbers are only logged in debug mode and otherwise ignored.
		default:
			if (control.debugEnabled)
				Log.w(control.logTag, "Message was not handled In mHnadler");
		}

	}
}
