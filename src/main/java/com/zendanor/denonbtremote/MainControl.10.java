package com.zendanor.denonbtremote;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import activity.PermissionRequester;
import content.PermissionChecker;
import app.resources.UiResources;

/**
 * The main screen. It owns the dialogs, the A2DP profile proxy and the broadcast receivers, and
 * releases them in onStop and onDestroy.
 */
public class MainControl extends Activity implements UiResources, View.OnClickListener {

	public static Context appContext;
	private BluetoothProfile.ServiceListener profileListener;
	AlertDialog alertDialog;
	AlertDialog errorDialog;
	AlertDialog confirmDialog;
	AlertDialog confirmDialog2;
	AlertDialog exitDialog;
	AlertDialog confirmDialog3;
	AlertDialog infoDialog;
	AlertDialog modeDialog;
	AlertDialog connectDialog;
	AlertDialog brightnessDialog;
	AlertDialog balanceDialog;
	TextView fileNumberText;
	AlertDialog standbyDialog;
	AlertDialog displayDialog;
	AlertDialog storageDialog;
	AlertDialog startupDialog;
	AlertDialog tunerDialog;
	AlertDialog sourceDialog;
	AlertDialog exitDialog2;
	AlertDialog connectingSplashDialog;
	AlertDialog connectFailDialog;
	AlertDialog settingsDialog;
	AlertDialog dabScanDialog;
	AlertDialog wifiDialog;
	AlertDialog aboutDialog;
	AlertDialog aboutDialog2;
	AlertDialog listDialog;
	TelephonyManager telephonyManager;
	AlertDialog fileListDialog;
	AlertDialog presetDialog;
	AlertDialog copyingDialog;
	AlertDialog groupDialog;
	AlertDialog copyProgressDialog;

	/**
	 * Holds up to 10 open dialog ids; dialogCount is how many entries are in use.
	 */
	int[] dialogStack = new int[10];
	int dialogCount = 0;
	int lastDialogIndex = -1;

	BluetoothAdapter bluetoothAdapter;
	BluetoothA2dp a2dpProfile;

	RemoteControlView mainView;

	int languageIndex = 0;
	String logTag;
	boolean debugEnabled;

	BroadcastReceiver mediaReceiver;
	BroadcastReceiver bluetoothReceiver;

	private TelephonyCallStateListener phoneStateCallback;

