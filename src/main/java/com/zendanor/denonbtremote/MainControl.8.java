package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;

import com.zendanor.denonbtremote.AppCommon.Callback;
import com.zendanor.denonbtremote.AppCommon.UiResources;

public class MainControl extends Activity implements UiResources, View.OnClickListener {

	MenuItem SCENE;

	List items;

	Callback callback;
	/**
	 * Selected row shared by every list dialog in this class. A value of -1 means no row is
	 * checked.
	 */
	static int index = 0;
	
	public static  PlayListControl playListControl = new PlayListControl();

	boolean debugEnabled;
	String logTag;
	String brandName;


	BroadcastReceiver mediaReceiver;	
	BroadcastReceiver bluetoothReceiver;
	
	boolean keepSplashVisible;
	int languageIndex;
	
	DeviceState mainView;

	AudioManager audioManager;	
	AlarmManager alarmManager;	
	NotificationManager notificationManager;
	AudioManager.OnAudioFocusChangeListener focusListener;

	PendingIntent pendingIntent;

	/**
	 * Stack of codes for the open dialogs. Callers pre-increment dialogCount before writing, so
	 * slot 0 is never used and at most nine pushes fit before the array bound is hit.
	 */
	int[] dialogStack = new int[10];
	int dialogCount = 0;
	boolean discoveryEnabled = true;
	int lastDialogIndex = -1;
		
	List supportedModels = new ArrayList();


	SppConnectionManager audioConnectionService;
	AlertDialog bmpDisplayDialog;
	AlertDialog ecoDialog;

	AlertDialog balanceDialog;
	AlertDialog wifiDialog;
	int listIndex;

	ListView deviceList;

	List mediaModes;
	List appNames;
	List appIds;
	SelectableListAdapter selectableAdapter; 
	AppListAdapter2 simpleAdapter;
	static boolean languageReady = true;
	static byte[] commandBytes = new byte[4];
	static String selectedAddress = "";
	static String lastTitle = null;

	/**
	 * Sends command 0xB with the chosen mode index.
	 */
	public void sendModeCommand(int modeIndex) {
		sendCommand(0, 0xB, modeIndex);
	}

