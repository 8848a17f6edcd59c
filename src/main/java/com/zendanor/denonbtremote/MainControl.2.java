package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainControl extends Activity implements Localization.UiResources, View.OnClickListener
{

	/**
	 * Static, so one value is shared by the vibration and web manual dialogs. The vibration dialog
	 * uses 0 for on and 1 for off, and the web manual dialog resets it to -1.
	 */
	static int selectedIndex = 0;
	SimpleListAdapter vibrationAdapter;
	/**
	 * for Manual Setting
	 */
	AlertDialog webManualDialog;
	SimpleListAdapter webManualAdapter;
	AlertDialog errorDialog;
	AlertDialog copyOptionsDialog;
	AlertDialog listDialog;
	AlertDialog alertDialog;
	/**
	 * stack of current dialog
	 */
	int[] dialogStack = new int[10];
	/**
	 * stack of current dialog menu level
	 */
	int dialogCount = 0;					// menu dialog count
	/**
	 * When false, the next vibration dialog keeps the previous selectedIndex instead of reading
	 * the setting, and flips this back to true, so the skip lasts for one opening only.
	 */
	boolean discoveryEnabled = true;
	DeviceState mainView;
	int languageIndex;

	/**
	 * Builds the sleep power-off notice with a single OK button. Its labels are picked by
	 * languageIndex, and the dialog records itself on dialogStack as 32.
	 */
	final void showSleepPowerOffDialog() {
		LinearLayout sleepPowerOffDialog;
		LinearLayout titleArea;
		ImageView titleIcon;
		TextView titleText;
		LinearLayout titleLine;
		LinearLayout bodyArea;
		TextView bodyMessage;
		RelativeLayout bottomArea;
		TextView OkText;
		Button btnOK;

		// Returning early while the dialog is still up keeps a second push off dialogStack.
		if (errorDialog != null && errorDialog.isShowing()) {
			return;
		}

		// create dialog
		errorDialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before setContentView because AlertDialog installs its own layout
		// when first shown, which would replace a view set earlier; every findViewById below
		// depends on this order.
		errorDialog.show();
		// set dialog contents.
		errorDialog.setContentView(R.layout.sleep_power_off_dialog);

		// Pushed only after the dialog is shown, so an early return leaves the stack untouched.
		dialogStack[++dialogCount] = 32;
		sleepPowerOffDialog = (LinearLayout) errorDialog.findViewById(R.id.sleep_power_off_dialog);
		titleArea = (LinearLayout) errorDialog.findViewById(R.id.title_area);

		titleIcon = (ImageView) errorDialog.findViewById(R.id.dialog_icon);
		titleText = (TextView) errorDialog.findViewById(R.id.title);
		titleText.setText(powerOffLabels[languageIndex]);
		titleText.setTypeface(mainView.defaultTypeface);
		titleLine = (LinearLayout) errorDialog.findViewById(R.id.title_line);
		bodyArea = (LinearLayout) errorDialog.findViewById(R.id.body_area);
		bodyMessage = (TextView) errorDialog.findViewById(R.id.body);
		bodyMessage.setText(audioSetPowerOffMessages[languageIndex]);
		bodyMessage.setTypeface(mainView.defaultTypeface);
		bottomArea = (RelativeLayout) errorDialog.findViewById(R.id.bottom_area);
		OkText = (TextView) errorDialog.findViewById(R.id.text_ok);
		OkText.setText(okLabels[languageIndex]);
		OkText.setTypeface(mainView.defaultTypeface);
		btnOK = (Button) errorDialog.findViewById(R.id.bt_ok);

		btnOK.setOnClickListener(new DismissDialogClickListener2(this));
		errorDialog.setOnDismissListener(new MainDismissListener3(this));

		// Every size is a design value times displayScale, truncated by the int cast. For example,
		// at a scale of 1.5 the width is 453 * 1.5 = 679.5, giving 679 px. The root sits in the
		// dialog window's content frame, so it takes FrameLayout params.
		sleepPowerOffDialog.setLayoutParams(new FrameLayout.LayoutParams(
			(int) (453 * mainView.displayScale), (int) (332 * mainView.displayScale)));
		sleepPowerOffDialog.setBackgroundResource(R.drawable.popup_bg_04);

		LinearLayout.LayoutParams titleAreaLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			(int) (92 * mainView.displayScale));
		titleAreaLayout.leftMargin = (int) (44 * mainView.displayScale);
		titleArea.setLayoutParams(titleAreaLayout);

		LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams((int) (45 * mainView.displayScale),
			(int) (45 * mainView.displayScale));
		iconLayout.topMargin = (int) (35 * mainView.displayScale);
		titleIcon.setLayoutParams(iconLayout);

		LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLayout.setMargins((int) (10 * mainView.displayScale), (int) (40 * mainView.displayScale), 0, 0);
		// COMPLEX_UNIT_PX takes raw pixels, so the text does not follow the system font-size
		// setting. Only displayScale changes it.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * mainView.displayScale));
		titleText.setLayoutParams(titleLayout);
		titleText.setText(copyLabels[languageIndex]);
		// The negative top padding pulls the title up by 7 design units.
		titleText.setPadding(0, (int) (-7 * mainView.displayScale), 0, 0);

		// The separator is a fixed 1 px high and is not scaled.
		LinearLayout.LayoutParams separatorLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		separatorLayout.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
		titleLine.setLayoutParams(separatorLayout);

		LinearLayout.LayoutParams bodyAreaLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int) (134 * mainView.displayScale));
		bodyAreaLayout.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
		bodyArea.setLayoutParams(bodyAreaLayout);

		LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
		textLayout.gravity = Gravity.CENTER;

		bodyMessage.setLayoutParams(textLayout);
		bodyMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * mainView.displayScale));

		LinearLayout.LayoutParams bottomAreaLayout = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, (int) (67 * mainView.displayScale));
		bottomAreaLayout.setMargins((int) (29 * mainView.displayScale), (int) (12 * mainView.displayScale),
			(int) (30 * mainView.displayScale), 0);
		bottomArea.setLayoutParams(bottomAreaLayout);

		RelativeLayout.LayoutParams lp_ok = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
		lp_ok.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp_ok.addRule(RelativeLayout.CENTER_VERTICAL);
		OkText.setLayoutParams(lp_ok);

		OkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * mainView.displayScale));

		RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams((int) (402 * mainView.displayScale),
			(int) (67 * mainView.displayScale));
		btnParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		btnParam.addRule(RelativeLayout.CENTER_VERTICAL);
		btnOK.setLayoutParams(btnParam);
	}

	final void vibrateIfEnabled()
	{
		// Vibrates for 50 ms, only while the vibration setting is on.
		if (DeviceState.vibrateEnabled) {
			mainView.vibrator.vibrate(50);
		}
	}

	//create select option dialog
	final void showVibrationDialog() {

		// Shows an on/off list for vibration. The row matching the current setting is checked
		// unless discoveryEnabled asks to keep the last choice.
		LinearLayout vibrationDialog;
		LinearLayout vibrationHeader;
		ListView vibrationBody;
		Button bottomBtn;
		TextView vibrationTitle;
		View separatorLine;
		View bodyLine;

		//check if another dialog is displayed
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		// create dialog
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		//choose the select option dialog layout
		alertDialog.setContentView(R.layout.vibration_dialog);

		// A positive zeroPair[1] is added to the window's y offset. Zero or a negative value docks
		// the dialog at the bottom of the screen.
		if(zeroPair[1] > 0){
			WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
			layoutParams.y = layoutParams.y + zeroPair[1];
			alertDialog.getWindow().setAttributes(layoutParams);
		}else
			alertDialog.getWindow().setGravity(Gravity.BOTTOM);

		// Same push order as the sleep dialog, with value 16 marking this dialog.
		dialogStack[++dialogCount] = 16;	//stack -> present value
		vibrationDialog = (LinearLayout) alertDialog.findViewById(R.id.vibration_dialog);
		vibrationHeader = (LinearLayout) alertDialog.findViewById(R.id.title_area);
		vibrationTitle = (TextView) alertDialog.findViewById(R.id.title);
		vibrationTitle.setText(vibrationLabels[languageIndex]);
		separatorLine = (LinearLayout) alertDialog.findViewById(R.id.title_line);
		// Row order must stay on, off so that rows 0 and 1 match the selectedIndex values set
		// below.
		List<String> itemList =  new ArrayList<>();
		itemList.add(onLabels[languageIndex]);
		itemList.add(offLabels[languageIndex]);
		vibrationBody = (ListView) alertDialog.findViewById(R.id.vibration_list);
		bodyLine = (LinearLayout) alertDialog.findViewById(R.id.bottom_area);
		bottomBtn = (Button) alertDialog.findViewById(R.id.btn_cancel);
		bottomBtn.setText(cancelLabels[languageIndex]);
		bottomBtn.setTextColor(paleBlueColor);
		bottomBtn.setTypeface(mainView.defaultTypeface);

		//create a new list item adapter
		vibrationAdapter = new SimpleListAdapter(this, MainControl.this, R.layout.dialog_simple_listview, itemList);

		// check the row matching the current vibration setting, unless the previous selection is to be kept once
		if(discoveryEnabled){
			if(DeviceState.vibrateEnabled){
				selectedIndex = 0;
			}else
				selectedIndex = 1;
		}else{
			discoveryEnabled = true;
		}

		vibrationBody.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		vibrationBody.setAdapter(vibrationAdapter);
		// Checking happens after setAdapter so the adapter's rows exist when row selectedIndex is
		// marked.
		vibrationBody.setItemChecked(selectedIndex, true);

		vibrationBody.setOnItemClickListener(new VibrationItemClickListener(this));
		bottomBtn.setOnClickListener(new DismissClickListener(this));
		alertDialog.setOnDismissListener(new ControlDismissListener(this));

		// Heights add up to the panel: a 180 header, a 1305 list and a 180 bottom bar give 1665,
		// plus the 1 px separator.
		vibrationDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (1665*mainView.displayScale)));
		vibrationDialog.setBackgroundResource(R.drawable.popup_background);

		vibrationHeader.setLayoutParams(new LinearLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (180*mainView.displayScale)));
		LinearLayout.LayoutParams title_layout = new LinearLayout.
			LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		title_layout.setMargins((int) (60*mainView.displayScale), (int) (60*mainView.displayScale), 0, 0);
		vibrationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60*mainView.displayScale));
		vibrationTitle.setTextColor(paleBlueColor);
		vibrationTitle.setTypeface(mainView.defaultTypeface);
		vibrationTitle.setLayoutParams(title_layout);
		separatorLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
		vibrationBody.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (1305*mainView.displayScale)));
		bodyLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (180*mainView.displayScale)));
		bottomBtn.setLayoutParams(new LinearLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (180*mainView.displayScale)));
		bottomBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60*mainView.displayScale));
	}

	/**
	 * Unlike the other two dialogs, this one pushes nothing on dialogStack.
	 */
	final void showWebManualDialog() {
		LinearLayout MainLayout;
		LinearLayout TitleLayout;
		TextView Title;

		//check if another dialog is displayed
		if (webManualDialog != null && webManualDialog.isShowing()) {
			return;
		}

		// create dialog
		webManualDialog = new AlertDialog.Builder(this).create();
		webManualDialog.show();
		//choose the layout
		webManualDialog.setContentView(R.layout.web_manual_dialog);

		if(zeroPair[1] > 0){
			WindowManager.LayoutParams layoutParams = webManualDialog.getWindow().getAttributes();
			layoutParams.y = layoutParams.y + zeroPair[1];
			webManualDialog.getWindow().setAttributes(layoutParams);
		}else
			webManualDialog.getWindow().setGravity(Gravity.BOTTOM);

		MainLayout = (LinearLayout) webManualDialog.findViewById(R.id.web_manual_dialog);
		TitleLayout = (LinearLayout) webManualDialog.findViewById(R.id.title_area);
		Title = (TextView) webManualDialog.findViewById(R.id.title);

		Title.setText(selectRegionLabels[languageIndex]);

		List<String> itemList =  new ArrayList<>();
		// Stays 6 when the command is shorter than 16 characters or no model code matches, so
		// those cases get the id 6 region list.
		int arrayRegionId = 6;
		// pick the model from the characters 10..13 of the current command
		if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("S500"))){
			arrayRegionId = 0;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("S510"))){
			arrayRegionId = 1;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("S530"))){
			arrayRegionId = 2;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("S540"))){
			arrayRegionId = 3;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("X510"))){
			arrayRegionId = 4;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("X518"))){
			arrayRegionId = 5;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("X520"))){
			arrayRegionId = 6;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("X540"))){
			arrayRegionId = 7;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("X550"))){
			arrayRegionId = 8;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("S570"))){
			arrayRegionId = 9;
		}else if((DeviceState.currentCommand.length() >= 16)
			&& (DeviceState.currentCommand.substring(10, 14).equalsIgnoreCase("X580"))){
			arrayRegionId = 10;
		}

		// Ids 1, 2, 3, 5 and 9 reach default and leave the list empty. The fallback id 6 and id 7
		// list Europe, Asia and China, the same as id 4. Ids 8 and 10 add Japan as a fourth row.
		switch (arrayRegionId) {
			case 0 :
				itemList.add(regionNorthAmericaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				break;
			case 4 :
				itemList.add(regionEuropeLabels[languageIndex]);
				itemList.add(regionAsiaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				break;
			case 6 :
			case 7 :
				itemList.add(regionEuropeLabels[languageIndex]);
				itemList.add(regionAsiaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				break;
			case 10 :
			case 8 :
				itemList.add(regionEuropeLabels[languageIndex]);
				itemList.add(regionAsiaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				itemList.add(regionJapanLabels[languageIndex]);
				break;
			default :
		}

		ListView webManualList =  (ListView) webManualDialog.findViewById(R.id.listview);

		//create a new list item adapter
		webManualAdapter = new SimpleListAdapter(this, MainControl.this, R.layout.dialog_simple_listview, itemList);
		// No setItemChecked call follows, so the list opens with no row checked.
		selectedIndex = -1; // no item is checked

		webManualList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		webManualList.setAdapter(webManualAdapter);

		// The listener receives the model id along with the clicked position, because the same
		// position means a different region for each model.
		webManualList.setOnItemClickListener(new ManualUrlItemClickListener(this,arrayRegionId));

		// A 180 header and a 1485 list give the 1665 panel height.
		MainLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (1665*mainView.displayScale)));
		MainLayout.setBackgroundResource(R.drawable.popup_background);

		TitleLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (180*mainView.displayScale)));
		LinearLayout.LayoutParams title_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		title_layout.setMargins((int) (60*mainView.displayScale), (int) (60*mainView.displayScale), 0, 0);
		Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60*mainView.displayScale));
		Title.setTextColor(paleBlueColor);
		Title.setTypeface(mainView.defaultTypeface);
		Title.setLayoutParams(title_layout);

		webManualList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (1485*mainView.displayScale)));
	}

	/**
	 * Converts a message ID into a descriptive message name
	 * @param msg the message ID
	 * @return the descriptive name
	 */
	final String getMessageName(int msg)
	{
		// Ids 10, 11, 18 and 19, negative ids and ids above 70 return "Undefined Msg".
		switch(msg){
			case 0:
				return "MESSAGE_DEVICE_NAME";
			case 1:
				return "MESSAGE_TOAST";
			case 2:
				return "MESSAGE_CONNECT";
			case 3:
				return "MESSAGE_BT_DISABLE";
			case 4:
				return "MESSAGE_OPENLIST";
			case 5:
				return "MESSAGE_SEARCH_DIALOG";
			case 6:
				return "MESSAGE_CONNECT_FAIL";
			case 7:
				return "MESSAGE_SLEEP_LIST";
			case 8:
				return "MESSAGE_REC";
			case 9:
				return "MESSAGE_ALARM";
			case 12:
				return "MESSAGE_FILE_LIST";
			case 13:
				return "MESSAGE_RENEW";
			case 14:
				return "MESSAGE_COPYING_SETTING";
			case 15:
				return "MESSAGE_MEDIA_MODE";
			case 16:
				return "MESSAGE_RADIO_MODE";
			case 17:
				return "MESSAGE_POWER_OFF";
			case 20:
				return "MESSAGE_CONNECT_DIALOG";
			case 21:
				return "MESSAGE_FILE_COPY";
			case 22:
				return "MESSAGE_ALARM_SOUND";
			case 23:
				return "MESSAGE_DAB_SCAN_DIALOG";
			case 24:
				return "MESSAGE_DAB_TIMER";
			case 25:
				return "MESSAGE_HELP";
			case 26:
				return "MESSAGE_VIBRATION";
			case 27:
				return "MESSAGE_DISPLAY";
			case 28:
				return "MESSAGE_FILE_ADD";
			case 29:
				return "MESSAGE_SET_MODE_REQ";
			case 30:
				return "MESSAGE_SEND_DATA_REQ";
			case 31:
				return "MESSAGE_PAUSE_TIMER_ON";
			case 32:
				return "MESSAGE_PAUSE_TIMER_OFF";
			case 33:
				return "MESSAGE_RECORDING_TIMER_ON";
			case 34:
				return "MESSAGE_RECORDING_TIMER_OFF";
			case 35:
				return "MESSAGE_DISMISS_MODE_DIALOG";
			case 36:
				return "MESSAGE_DISMISS_FILE_LIST_DIALOG";
			case 37:
				return "MESSAGE_AUTO_CONNECT_DIALOG";
			case 38:
				return "MESSAGE_DISMISS_FILE_COPYING_DIALOG";
			case 39:
				return "MESSAGE_SET_BATTERY_LEVEL";
			case 40:
				return "MESSAGE_INTERNET_STREAMING_DIALOG";
			case 41:
				return "MESSAGE_PRESET_LIST";
			case 42:
				return "MESSAGE_PRESET_ADD";
			case 43:
				return "MESSAGE_LISTVIEW_VISIBILITY";
			case 44:
				return "MESSAGE_LISTVIEW_RENEW";
			case 45:
				return "MESSAGE_SET_ALARM_DIALOG";
			case 46:
				return "MESSAGE_SLEEP_POWER_OFF";
			case 47:
				return "MESSAGE_INTERNET_STREAMING_VISIBILITY";
			case 48:
				return "MESSAGE_MASS_PRODUCTION_VERSION_DIALOG";
			case 49:
				return "MESSAGE_BLUETOOTH_SPP_DISCONNECTED_BY_DOCKING";
			case 50:
				return "MESSAGE_BLUETOOTH_SPP_DISCONNECTED_BY_TVSYNC";
			case 51:
				return "MESSAGE_BLUETOOTH_PROFILE_MANAGEMENT";
			case 52:
				return "MESSAGE_AUDIOFOCUS_RENEW";
			case 53:
				return "MESSAGE_START_DISCOVERY";
			case 54:
				return "MESSAGE_STOP_DISCOVERY";
			case 55:
				return "MESSAGE_MEDIA_PLAY_COMPLETION";
			case 56:
				return "MESSAGE_SET_POWER_CONTROL";
			case 57:
				return "MESSAGE_SET_POWER_DIALOG";
			case 58:
				return "MESSAGE_SETTING_LIST_GONE";
			case 59:
				return "MESSAGE_PRESET_LIST_REFRESH";
			case 60:
				return "MESSAGE_CLOSE_ALL_LIST_DIALOG";
			case 61:
				return "MESSAGE_SET_VOLUME_MAX";
			case 62:
				return "MESSAGE_CONNECTING_DIALOG";
			case 63:
				return "MESSAGE_SETTING_DIALOG";
			case 64:
				return "MESSAGE_SET_PLAYLIST_TAB_TOTAL";
			case 65:
				return "MESSAGE_INTERNET_STREAMING_SERVICE_DIALOG";
			case 66:
				return "MESSAGE_LOAD_MUSIC_PLAYER_DATA";
			case 67:
				return "MESSAGE_SET_INIT_MESSAGE_TIMER";
			case 68:
				return "MESSAGE_CHECK_PAIRED_DEVICE";
			case 69:
				return "MESSAGE_LOCALE_CHANGED";
			case 70:
				return "MESSAGE_CHECK_A2DP_CONNECTION";
			default:
				return "Undefined Msg";
		}
	}

}
