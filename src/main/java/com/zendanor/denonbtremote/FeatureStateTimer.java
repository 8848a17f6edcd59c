/*
 * A countdown whose first three ticks run a start-up sequence, one step per tick. It requests the
 * current feature state, then starts the supported-mode poll, then the feature-list poll, each
 * polling every second on a new Timer stored in mainView. When it ends it sends a clock sync and
 * resets step, so the same timer can run the sequence again.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.Timer;

class FeatureStateTimer extends CountDownTimer{
	
	int step = 0;
	final UiHandler owner;
	
	FeatureStateTimer(UiHandler owner, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}
	@Override
	public void onFinish() {
		owner.control.mainView.sendClockSync();
		step = 0;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		switch(step){
		case 0:
			byte[] data = {owner.control.mainView.getModeCode(),3,0};
			owner.control.mainView.sendPacket(data);			
			owner.control.mainView.featureStateRequested = true;
            if(owner.control.debugEnabled)
                Log.i(owner.control.logTag,"Current Feature State Req");
			break;
		case 1:
			// A poll starts only while its timer field is still null, so rerunning the sequence
			// does not start a second one.
			if(owner.control.mainView.supportedModeTimer == null){
				SupportedModePollTask statustask = new SupportedModePollTask(this);
				if(owner.control.debugEnabled)
                    Log.i(owner.control.logTag,"SUPPORTED_MODE task for init");
				owner.control.mainView.supportedModeTimer = new Timer();
				owner.control.mainView.supportedModeTimer.schedule(statustask, 0,1*1000);
			}
			break;
		case 2:
			if(owner.control.mainView.supportedFeatureTimer == null){
				FeatureListPollTask sendtask = new FeatureListPollTask(this);
				if(owner.control.debugEnabled)
                    Log.i(owner.control.logTag,"FEATURE_LISTS_MODE task for init");
				owner.control.mainView.supportedFeatureTimer = new Timer();
				owner.control.mainView.supportedFeatureTimer.schedule(sendtask, 0*1000,1*1000);
			}
			break;
		default:
			break;
		}
		step++;
	}
}