	final Handler mainHandler;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Showing dialogs are dismissed before super.onDestroy() so their windows do not outlive
		// the activity.
		if (connectFailDialog != null && connectFailDialog.isShowing())
			connectFailDialog.dismiss();
		if (connectDialog != null && connectDialog.isShowing())
			connectDialog.dismiss();
		// Receivers are nulled after unregistering, so a later pass cannot unregister them again,
		// which would throw IllegalArgumentException.
		if (bluetoothReceiver != null) {
			unregisterReceiver(bluetoothReceiver);
			bluetoothReceiver = null;
		}
		if (mediaReceiver != null) {
			unregisterReceiver(mediaReceiver);
			mediaReceiver = null;
		}
		super.onDestroy();
		if (debugEnabled)
			Log.i(logTag, "onDestroy(), isFinishing? " + isFinishing());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first returns a non-zero source mode to 0; only from mode 0 does it ask to exit.
		// Returning true consumes the key, so the activity is never finished directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (RemoteControlView.sourceMode != 0) {
				RemoteControlView.sourceMode = 0;
				mainView.postInvalidate();
			} else if (mainView != null) { // main view
				showExitDialog();
			}
			return true;
		}
		// The local volume counter follows the key only while music plays and stays within
		// 0..maxVolume. For example, at maxVolume it does not go higher. The key still reaches
		// super, so the system changes the stream volume as well.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (mainView.audioManager.isMusicActive()
					&& RemoteControlView.volumeLevel < mainView.maxVolume)
				RemoteControlView.volumeLevel++;
			if (debugEnabled)
				Log.i(logTag, "Avolume Up: " + RemoteControlView.volumeLevel);
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (mainView.audioManager.isMusicActive()
					&& RemoteControlView.volumeLevel > 0)
				RemoteControlView.volumeLevel--;
			if (debugEnabled)
				Log.i(logTag, "Avolume Down: " + RemoteControlView.volumeLevel);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 2:
			showInternetStreamingDialog();
			break;
		case 3:
			lastDialogIndex = 2;
			openDialog(2);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (debugEnabled)
			Log.i(logTag, "onPause()");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Cleared on every preparation, so the menu always shows empty.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Permission requests form a chain: storage (1001), phone state (1002), then BLUETOOTH_CONNECT
	 * (1003, API 31 and up). Each granted result checks the next missing permission and returns
	 * after asking, so only one request is pending at a time.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Below API 23 permissions are granted at install, so there is no result to handle.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		switch (requestCode) {
		case 1001: {
			// An empty result array means the request was interrupted, and it counts as a denial.
			if (grantResults.length <= 0
					|| grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				// The storage permission depends on the API level: WRITE_EXTERNAL_STORAGE below
				// 29, READ_MEDIA_AUDIO from 33, READ_EXTERNAL_STORAGE in between.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
					showPermissionDeniedDialog(storagePermissionMessages[languageIndex], this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
				else if (Build.VERSION.SDK_INT >= 33) {
					showPermissionDeniedDialog(storagePermissionMessages[languageIndex], this,
							Manifest.permission.READ_MEDIA_AUDIO);
				} else
					showPermissionDeniedDialog(storagePermissionMessages[languageIndex], this,
							Manifest.permission.READ_EXTERNAL_STORAGE);
				break;
			}
			// Close the old cursor before replacing it, or it stays open.
			if (mainView.titleText.cursor != null)
				mainView.titleText.cursor.close();

			mainView.titleText.cursor = appContext.getContentResolver().query(
					android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					mainView.titleText.queryColumns, null, null, null);
			// Song indexes restart at 0 because the list is rebuilt from the new cursor.
			SongList.updateLock = 0;
			SongList.titleIndex = 0;
			SongList.albumIndex = 0;
			mainView.titleText.updateSongList2();

			// Flags are reallocated only when the song count changed, and a reallocation resets
			// every flag to 0.
			if (RemoteControlView.autoCheckFlags.length != SongList.songCount)
				RemoteControlView.autoCheckFlags = new int[SongList.songCount];

			// Storage is granted; continue the chain with phone state, then BLUETOOTH_CONNECT.
			if (PermissionChecker.a(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
				if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
					showPermissionRationaleDialog(mediaControlPermissionMessages[0], this,
							Manifest.permission.READ_PHONE_STATE, 1002);
				} else {
					PermissionRequester.d(this,
							new String[] { Manifest.permission.READ_PHONE_STATE },
							1002);
				}
				return;
			}

			if (Build.VERSION.SDK_INT >= 31
					&& PermissionChecker.a(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
				// if Android 12 or above
				if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
					showPermissionRationaleDialog(callStatusPermissionMessages[0], this,
							Manifest.permission.BLUETOOTH_CONNECT, 1003);
				} else {
					PermissionRequester.d(this,
							new String[] { Manifest.permission.BLUETOOTH_CONNECT },
							1003);
				}
				return;
			}

			break;
		}
		case 1002: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				{

					if (Build.VERSION.SDK_INT >= 31) {
						// The null check keeps the call-state callback from being registered twice
						// when this result arrives again.
						if (telephonyManager == null) {
							telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
							telephonyManager.registerTelephonyCallback(
									getMainExecutor(), phoneStateCallback);
						}
						if (PermissionChecker.a(this,
								Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
							// if Android 12 or above
							if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
								showPermissionRationaleDialog(callStatusPermissionMessages[0],
										this, Manifest.permission.BLUETOOTH_CONNECT, 1003);
							} else {
								PermissionRequester.d(
										this,
										new String[] { Manifest.permission.BLUETOOTH_CONNECT },
										1003);
							}
							return;
						}
					}

					// Same storage rule as request 1001; the request is made only if storage is
					// still missing.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
						if (PermissionChecker.a(this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								showPermissionRationaleDialog(storagePermissionMessages[languageIndex],
										this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1001);
							} else {
								PermissionRequester
										.d(this,
												new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
												1001);
							}
							return;
						}
					} else if (Build.VERSION.SDK_INT >= 33) {
						// for Android 13 and above
						if (PermissionChecker.a(this,
								Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
								showPermissionRationaleDialog(storagePermissionMessages[languageIndex],
										this, Manifest.permission.READ_MEDIA_AUDIO, 1001);
							} else {
								PermissionRequester
										.d(this,
												new String[] { Manifest.permission.READ_MEDIA_AUDIO },
												1001);
							}
							return;
						}
					} else {
						if (PermissionChecker.a(this,
								Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
								showPermissionRationaleDialog(storagePermissionMessages[languageIndex],
										this, Manifest.permission.READ_EXTERNAL_STORAGE, 1001);
							} else {
								PermissionRequester
										.d(this,
												new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
												1001);
							}
							return;
						}
					}

				}

			} else {
				// A phone-state denial ends the chain, and storage is not asked for from here.
				showPermissionDeniedDialog(mediaControlPermissionMessages[0], this,
						Manifest.permission.READ_PHONE_STATE);
				return;
			}

		}
			break;
		case 1003: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Message 2 is posted before the remaining checks, so it is sent even when another
				// request follows.
				Message msg = mainHandler.obtainMessage(2);
				mainHandler.sendMessage(msg);

				if (PermissionChecker.a(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
					if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
						showPermissionRationaleDialog(mediaControlPermissionMessages[0], this,
								Manifest.permission.READ_PHONE_STATE, 1002);
					} else {
						PermissionRequester.d(this,
								new String[] { Manifest.permission.READ_PHONE_STATE },
								1002);
					}
					return;
				}

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					if (PermissionChecker.a(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showPermissionRationaleDialog(storagePermissionMessages[languageIndex], this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE, 1001);
						} else {
							PermissionRequester
									.d(this,
											new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
											1001);
						}
						return;
					}
				} else if (Build.VERSION.SDK_INT >= 33) {
					// for Android 13 and above
					if (PermissionChecker.a(this,
							Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
							showPermissionRationaleDialog(storagePermissionMessages[languageIndex], this,
									Manifest.permission.READ_MEDIA_AUDIO, 1001);
						} else {
							PermissionRequester
									.d(this,
											new String[] { Manifest.permission.READ_MEDIA_AUDIO },
											1001);
						}
						return;
					}
				} else {
					if (PermissionChecker.a(this,
							Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
							showPermissionRationaleDialog(storagePermissionMessages[languageIndex], this,
									Manifest.permission.READ_EXTERNAL_STORAGE, 1001);
						} else {
							PermissionRequester
									.d(this,
											new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
											1001);
						}
						return;
					}
				}
			} else {
				// A BLUETOOTH_CONNECT denial ends the chain.
				showPermissionDeniedDialog(callStatusPermissionMessages[0], this,
						Manifest.permission.BLUETOOTH_CONNECT);
				return;
			}

		}
			break;

		}
	}

	@Override
	protected void onRestart() {
		if (debugEnabled)
			Log.i(logTag,
					"onRestart: "
							+ Settings.System.getInt(getContentResolver(),
									Settings.System.ACCELEROMETER_ROTATION, 0));
		super.onRestart();
		// On API 31 and up without BLUETOOTH_CONNECT, the A2DP proxy is not requested.
		if (Build.VERSION.SDK_INT >= 31) {
			if (PermissionChecker.a(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
				return;
			}
		}
		if (debugEnabled)
			Log.i(logTag, "onRestart(), mBluetoothA2DP: " + a2dpProfile
					+ ", mBluetoothAdapter: " + bluetoothAdapter);
		// The proxy is only requested again after onStop released it; an existing listener is
		// reused.
		if (a2dpProfile == null && bluetoothAdapter != null) {
			if (profileListener == null)
				profileListener = new A2dpServiceListener(this);
			else if (debugEnabled)
				Log.i(logTag, "mProfileListener is not null => "
						+ profileListener);
			bluetoothAdapter.getProfileProxy(this, profileListener,
					BluetoothProfile.A2DP);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (debugEnabled)
			Log.i(logTag, "onResume()");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (debugEnabled)
			Log.i(logTag, "onStop(), mBluetoothA2DP(Proxy): " + a2dpProfile
					+ ", mBluetoothAdapter: " + bluetoothAdapter);
		// Releases the proxy taken in onRestart. Nulling a2dpProfile and profileListener lets the
		// next onRestart request a fresh proxy with a new listener.
		if (a2dpProfile != null && bluetoothAdapter != null) {
			if (debugEnabled)
				Log.i(logTag, "closeProfileProxy, profile: " + BluetoothProfile.A2DP);
			bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
			a2dpProfile = null;

			profileListener = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Dismisses and drops the dialog for the given id, then pops one entry off the dialog stack.
	 */
	public void closeDialog(int id) {
		switch (id) {
		case 1:
			if (connectDialog != null && connectDialog.isShowing())
				connectDialog.dismiss();
			connectDialog = null;
			break;
		case 2:
			if (aboutDialog != null && aboutDialog.isShowing())
				aboutDialog.dismiss();
			aboutDialog = null;
			if (aboutDialog2 != null)
				aboutDialog2.dismiss();
			aboutDialog2 = null;
			break;
		case 3:
			if (connectFailDialog != null && connectFailDialog.isShowing())
				connectFailDialog.dismiss();
			connectFailDialog = null;
			break;
		case 4:
			if (modeDialog != null && modeDialog.isShowing())
				modeDialog.dismiss();
			modeDialog = null;
			break;
		case 5:
			if (confirmDialog != null && confirmDialog.isShowing())
				confirmDialog.dismiss();
			confirmDialog = null;
			break;
		case 6:
			if (confirmDialog2 != null && confirmDialog2.isShowing())
				confirmDialog2.dismiss();
			confirmDialog2 = null;
			break;
		case 7:
			if (tunerDialog != null && tunerDialog.isShowing())
				tunerDialog.dismiss();
			tunerDialog = null;
			break;
		case 8:
			if (confirmDialog3 != null && confirmDialog3.isShowing())
				confirmDialog3.dismiss();
			confirmDialog3 = null;
			break;
		case 9:
			if (alertDialog != null && alertDialog.isShowing())
				alertDialog.dismiss();
			alertDialog = null;
			break;
		case 10:
			if (standbyDialog != null && standbyDialog.isShowing())
				standbyDialog.dismiss();
			standbyDialog = null;
			break;
		case 11:
			if (exitDialog2 != null && exitDialog2.isShowing())
				exitDialog2.dismiss();
			exitDialog2 = null;
			break;
		case 12:
			if (balanceDialog != null && balanceDialog.isShowing())
				balanceDialog.dismiss();
			balanceDialog = null;
			break;
		case 13:
			if (settingsDialog != null && settingsDialog.isShowing())
				settingsDialog.dismiss();
			settingsDialog = null;
			break;
		case 14:
			if (connectingSplashDialog != null && connectingSplashDialog.isShowing())
				connectingSplashDialog.dismiss();
			connectingSplashDialog = null;
			break;
		case 15:
			if (storageDialog != null && storageDialog.isShowing())
				storageDialog.dismiss();
			storageDialog = null;
			break;
		case 16:
			if (dabScanDialog != null && dabScanDialog.isShowing())
				dabScanDialog.dismiss();
			dabScanDialog = null;
			break;
		case 17:
			if (wifiDialog != null && wifiDialog.isShowing())
				wifiDialog.dismiss();
			wifiDialog = null;
			break;
		case 19:
			// The exit dialog is cleared and the timer started only if it was still showing.
			if (exitDialog != null && exitDialog.isShowing()) {
				exitDialog.dismiss();
				exitDialog = null;
				new MainTimeoutTimer(this, 10L, 10L).start();
			}
			break;
		case 27:
			if (infoDialog != null && infoDialog.isShowing())
				infoDialog.dismiss();
			infoDialog = null;
			break;
		case 29:
			if (listDialog != null && listDialog.isShowing())
				listDialog.dismiss();
			listDialog = null;
			break;
		case 30:
			if (sourceDialog != null && sourceDialog.isShowing())
				sourceDialog.dismiss();
			sourceDialog = null;
			break;
		case 31:
			if (fileListDialog != null && fileListDialog.isShowing())
				fileListDialog.dismiss();
			fileListDialog = null;
			break;
		case 32:
			if (displayDialog != null && displayDialog.isShowing())
				displayDialog.dismiss();
			displayDialog = null;
			break;
		// Closing the error dialog also closes the copying dialog (id 34).
		case 33:
			if (errorDialog != null && errorDialog.isShowing())
				errorDialog.dismiss();
			errorDialog = null;
			// falls through
		case 34:
			if (copyingDialog != null && copyingDialog.isShowing())
				copyingDialog.dismiss();
			copyingDialog = null;
			break;
		case 35:
			if (groupDialog != null && groupDialog.isShowing())
				groupDialog.dismiss();
			groupDialog = null;
			break;
		case 36:
			if (presetDialog != null && presetDialog.isShowing())
				presetDialog.dismiss();
			presetDialog = null;
			break;
		case 37:
			if (startupDialog != null && startupDialog.isShowing())
				startupDialog.dismiss();
			startupDialog = null;
			break;
		case 38:
			if (copyProgressDialog != null && copyProgressDialog.isShowing())
				copyProgressDialog.dismiss();
			copyProgressDialog = null;
			break;
		case 39:
			if (brightnessDialog != null && brightnessDialog.isShowing())
				brightnessDialog.dismiss();
			brightnessDialog = null;
			break;
		default:
			break;
		}
		// pop the dialog stack
		if (dialogCount > 0) {
			dialogStack[dialogCount] = 0;
			dialogCount--;
		}
	}

	/**
	 * Maps the system 12/24-hour setting to 1 for 12-hour, 2 for 24-hour, or 0 for any other
	 * value.
	 */
	public int getTimeDisplayMode() {
		try {
			int mode = Settings.System.getInt(getContentResolver(),
					android.provider.Settings.System.TIME_12_24);
			if (mode == 12) {
				return 1;
			}
			if (mode == 24) {
				return 2;
			}
			if (debugEnabled)
				Log.w(logTag, "Get Time Display mode Success, But neither 12 nor 24");
			return 0;
		} catch (Settings.SettingNotFoundException e) {
			if (debugEnabled)
				Log.w(logTag, "Get Time Display mode Failed");
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void onClick(View v) {

	}

}
