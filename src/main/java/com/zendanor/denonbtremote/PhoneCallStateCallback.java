/*
 * Call-state listener that pauses local playback when a call rings or is answered, and starts a
 * resume timer when the line goes idle. The ringing and off-hook branches run the same steps: in
 * source mode 2 with mobilePlayState 2, they pause the player, mark a mode switch, set play state
 * 1, cancel view timer 11 and post message 31 to the main handler.
 */
package com.zendanor.denonbtremote;

import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

class PhoneCallStateCallback extends TelephonyCallStateListener {
final MainControl control;
	
	PhoneCallStateCallback(MainControl hostControl) {
		this.control = hostControl;
	}
	
	public void onCallStateChanged(int state) {
        if (control.debugEnabled) {
        	Log.w(control.logTag, "Phone State: " + state + ", sv.Avolume: " + RemoteControlView.volumeLevel);
        }
       	
     	switch (state) {
     		case TelephonyManager.CALL_STATE_OFFHOOK:
     			if (control.debugEnabled) {
     				Log.i(control.logTag, "tel on");
     			}
 				
     			// The checks are nested, so nothing happens in other source modes or when the play
     			// state is not 2, for example after an earlier pause has already set it to 1.
     			if (RemoteControlView.sourceMode == 2) {
     				if (RemoteControlView.mobilePlayState == 2) {
      					RemoteControlView.mediaPlayer.pause();
      					
      					RemoteControlView.isSwitchingMode = true;
      					RemoteControlView.mobilePlayState = 1;
      					
     					control.mainView.cancelTimer(11);
  					
      					Message statusMessage = control.mainHandler.obtainMessage(31);
      					control.mainHandler.sendMessage(statusMessage);
     				}
     			}
     			
     			break;
     		
     		case TelephonyManager.CALL_STATE_RINGING:
     			if (RemoteControlView.sourceMode == 2) {
     				if (RemoteControlView.mobilePlayState == 2) {
     					RemoteControlView.mediaPlayer.pause();
      					
      					RemoteControlView.isSwitchingMode = true;
      					RemoteControlView.mobilePlayState = 1;
      					
     					control.mainView.cancelTimer(11);
  					
      					Message statusMessage = control.mainHandler.obtainMessage(31);
      					control.mainHandler.sendMessage(statusMessage);
     				}
     			}
     			
     			break;
     		
     		case TelephonyManager.CALL_STATE_IDLE:
     			// Idle always stores a fresh 1000 ms CallbackCallResumeTimer in control.timer,
     			// whether or not playback was paused above.
     			control.timer = new CallbackCallResumeTimer(this, 1000, 10);
     			control.timer.start();
     			
     			break;
     	}
	}
}