	/**
	 * Opens the mode list dialog. It does nothing while an earlier instance is still showing, so
	 * repeated taps cannot stack copies or push extra codes.
	 */
	final void showRadioModeDialog() {
		if (wifiDialog == null || !wifiDialog.isShowing()) {
			wifiDialog = new AlertDialog.Builder(this).create();
			wifiDialog.show();
			// setContentView comes after show() so the custom layout replaces the default content.
			// All the findViewById lookups below rely on it.
			wifiDialog.setContentView(R.layout.mode_dialog);

			int currentDialogIndex = ++dialogCount;
			dialogStack[currentDialogIndex] = 6;
						
			LinearLayout modeDialog = (LinearLayout) wifiDialog.findViewById(R.id.mode_dialog);			
			LinearLayout titleArea = (LinearLayout) wifiDialog.findViewById(R.id.title_area);
			ImageView imageView = (ImageView) wifiDialog.findViewById(R.id.dialog_icon);
			TextView textView = (TextView) wifiDialog.findViewById(R.id.title);
			// languageIndex indexes every text table from UiResources, so it must stay within
			// their bounds.
			textView.setText(modeTitle[languageIndex]);
			textView.setTypeface(mainView.defaultTypeface);
			LinearLayout dividerLine = (LinearLayout) wifiDialog.findViewById(R.id.title_line);
			ListView listView = (ListView) wifiDialog.findViewById(R.id.mode_list);


			String[] modeNames = getResources().getStringArray(R.array.Radio_Mode_List);

			mediaModes.clear();

			// Lists only the modes whose flag is set in bluetoothSelected. Rows therefore need not
			// match positions in modeNames, which must hold at least as many entries as
			// bluetoothSelected. This loop uses the listIndex field, so listIndex ends equal to
			// the flag count.
			for (listIndex = 0; listIndex < DeviceState.bluetoothSelected.length; listIndex++) {
				if (DeviceState.bluetoothSelected[listIndex]) {
					mediaModes.add(modeNames[listIndex]);
				}
			}

			// When discoveryEnabled was false, the flag is re-armed and the previous selection is
			// kept. Otherwise the selection is cleared to -1 so no row starts checked.
			if (!discoveryEnabled) {
				discoveryEnabled = true;
			} else {
				index = -1;
			}

			
			selectableAdapter = new SelectableListAdapter(this, this, R.layout.dialog_default_item, mediaModes);
			listView.setAdapter(selectableAdapter);
			// 1 is ListView.CHOICE_MODE_SINGLE.
			listView.setChoiceMode(1);
			listView.setItemChecked(index, true);
			listView.setOnItemClickListener(new MainControlListClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) wifiDialog.findViewById(R.id.bottom_area);
			TextView buttonText = (TextView) wifiDialog.findViewById(R.id.bt_text);
			buttonText.setText(okButtonText[languageIndex]);
			buttonText.setTypeface(mainView.defaultTypeface);
			Button okButton = (Button) wifiDialog.findViewById(R.id.bt_ok);
			okButton.setOnClickListener(new BandSelectClickListener(this));

			wifiDialog.setOnDismissListener(new MenuDismissListener(this));
			
			// Sizes are in reference pixels times displayScale, truncated to int. For example, 453
			// at scale 0.5 gives 226 px.
			modeDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * mainView.displayScale), (int) (332 * mainView.displayScale)));
			modeDialog.setBackgroundResource(R.drawable.popup_bg_04);

			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (92 * mainView.displayScale));
			layoutParams1.leftMargin = (int) (44 * mainView.displayScale);
			titleArea.setLayoutParams(layoutParams1);

			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) (45 * mainView.displayScale), (int) (45 * mainView.displayScale));
			layoutParams2.topMargin = (int) (35 * mainView.displayScale);
			imageView.setLayoutParams(layoutParams2);

			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams3.setMargins((int) (10 * mainView.displayScale), (int) (44 * mainView.displayScale), 0, 0);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (33 * mainView.displayScale));
			textView.setLayoutParams(layoutParams3);
			textView.setText(modeTitle[languageIndex]);
			textView.setPadding(0, (int) (-7 * mainView.displayScale), 0, 0);

			LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			layoutParams4.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
			dividerLine.setLayoutParams(layoutParams4);

			LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (135 * mainView.displayScale));
			layoutParams5.setMargins((int) (45 * mainView.displayScale), 0, (int) (46 * mainView.displayScale), 0);
			listView.setLayoutParams(layoutParams5);

			LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams6.setMargins((int) (25 * mainView.displayScale), (int) (12 * mainView.displayScale), (int) (26 * mainView.displayScale), (int) (26 * mainView.displayScale));
			bottomArea.setLayoutParams(layoutParams6);

			RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams7.addRule(RelativeLayout.CENTER_VERTICAL);
			buttonText.setLayoutParams(layoutParams7);
			buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * mainView.displayScale));

			RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams((int) (402 * mainView.displayScale), (int) (67 * mainView.displayScale));
			layoutParams8.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams8.addRule(RelativeLayout.CENTER_VERTICAL);
			okButton.setLayoutParams(layoutParams8);				
		}		
	}

	/**
	 * Accepts a device only if both tests pass. First, the first 8 characters of its address must
	 * match one of four prefixes. Second, the first 11 characters of its name must match the first
	 * or second supportedModels entry, ignoring case. supportedModels needs at least two entries,
	 * and the device name must be non-null.
	 */
	public boolean isSupportedDevice(BluetoothDevice remoteDevice) {		
		if (debugEnabled) {
			Log.d(logTag, "CheckConnectedDevice, devName: " + remoteDevice.getName());
		}				
		if ((remoteDevice.getAddress().substring(0, 8).equals("00:1F:47") 
				|| remoteDevice.getAddress().substring(0, 8).equals("08:EF:3B") || remoteDevice.getAddress().substring(0, 8).equals("C4:30:18") 
				|| remoteDevice.getAddress().substring(0, 8).equals("54:15:89"))
				&& (remoteDevice.getName().regionMatches(true, 0, (String) supportedModels.get(0), 0, 11) 
						|| remoteDevice.getName().regionMatches(true, 0, (String) supportedModels.get(1), 0, 11))) {
			return true;
		}
		return false;		
	}


	/**
	 * The prompt is not cancelable, so the user must press one of the two buttons.
	 */
	public void showSettingsPrompt( String message, final Context context, final String action) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainControl.this);
		alertDialogBuilder.setTitle(promptTitle[languageIndex]);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(promptPositiveText[languageIndex], new AppSettingsClickListener(this, context));
		alertDialogBuilder.setNegativeButton(promptNegativeText[languageIndex], new FinishOnClickListener(this));
		alertDialogBuilder.setCancelable(false);

		AlertDialog alertDialog1 = alertDialogBuilder.create();
		alertDialog1.show();
	}
	
	/**
	 * The later setCancelable(false) overrides the earlier true, so the positive button is the
	 * only way to close this prompt.
	 */
	public void showPermissionRequest( String message,final Context context, final String action, final int requestCode) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setTitle("Permission necessary");
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(android.R.string.yes, new PermissionRequestListener(this, context, action, requestCode));
		alertDialogBuilder.setCancelable(false);
		
		AlertDialog alertDialog1 = alertDialogBuilder.create();
		alertDialog1.show();
	}


	/**
	 * Opens the shortcut list. It does nothing while the previous instance is showing, but the
	 * dismiss listener is set again in either case.
	 */
	public void showAppShortcutDialog(int displayMode) {

		if (debugEnabled) {
			Log.i(logTag, "add_or_delete_app_shortcut_dialog: " + balanceDialog);
		}
		if (balanceDialog != null) {
			Log.i(logTag, "add_or_delete_app_shortcut_dialog.isShowing(): " + balanceDialog.isShowing());
		}
		if (balanceDialog==null || !balanceDialog.isShowing()) {
			balanceDialog = new AlertDialog.Builder(this).create();
			balanceDialog.show();
			// A positive zeroPair[1] shifts the window down by that many pixels. Otherwise the
			// dialog is pinned to the bottom of the screen.
			if (zeroPair[1] > 0) {
				android.view.WindowManager.LayoutParams windowlayout = balanceDialog.getWindow().getAttributes();
				windowlayout.y += zeroPair[1];
				balanceDialog.getWindow().setAttributes(windowlayout);
			} else {
				balanceDialog.getWindow().setGravity(Gravity.BOTTOM);
			}
			if (debugEnabled) {
				Log.w(logTag, "add_or_delete_app_shortcut_dialog.show(): " + balanceDialog.isShowing());
			}
			balanceDialog.setContentView(R.layout.add_or_delete_app_shortcut_dialog);

			int currentDialogIndex = ++dialogCount;
			dialogStack[currentDialogIndex] = 36;
			LinearLayout dialogLayout = (LinearLayout) balanceDialog.findViewById(R.id.search_dialog);			
			LinearLayout titleLayout = (LinearLayout) balanceDialog.findViewById(R.id.title_area);
			ImageView iconView = (ImageView) balanceDialog.findViewById(R.id.dialog_icon);
			TextView titleView = (TextView) balanceDialog.findViewById(R.id.title);
			titleView.setText(appShortcutTitle[languageIndex]);
			titleView.setTypeface(mainView.defaultTypeface);
			ListView appListView = (ListView) balanceDialog.findViewById(R.id.search_list);
			RelativeLayout buttonLayout = (RelativeLayout) balanceDialog.findViewById(R.id.bottom_area);
			Button consoleButton= (Button) balanceDialog.findViewById(R.id.btn_cancel);
			consoleButton.setText(cancelButtonText[languageIndex]);
			consoleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (60*mainView.displayScale));
			consoleButton.setTextColor(dialogTextColor);

			List appNameList = new ArrayList();
			List appIdList = new ArrayList();
			appNameList.clear();
			appIdList.clear();

			PackageManager packageManager = getPackageManager();
		
			Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> launchableApps = packageManager.queryIntentActivities(launchIntent, 0); 

			int appCount = launchableApps.size();
			if (debugEnabled) {
				Log.i(logTag, "Installed App Count: " + appCount);
			}

			// When lastDialogIndex is 1, the list is built from launchable activities whose
			// system-package status equals keepSplashVisible. Apps already in appIds and this app
			// itself are skipped. Otherwise the stored appNames and appIds are copied, and appIds
			// must be at least as long as appNames.
			if (lastDialogIndex == 1) {
				for (int i = 0; i < appCount; i++) {
					ResolveInfo resolveInfo = launchableApps.get(i); 
					String appId =  resolveInfo.activityInfo.packageName.toString();
					if (debugEnabled) {
						Log.i(logTag, "index:" + i + ", PackageName: "
								+ resolveInfo.activityInfo.packageName.toString() + ",IsSysPackage:" 
								+ isSystemPackage(resolveInfo));
					}
					if (keepSplashVisible == isSystemPackage(resolveInfo)) {
						boolean isAppInList = false;

						for (int j = 0; j < appIds.size(); j++) {
							if (appId.equals(appIds.get(j))) {
								isAppInList = true;
								break;
							}
						}

						if (isAppInList || appId.equals("com.zendanor.denonbtremote")) {
							continue;
						}

						appNameList.add("" + resolveInfo.loadLabel(packageManager));
						appIdList.add(appId);
					}
				}

			} else {
				for (int k = 0; k < appNames.size(); k++) {
					if (debugEnabled) {
						Log.i(logTag, (String) appNames.get(k));
					}
					appNameList.add((String) appNames.get(k));
					if (debugEnabled) {
						Log.i(logTag, (String) appIds.get(k));
					}
					appIdList.add((String) appIds.get(k));
				}
			}

			simpleAdapter = new AppListAdapter2(this, this, R.layout.dialog_simple_listview, appNameList);
			// Clears the shared selection so the new list starts with nothing chosen.
			index = -1;
			appListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			appListView.setAdapter(simpleAdapter);
			appListView.setOnItemClickListener(new AppSelectItemClickListener(this, appNameList, appIdList));
			consoleButton.setOnClickListener(new CancelSelectionClickListener(this));

			dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (1665 * mainView.displayScale)));
			titleLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale)));

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (180 * mainView.displayScale));
			titleParams.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
			titleView.setLayoutParams(titleParams);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60*mainView.displayScale));
			titleView.setTextColor(dialogTextColor);
			appListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1305 * mainView.displayScale)));

			RelativeLayout bottomLayout = (RelativeLayout) balanceDialog.findViewById(R.id.bottom_area);
			bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * mainView.displayScale)));

			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale));
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			consoleButton.setLayoutParams(buttonParams);
		}

		balanceDialog.setOnDismissListener(new MainDismissListener2(this));
		return;
	}




	/**
	 * Builds a 9-byte payload: type, id, six address bytes, then a mode byte. The mode byte is
	 * filled only for type 0 and stays 0 otherwise.
	 */
	public void sendHexCommand(int commandType, int commandId, int modeIndex) {

		byte[] commandData = new byte[9];

		commandData[0] = (byte) commandType;
		commandData[1] = (byte) commandId;
		// This local index shadows the static selection index. Here it is the character offset
		// into selectedAddress.
		int index = 0;


		// the address is "XX:XX:XX:XX:XX:XX"; each pair of upper-case hex digits becomes one byte
		for (int i = 0; i < 6; i++) {
			if ((selectedAddress.charAt(index) >= '0') && (selectedAddress.charAt(index) <= '9')) {
				// The high nibble is shifted into the byte. The byte cast and later += wrap, but
				// the bit pattern stays correct. For example, "9F" gives 9<<4 = 144, stored as
				// -112; adding 15 gives -97, which is 0x9F.
				commandData[i + 2] = (byte) ((selectedAddress.charAt(index) - '0') << 4);
			} else {
				commandData[i + 2] = (byte) ((selectedAddress.charAt(index) - 'A' + 10) << 4);
			}

			if ((selectedAddress.charAt(index + 1) >= '0') && (selectedAddress.charAt(index + 1) <= '9')) {
				commandData[i + 2] += (byte) (selectedAddress.charAt(index + 1) - '0');
			} else {
				commandData[i + 2] += (byte) (selectedAddress.charAt(index + 1) - 'A' + 10);
			}

			// Steps over two hex digits and one colon: offsets 0, 3, 6, 9, 12, 15. selectedAddress
			// therefore needs at least 17 characters.
			index = index + 3;
		}

		if (commandType == 0) {
			commandData[8] = (byte) modeIndex;
		}

		sendFrame(0, 0xD, commandData.length, commandData);
	}





	@Override
	public void finish() {
		if (debugEnabled) {
			Log.i(logTag, "MainControl, finish()");
		}		
		
		// The adapter task is scheduled to run 4000 ms from now on its own Timer thread.
		AdapterDisableTask adapterTimer = new AdapterDisableTask(this);
		Timer adapterTimerInstance = new Timer();
		adapterTimerInstance.schedule(adapterTimer, 4000L);
		
		// All cleanup and state saving below happens only when languageReady is true.
		if (languageReady) {
			if (bluetoothReceiver!=null) {				
				unregisterReceiver(bluetoothReceiver);
			}
			if (mediaReceiver!=null) {				
				unregisterReceiver(mediaReceiver);
			}

			if (mainView != null && DeviceState.mediaPlayer!= null) {
				// The player is stopped before it is released.
				DeviceState.mediaPlayer.stop();
				DeviceState.mediaPlayer.release();
			}

			if (audioConnectionService != null) {
				audioConnectionService.stop();
				audioConnectionService = null;			
				if (debugEnabled) {
					Log.i(brandName, "AudioConService Released");
				}
			}
			// Timer.cancel() discards the adapter task before its delay ends. This only happens
			// inside this branch.
			adapterTimerInstance.cancel();

			if (notificationManager != null) {				
				// Clears notifications with ids 0 and 3.
				notificationManager.cancel(0);
				notificationManager.cancel(3);
			}
			if (alarmManager != null) {
				alarmManager.cancel(pendingIntent);
			}
			if (audioManager!= null) {
				audioManager.abandonAudioFocus(focusListener);
			}

			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			
			JSONArray newArtistNames = new JSONArray();
			JSONArray newAlbumIds = new JSONArray();			
			JSONArray newSongNames = new JSONArray();
			JSONArray newSongPaths = new JSONArray();
			
			if (debugEnabled) {
				Log.i(logTag, "intent is Called");
			}

			if (mainView != null && playListControl != null) {
				callback.putInt(this, "Bluetooth Connection Type", DeviceState.bluetoothConnectionType);
				callback.putInt(this, "PLAY_LIST_TYPE", playListControl.listType);
				callback.putInt(this, "process_terminated_state", 1);				
				callback.putInt(this, "MOBILE_REPEAT_TYPE", mainView.currentIndex);
				callback.putString(this, "PATH_OF_LAST_PLAYED_SONG", mainView.currentPath);
				callback.putInt(this, "INDEX_OF_LAST_PLAYED_SONG", mainView.positionIndex);				
				callback.putLong(this, "LAST_USED_ALBUM_ID", DeviceState.currentAlbumId);
				callback.putInt(this, "LAST_USED_LIST_TYPE", playListControl.listType);
				callback.putString(this, "LAST_USED_ARTIST_NAME", playListControl.savedArtistName);
				callback.putString(this, "LAST_USED_ALBUM_NAME", playListControl.savedAlbumName);
				callback.putString(this, "LAST_USED_PLAYLIST_NAME", playListControl.savedPlaylistName);
				callback.putString(this, "LAST_USED_PLAYLIST_ID", playListControl.savedPlaylistId);
				
				// Each pass commits the whole array built so far, so the stored value ends as the
				// complete list. An empty list writes nothing, and the earlier saved value stays.
				for (int i = 0; i < playListControl.savedNames.size(); i++) {
					newArtistNames.put(playListControl.savedNames.get(i));
					prefsEditor.putString("LAST_USED_ARTIST_LIST", newArtistNames.toString());
					prefsEditor.commit();
				}

				for (int i = 0; i < playListControl.savedIds.size(); i++) {
					newAlbumIds.put(playListControl.savedIds.get(i));
					prefsEditor.putString("LAST_USED_ALBUM_LIST", newAlbumIds.toString());
					prefsEditor.commit();
				}

				for (int i = 0; i < playListControl.savedSongs.size(); i++) {
					newSongNames.put(playListControl.savedSongs.get(i));
					prefsEditor.putString("LAST_USED_SONG_LIST", newSongNames.toString());
					prefsEditor.commit();
				}

				for (int i = 0; i < playListControl.savedPaths.size(); i++) {
					newSongPaths.put(playListControl.savedPaths.get(i));
					prefsEditor.putString("LAST_USED_PATH_LIST", newSongPaths.toString());
					prefsEditor.commit();
				}

			}
		}

		if (debugEnabled) {
			Log.i(logTag, "finish(), isFinishing? " + isFinishing());
		}
		// System.exit ends the process, so super.finish() below is not reached. The steps above
		// are the last work done.
		System.exit(0);
		super.finish();
	}




}
