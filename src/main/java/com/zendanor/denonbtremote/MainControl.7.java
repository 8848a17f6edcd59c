package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

/**
 * Activity that builds the app's pop-up dialogs in code. Each show method returns early if its
 * dialog is already showing, pushes an id on dialogStack, then sizes every view from
 * mainView.displayScale.
 */
public class MainControl extends Activity implements View.OnClickListener,AppResources.ThemeColors 
{	
	/**
	 * Static, so it is shared by every instance of this activity for the life of the process.
	 */
	static int selectedIndex = 0;

	AppTypeAdapter serviceListAdapter;
	SimpleListAdapter modeListAdapter;
	AlertDialog modeDialog;
	FavoriteAdapter presetListAdapter;
	AlertDialog groupDialog;
	AlertDialog fileListDialog;
	AlertDialog presetDialog;
	int listIndex;
	AlertDialog multiZoneDialog;
	AlertDialog groupMemberDialog;
	AlertDialog selectZoneDialog;
	AlertDialog internetStreamingDialog;

	/**
	 * Each show method increments dialogCount before storing, so slot 0 is never written here and
	 * the ninth push fills the last slot. A tenth push without a matching pop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[] dialogStack= new int[10];
	int dialogCount = 0;
	boolean discoveryEnabled = true;
    
	RemoteControlView mainView;

	List mediaModes;
	/**
	 * Indexes every localized label array used below, so it must stay within the length of each of
	 * them.
	 */
	int languageIndex;
	List folderItems;
	List presetList;
	List appNames;
	List appIds;

	String logTag;
	
	// for debug
	boolean debugEnabled;


	final void showInternetStreamingDialog()
	{
		// Returning here also keeps a second tap from pushing the same id onto dialogStack twice.
		if((internetStreamingDialog != null) && internetStreamingDialog.isShowing())
		{
			return;
		}
		
		internetStreamingDialog = new AlertDialog.Builder(this).create();
        // AlertDialog installs its own content when first shown, so show() must run before
        // setContentView or the custom layout would be replaced. findViewById only finds views
        // after setContentView.
        internetStreamingDialog.show();
        internetStreamingDialog.setContentView(R.layout.internet_streaming_dialog);

		// A positive zeroPair[1] moves the window down by that many pixels from its default
		// position. Zero or a negative value pins the dialog to the bottom instead.
		if(zeroPair[1]>0)
		{
			WindowManager.LayoutParams layout = internetStreamingDialog.getWindow().getAttributes();
			layout.y = layout.y+zeroPair[1];
			internetStreamingDialog.getWindow().setAttributes(layout);
		}
		else
		{
			internetStreamingDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		
		// push the internet streaming dialog id
		dialogCount++;
		dialogStack[dialogCount] = 29;
		
		final  LinearLayout root = (LinearLayout) internetStreamingDialog.findViewById(R.id.internet_streaming_dialog);
		LinearLayout titleArea = (LinearLayout) internetStreamingDialog.findViewById(R.id.title_area);
		
		TextView title = (TextView)internetStreamingDialog.findViewById(R.id.title);   
		title.setText(onlineMusicLabels[languageIndex]);
		title.setTypeface(mainView.defaultTypeface);
		
		Button deleteButton = (Button)internetStreamingDialog.findViewById(R.id.btn_delete);
		
		final ArrayList<String> list = new ArrayList<>();
		final ListView serviceList  = (ListView)internetStreamingDialog.findViewById(R.id.service_list);
		// appNames must not be empty here. The localized add-app entry goes in front of both lists
		// only once, so reopening the dialog does not stack duplicates, and appNames and appIds
		// stay aligned index for index.
		if(!appNames.get(0).equals(addAppLabels[languageIndex]))
		{
			appNames.add(0,addAppLabels[languageIndex]);
			appIds.add(0,addAppLabels[languageIndex]);
		}
		serviceListAdapter = new AppTypeAdapter(MainControl.this, MainControl.this, R.layout.internet_streaming_service_row, appNames);

		if(discoveryEnabled)
		{
			selectedIndex=0;
		}
		else
		{
			discoveryEnabled = true;
		}
		// This overrides the value set just above, so no service row starts out checked.
		selectedIndex=-1;
		serviceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // set the adapter to this listview
		serviceList.setAdapter(serviceListAdapter);
		serviceList.setOnItemClickListener(new AppLaunchItemListener(this));
        internetStreamingDialog.setOnDismissListener(new ListItemDismissListener(this));
        deleteButton.setOnClickListener(new DeleteIssClickListener(this));
        if(appIds.size()==0||appIds.size()==0)
        {
        	deleteButton.setVisibility(View.GONE);
        }
        
        // Sizes are in a 1020-wide base layout scaled to pixels, and the int cast truncates. The
        // height of 1665 is the 180 title area plus the 1485 list, so with displayScale 0.5 it
        // becomes 832 pixels.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams( (int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);
			
		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		LinearLayout.MarginLayoutParams titleParams = new LinearLayout.LayoutParams((int)(800*mainView.displayScale), (int)(180*mainView.displayScale));
		titleParams.setMargins((int)(60*mainView.displayScale), (int)(60*mainView.displayScale), 0, 0);
		// Pixel units, so text scales with displayScale rather than with the system font setting.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale)); 
		title.setTextColor(paleBlueColor);
		title.setLayoutParams(titleParams);
		
		LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams((int)(132*mainView.displayScale),(int)(132*mainView.displayScale));
		deleteParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		deleteButton.setLayoutParams(deleteParams);;
		
		LinearLayout.LayoutParams serviceListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(1485*mainView.displayScale));	
		serviceList.setLayoutParams(serviceListParams);
	}
	
