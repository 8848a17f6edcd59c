package com.zendanor.denonbtremote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.resources.UiResources;

/**
 * Launches MainControl and closes itself once MainControl returns.
 */
public class StartActivity extends Activity implements UiResources {
	String logTag = "MCS_LOGIC_START";
	boolean debugLog = false;

	@Override
	public void finish() {
		if( debugLog )Log.w(logTag,"StartActivity, finish, System.exist(0).");
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    switch(requestCode) {
	    // Any result code for this request finishes the activity.
	    case 0x3E3:
	    	finish();
	    	break;
	    default:
	    	break;
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent oldInt = getIntent();
		
		if( debugLog )Log.w(logTag,"StartActivity.onCreate()");
		
		Intent intent = new Intent(this, MainControl.class);
		// These flags reuse an existing MainControl instance instead of stacking a new one. No new
		// task: a result is not delivered across tasks, and this activity waits for it.
		intent.addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP
				|Intent.FLAG_ACTIVITY_SINGLE_TOP
				);
		
		// Extras are copied only when present. A missing key is forwarded as null.
		if( oldInt.getExtras() != null )
		{
			if( debugLog )Log.w(logTag,"StartActivity, oldIntent exist.");
			
	        String str_mac  = oldInt.getExtras().getString("Mac");
	        intent.putExtra("Mac", str_mac);	
	        String str_mode = oldInt.getExtras().getString("APP_EXECUTION_CASE");
	        intent.putExtra("APP_EXECUTION_CASE", str_mode);	
		}	
		
	    startActivityForResult(intent, 0x3E3);
	}
}
