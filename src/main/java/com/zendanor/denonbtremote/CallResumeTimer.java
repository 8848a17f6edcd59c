/*
 * Resumes local playback when the countdown after a call ends. Only when sourceMode is 2 and
 * isSwitchingMode is set, it starts mediaPlayer, clears the flag, sets mobilePlayState to 2, turns
 * animation on, makes sure a one-second redraw Timer runs, and posts message 32 to mainHandler.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.os.Message;

import java.util.Timer;

class CallResumeTimer extends CountDownTimer {
	final PhoneCallStateListener owner;

	CallResumeTimer(PhoneCallStateListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);

		this.owner = owner;
	}

	@Override
	public void onFinish() {
		if (this.owner.control.mainView.sourceMode == 2 &&
				this.owner.control.mainView.isSwitchingMode) {
			this.owner.control.mainView.mediaPlayer.start();
			this.owner.control.mainView.isSwitchingMode = false;
			this.owner.control.mainView.mobilePlayState = 2;
			this.owner.control.mainView.animating = true;

			// The null check keeps a second redraw Timer from being created when one is already
			// running.
			if (this.owner.control.mainView.playTimer == null) {
				CallResumeRedrawTask viewRefreshTask =
						new CallResumeRedrawTask(this);
				this.owner.control.mainView.playTimer = new Timer();
				this.owner.control.mainView.playTimer.schedule(viewRefreshTask, 0, 1000);
			}

			Message msg = this.owner.control.mainHandler.obtainMessage(32);
			this.owner.control.mainHandler.sendMessage(msg);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