	private boolean isSystemPackage(ResolveInfo resolveInfo) 
	{
		// True when the FLAG_SYSTEM bit is set, meaning the app is part of the system image.
		return ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
	}
	
	final void showModeDialog() 
	{
		if((modeDialog != null) && modeDialog.isShowing())
		{
			return;
		}
		
		modeDialog = new AlertDialog.Builder(this).create();
        modeDialog.show();
        modeDialog.setContentView(R.layout.mode_dialog);
		
 		if(zeroPair[1]>0)
 		{
			WindowManager.LayoutParams layout = modeDialog.getWindow().getAttributes();
			layout.y = layout.y+zeroPair[1];
			modeDialog.getWindow().setAttributes(layout);
 		}
		else
 		{
 			modeDialog.getWindow().setGravity(Gravity.BOTTOM);
 		}
		
		// push the mode dialog id
		dialogCount++;
		dialogStack[dialogCount] = 5;

		final  LinearLayout root = (LinearLayout) modeDialog.findViewById(R.id.mode_dialog);
		LinearLayout titleArea = (LinearLayout) modeDialog.findViewById(R.id.title_area);
		ImageView icon = (ImageView)modeDialog.findViewById(R.id.dialog_icon);  
		final TextView title = (TextView)modeDialog.findViewById(R.id.title);   
		title.setText(selectSourceHintLabels[languageIndex]);
		LinearLayout titleLine = (LinearLayout) modeDialog.findViewById(R.id.title_line);
		final ListView modeList  = (ListView)modeDialog.findViewById(R.id.mode_list);

		String[] mediaModeList = getResources().getStringArray(R.array.Media_Mode_List);
		String[] radioModeList = getResources().getStringArray(R.array.Radio_Mode_List);

		// The list is rebuilt on every opening, because the adapter below is given this same list
		// object.
		mediaModes.clear();

		// The length check keeps substring(10, 14) in range. The two model codes are compared
		// case-insensitively, and they get a different row order and a different code-to-row
		// mapping from every other model.
		if(RemoteControlView.currentCommand.length()>=16 && (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S570") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X580")))
		{
			// Each source is listed only if its supportedFunctions or bluetoothSelected flag is
			// set. Bluetooth is always listed.
			if(RemoteControlView.supportedFunctions[12]) mediaModes.add("CBL/SAT");
			if(RemoteControlView.supportedFunctions[14]) mediaModes.add("Media Player");
			if(RemoteControlView.supportedFunctions[15]) mediaModes.add("Blu-ray");
			if(RemoteControlView.supportedFunctions[16]) mediaModes.add("Game");
			if(RemoteControlView.supportedFunctions[5]) mediaModes.add("AUX");
			if(RemoteControlView.bluetoothSelected[1]) mediaModes.add("FM");
			if(RemoteControlView.bluetoothSelected[2]) mediaModes.add("AM");
			if(RemoteControlView.supportedFunctions[1]) mediaModes.add("USB");
			mediaModes.add("Bluetooth");	
			if(RemoteControlView.supportedFunctions[17]) mediaModes.add("TV Audio");

			if(debugEnabled) Log.w(logTag, "Media_Mode_Dialog: "+String.valueOf(RemoteControlView.currentModeCode));
			// Each code maps to the row of the same source in both branches, and only the row
			// numbers differ with the list order. The row numbers match the list only when every
			// conditional entry above was added. If one is missing, every later row shifts up by
			// one.
			switch(RemoteControlView.currentModeCode)
			{
			case -127:
				selectedIndex=5;
				break;
			case -126:
				selectedIndex=6;
				break;
			case 87:
				selectedIndex=9;
				break;
			case 86:
				selectedIndex=3;
				break;
			case 85:
				selectedIndex=2;
				break;
			case 84:
				selectedIndex=1;
				break;
			case 82:
				selectedIndex=0;
				break;
			case 80:
				selectedIndex=4;
				break;
			// Codes 8 and 7 both select the row where Bluetooth sits.
			case 8:
				selectedIndex=8;
				break;
			case 7:
				selectedIndex=8;
				break;
			case 64:
				selectedIndex=7;
				break;
			// No known code: -1 matches no row.
			default:
				selectedIndex=-1;
				break;
			} 
		}
		else
		{
			if(RemoteControlView.supportedFunctions[12]) mediaModes.add("CBL/SAT");	
			if(RemoteControlView.supportedFunctions[13]) mediaModes.add("DVD/Blu-ray");	
			if(RemoteControlView.supportedFunctions[15]) mediaModes.add("Blu-ray");			
			if(RemoteControlView.supportedFunctions[16]) mediaModes.add("Game");									
			if(RemoteControlView.supportedFunctions[14]) mediaModes.add("Media Player");	
			if(RemoteControlView.supportedFunctions[1]) mediaModes.add("USB");	
			if(RemoteControlView.bluetoothSelected[1]) mediaModes.add("FM");
			if(RemoteControlView.bluetoothSelected[2]) mediaModes.add("AM");
			if(RemoteControlView.supportedFunctions[17]) mediaModes.add("TV Audio");
			mediaModes.add("Bluetooth");	
			if(debugEnabled) Log.w(logTag, "Media_Mode_Dialog: "+String.valueOf(RemoteControlView.currentModeCode));
			switch(RemoteControlView.currentModeCode)
			{
			case -127:
				selectedIndex=6;
				break;
			case -126:
				selectedIndex=7;
				break;
			case 87:
				selectedIndex=8;
				break;
			case 86:
				selectedIndex=3;
				break;
			case 85:
				selectedIndex=2;
				break;
			case 84:
				selectedIndex=4;
				break;
			case 83:
				selectedIndex=1;
				break;
			case 82:
				selectedIndex=0;
				break;
			case 8:
				selectedIndex=9;
				break;
			case 7:
				selectedIndex=9;
				break;
			case 64:
				selectedIndex=5;
				break;
			default:
				selectedIndex=-1;
				break;
			} 
		}

