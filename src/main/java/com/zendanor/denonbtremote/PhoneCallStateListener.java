/*
 * Reacts to call state changes for MainControl. On idle it starts a CallResumeTimer of 1000 ms
 * with 10 ms ticks. When a call rings or goes off hook while sourceMode and mobilePlayState are
 * both 2, it pauses mediaPlayer, sets isSwitchingMode, sets mobilePlayState to 1, cancels timer 11
 * and sends message 31 to mainHandler.
 */
package com.zendanor.denonbtremote;

import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class PhoneCallStateListener extends PhoneStateListener {
	final MainControl control;
	PhoneCallStateListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (control.debugEnabled)
			Log.w(control.logTag,
					"Phone State: " + state + ", sv.Avolume: "
							+ control.mainView.volumeLevel);
		switch (state){
		case TelephonyManager.CALL_STATE_IDLE:
			// Every idle report builds and starts a fresh timer and stores it in control.timer.
			control.timer = new CallResumeTimer(this, 1000, 10);
			control.timer.start();
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			if (control.debugEnabled)
				Log.i(control.logTag, "tel on");
			if (control.mainView.sourceMode == 2) {
				if (control.mainView.mobilePlayState == 2) {
					control.mainView.mediaPlayer.pause();
					control.mainView.isSwitchingMode = true;
					control.mainView.mobilePlayState = 1;
					control.mainView.cancelTimer(11);
					Message blinkStartMessage = control.mainHandler.obtainMessage(31);
					control.mainHandler.sendMessage(blinkStartMessage);
				}
			}
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			// Ringing repeats the off-hook handling, so playback is already paused before the call
			// is answered.
			if (control.mainView.sourceMode == 2) {
				if (control.mainView.mobilePlayState == 2) {
					control.mainView.mediaPlayer.pause();
					control.mainView.isSwitchingMode = true;
					control.mainView.mobilePlayState = 1;
					control.mainView.cancelTimer(11);
					Message blinkStartMessage = control.mainHandler.obtainMessage(31);
					control.mainHandler.sendMessage(blinkStartMessage);
				}
			}
			break;
		}
	}
}
