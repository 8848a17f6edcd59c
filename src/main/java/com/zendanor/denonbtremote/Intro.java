/*
 * Splash activity that shows the intro layout both as its own content and inside a bottom-anchored
 * AlertDialog, with image sizes scaled by sharedSettings[0]. onCreate posts dismissRunnable to run
 * after 2000 ms. Back removes that pending runnable, returns RESULT_OK with the extra under
 * extraKey set to "false", and finishes. scaleLayout selects a 95% dialog height and a larger
 * bottom inset, and onDestroy dismisses any dialog still showing.
 */
package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.UiResources;

public class Intro extends Activity implements UiResources {
	
	Handler handler;
	AlertDialog introDialog;
	String logTag = "MCS_LOGIC_INTRO";
	boolean debugLog = false;
	
	static boolean scaleLayout;
	static String extraKey = "";
	
	int screenDensity;
	int screenWidth;
	int screenHeight;
	int dialogWidth;
	int dialogHeight;
	Runnable dismissRunnable = new IntroFinishRunnable(this);
	
	@Override
	public void onBackPressed() {
		Intent data = new Intent();
        data.putExtra(extraKey, "false");
        setResult(RESULT_OK, data);
        
		// Removing the callback keeps the delayed runnable from firing after the activity has
		// already been finished by Back.
		handler.removeCallbacks(dismissRunnable);
		finish();
		
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if( debugLog ) Log.i(logTag,"Intro.onCreate()");
		
		setContentView(R.layout.intro);
		
		handler = new Handler();
		handler.postDelayed(dismissRunnable, 2000);
		getWindow().setGravity(Gravity.BOTTOM);
		
		LinearLayout ll = (LinearLayout)findViewById(R.id.intro_background);	
		ImageView iv_t = (ImageView)findViewById(R.id.tag);
		ImageView iv_n = (ImageView)findViewById(R.id.company_name);
		ImageView iv_b = (ImageView)findViewById(R.id.bt_icon);
		// GONE images take no space in the activity layout.
		iv_t.setVisibility(View.GONE);
		iv_n.setVisibility(View.GONE);
		iv_b.setVisibility(View.GONE);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenDensity = dm.densityDpi;
		
		if( debugLog ) Log.w(logTag,"Intro.OnCreate()");
		
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		if( scaleLayout ){
			// The (int) cast truncates: on a 1080x1920 screen this gives 1026 and 1824, and a
			// width of 1081 would give 1026.95, which becomes 1026.
			dialogWidth = (int)(screenWidth * 0.95);
			dialogHeight = (int)(screenHeight * 0.95);
		}
		else{
			dialogWidth = screenWidth;
			dialogHeight = screenHeight;
		}
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				screenWidth,
				screenHeight
				);
		ll.setLayoutParams(params);

		// The dialog is built only when none is showing; otherwise onCreate stops here with just
		// the activity layout.
		if( introDialog!= null && introDialog.isShowing() ){		
			return;
		}
		else{
			introDialog = new AlertDialog.Builder(Intro.this).create();
			introDialog.getWindow().setGravity(Gravity.BOTTOM);
			introDialog.show();
			// setContentView is called after show() and replaces the AlertDialog's own content
			// with the intro layout. The lookups below then search the dialog, not the activity.
			introDialog.setContentView(R.layout.intro);
			
			ll = (LinearLayout)introDialog.findViewById(R.id.intro_background);
			iv_t = (ImageView)introDialog.findViewById(R.id.tag);
			iv_n = (ImageView)introDialog.findViewById(R.id.company_name);
			iv_b = (ImageView)introDialog.findViewById(R.id.bt_icon);	
			
			// The bottom inset uses integer division: density 480 gives 480 / 160 * 35 = 105 px,
			// while 240 gives 1 * 35 = 35 px because 1.5 truncates to 1.
			if( scaleLayout )
				params = new FrameLayout.LayoutParams(
						screenWidth,
						dialogHeight - ( screenDensity / 160 * 35 )
						);
			else
				params = new FrameLayout.LayoutParams(
						screenWidth,
						screenHeight - ( screenDensity / 160 * 25 )
						);

			ll.setLayoutParams(params);
			
			int pHeight = 0;
			
			if( scaleLayout )
				pHeight = dialogHeight - ( screenDensity / 160 * 35 );
			else
				pHeight = screenHeight - ( screenDensity / 160 * 25 );
			
	    	/*app_tag*/
			LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					(int)(216 * sharedSettings[0]),
					(int)(183 * sharedSettings[0])
					);
			imageParams.gravity = Gravity.CENTER_HORIZONTAL;
			iv_t.setLayoutParams(imageParams);
			
	    	/*company_name*/
			imageParams = new LinearLayout.LayoutParams(
					(int)(450 * sharedSettings[0]),
					(int)(102 * sharedSettings[0])
					);
			imageParams.gravity = Gravity.CENTER_HORIZONTAL;
			// Places company_name roughly mid-panel. With sharedSettings[0] = 1 and pHeight =
			// 1815, the int division 1815 / 2 gives 907; subtracting 183 and 51 leaves 673.
			imageParams.topMargin = (int)( pHeight / 2 - 183 * sharedSettings[0]
					- 102 * sharedSettings[0] / 2 );
	    	
	    	/*bt_icon*/
	    	iv_n.setLayoutParams(imageParams);
			imageParams = new LinearLayout.LayoutParams(
					(int)(63 * sharedSettings[0]),
					(int)(102 * sharedSettings[0])
					);			
	    	// bt_icon gets a fixed top margin of 720 scaled by sharedSettings[0], regardless of
	    	// screen height.
	    	imageParams.topMargin = (int)( 720 * sharedSettings[0] );
	    	imageParams.gravity = Gravity.CENTER_HORIZONTAL;
	    	iv_b.setLayoutParams(imageParams);
			
			// While the dialog is showing it receives the key events, so Back there goes through
			// this listener instead of onBackPressed.
			introDialog.setOnKeyListener( new IntroBackKeyListener(this) );	
		}	
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing here keeps a showing dialog from outliving its activity.
		if( introDialog!= null ){
			if( introDialog.isShowing())
				introDialog.dismiss();
			introDialog = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