		if(RemoteControlView.supportedFunctions[1] && RemoteControlView.supportedFunctions[2])
		{}
		else
		{
			for(listIndex=0;listIndex<mediaModes.size();listIndex++)
			{
				if(((String) mediaModes.get(listIndex)).equals("USB1")||((String) mediaModes.get(listIndex)).equals("USB2"))
				{
					mediaModes.remove(listIndex);
					mediaModes.add(listIndex,"USB");
				}
			}
		}

		modeListAdapter = new SimpleListAdapter(MainControl.this,MainControl.this,  R.layout.dialog_simple_listview, mediaModes);
    	modeList.setAdapter(modeListAdapter);

		// single choice mode
		modeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Checking a row only takes effect once a choice mode other than none is set, so this must
		// stay after setChoiceMode.
		modeList.setItemChecked(selectedIndex, true);

		// handle list item clicks
		modeList.setOnItemClickListener(new InputSelectionListener(this));
		// Unlike the other dialogs, this one has no background set in code after layout:
		// popup_background is applied to the root below.
		modeDialog.setOnDismissListener(new PowerStateDismissListener(this));
		
		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams( (int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);
		root.setBackgroundResource(R.drawable.popup_background);
			
		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		LinearLayout.MarginLayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int)(60*mainView.displayScale), (int)(60*mainView.displayScale), 0, 0);
		title.setLayoutParams(titleParams);
		title.setTextColor(paleBlueColor);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));
		title.setTypeface(mainView.defaultTypeface);
		
		// One pixel high regardless of displayScale.
		LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 1);
		titleLine.setLayoutParams(titleLineParams);
		
		LinearLayout.LayoutParams modeParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(1485*mainView.displayScale));
		modeList.setLayoutParams(modeParams);
	}
	
    final void showPowerOffDialog() 
    {
		if((groupDialog != null) && groupDialog.isShowing())
		{
			return;
		}
		
		groupDialog = new AlertDialog.Builder(this).create();
		groupDialog.show();
		groupDialog.setContentView(R.layout.power_off_dialog);
    	
		if(zeroPair[1]>0)
		{
			WindowManager.LayoutParams layout = groupDialog.getWindow().getAttributes();
			layout.y = layout.y+zeroPair[1];
			groupDialog.getWindow().setAttributes(layout);
		}
		else
		{
			groupDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
 		
		// push the power dialog id
		dialogCount++;
		dialogStack[dialogCount] = 15;
		
		final  LinearLayout root = (LinearLayout) groupDialog.findViewById(R.id.power_off_dialog);
		LinearLayout titleArea = (LinearLayout) groupDialog.findViewById(R.id.title_area);
		ImageView icon = (ImageView)groupDialog.findViewById(R.id.dialog_icon);  
		TextView title = (TextView)groupDialog.findViewById(R.id.title);   
		// powerState 1 shows the power-off wording in the title and in both body lines. Any other
		// value shows the power-on wording.
		if(RemoteControlView.powerState==1)
		{
			title.setText(powerOffLabels[languageIndex]);  
		}
		else
		{
			title.setText(powerOnLabels[languageIndex]);  
		}
		title.setTextColor(paleBlueColor);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale)); 
		title.setTypeface(mainView.defaultTypeface);
		
		LinearLayout bodyArea = (LinearLayout) groupDialog.findViewById(R.id.body_area);
		TextView body1 = (TextView)groupDialog.findViewById(R.id.body1);
		
		if(RemoteControlView.powerState==1)
		{
			body1.setText(turnOffPromptStart[languageIndex]);  
		}
		else
		{
			body1.setText(turnOnPromptStart[languageIndex]);  
		}
		
		body1.setTextColor(lightSteelColor);
		body1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(54*mainView.displayScale)); 
		body1.setTypeface(mainView.defaultTypeface);
		
		TextView body2 = (TextView)groupDialog.findViewById(R.id.body2);
		if(RemoteControlView.powerState==1)
		{
			body2.setText(turnOffPromptEnd[languageIndex]);  
		}
		else
		{
			body2.setText(turnOnPromptEnd[languageIndex]);  
		}
		
		body2.setTextColor(lightSteelColor);
		body2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(54*mainView.displayScale)); 
		body2.setTypeface(mainView.defaultTypeface);
		
		LinearLayout bottomArea = (LinearLayout) groupDialog.findViewById(R.id.bottom_area);
		Button ok_button = (Button)groupDialog.findViewById(R.id.bt_ok);   
		ok_button.setText(okLabels[languageIndex]);
		ok_button.setTypeface(mainView.defaultTypeface);
		ok_button.setTextColor(paleBlueColor);
		ok_button.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));
		ok_button.setOnClickListener(new StandbyClickListener(this));
		
		Button cancel_button = (Button)groupDialog.findViewById(R.id.bt_cancel);  
		cancel_button.setText(cancelLabels[languageIndex]);
		cancel_button.setTypeface(mainView.defaultTypeface);
		cancel_button.setTextColor(paleBlueColor);
		cancel_button.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));  
		cancel_button.setOnClickListener(new CloseDialogClickListener2(this)); 
        groupDialog.setOnDismissListener(new MainDismissListener(this));
        
		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams( (int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);
			
		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		LinearLayout.MarginLayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int)(60*mainView.displayScale), (int)(60*mainView.displayScale), 0, 0);
		title.setLayoutParams(titleParams);
				
		// 180 title plus 1305 body plus 180 buttons adds up to the same 1665 height as the other
		// dialogs.
		LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(1305*mainView.displayScale));
		bodyArea.setLayoutParams(bodyAreaParams);
		
		LinearLayout.LayoutParams body1Params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(180*mainView.displayScale));
		// A 270 top margin on body1 and a 90 top margin on body2 place the two 180-high lines
		// inside the 1305 body.
		body1Params.setMargins(0,(int)(270*mainView.displayScale),0,0);
		body1Params.gravity = Gravity.CENTER;
		body1.setLayoutParams(body1Params);
		
		LinearLayout.LayoutParams body2Params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(180*mainView.displayScale));
		body2Params.setMargins(0,(int)(90*mainView.displayScale),0,0);
		body2Params.gravity = Gravity.CENTER;
		body2.setLayoutParams(body2Params);
		
		LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		bottomArea.setLayoutParams(bottomAreaParams);
		
		// Two 510-wide buttons fill the 1020 width of the bottom area.
		LinearLayout.LayoutParams ok_buttonParams = new LinearLayout.LayoutParams((int)(510*mainView.displayScale), (int)(180*mainView.displayScale));
		ok_buttonParams.gravity = Gravity.CENTER_VERTICAL;
		ok_button.setLayoutParams(ok_buttonParams);
		
		LinearLayout.LayoutParams cancel_buttonParams = new LinearLayout.LayoutParams((int)(510*mainView.displayScale), (int)(180*mainView.displayScale));
		cancel_buttonParams.gravity = Gravity.CENTER_VERTICAL;
		cancel_button.setLayoutParams(cancel_buttonParams);	
    }
    
    final void showPresetListDialog() 
    {
		if((presetDialog != null) && presetDialog.isShowing())
		{
			return;
		}
		
		presetDialog = new AlertDialog.Builder(this).create();
		presetDialog.show();
		presetDialog.setContentView(R.layout.preset_list_dialog);
    	
    	if(mainView!=null)
    	{
    		// Auto-scroll is switched on every time the preset list opens.
    		mainView.autoScroll = true;
    	}
		if(zeroPair[1]>0)
		{
			WindowManager.LayoutParams layout = presetDialog.getWindow().getAttributes();
			layout.y = layout.y+zeroPair[1];
			presetDialog.getWindow().setAttributes(layout);
		}
		else
		{
			presetDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		
		// push the preset list dialog id
		dialogCount++;
		dialogStack[dialogCount] = 30;
		
		final  RelativeLayout root = (RelativeLayout) presetDialog.findViewById(R.id.preset_list_dialog);
		LinearLayout titleArea = (LinearLayout) presetDialog.findViewById(R.id.title_area);
		TextView title = (TextView)presetDialog.findViewById(R.id.title);   
		title.setText(selectPresetLabels[languageIndex]);
		title.setTypeface(mainView.defaultTypeface);
		
		final ListView fileList  = (ListView)presetDialog.findViewById(R.id.file_list);

		presetListAdapter = new FavoriteAdapter(MainControl.this,MainControl.this,  R.layout.dialog_simple_listview, presetList);
		// The preset list is shared with the adapter, so it shows the current contents of
		// presetList.
		presetListAdapter.notifyDataSetChanged();
		fileList.setAdapter(presetListAdapter);
		fileList.setOnItemClickListener(new PresetItemListener(this));
        presetDialog.setOnDismissListener(new PlaybackDismissListener(this));

		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams((int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);
		root.setBackgroundResource(R.drawable.popup_background);
			
		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.gravity = Gravity.CENTER_VERTICAL;
		titleParams.leftMargin = (int)(60*mainView.displayScale);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));
		title.setTextColor(paleBlueColor);
		title.setTypeface(mainView.defaultTypeface);
		title.setLayoutParams(titleParams);

		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(1485*mainView.displayScale));
		fileList.setLayoutParams(listParams);		
    }
}
