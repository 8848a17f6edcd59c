package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.os.Message;

import java.util.Timer;

/**
 * Resumes local playback when the countdown after a call ends; it is driven by
 * PhoneCallStateCallback. Only when sourceMode is 2 and isSwitchingMode is set, it starts
 * mediaPlayer, clears the flag, sets mobilePlayState to 2, turns animation on, keeps a one-second
 * redraw Timer going, and posts message 32.
 */
class CallbackCallResumeTimer extends CountDownTimer {
	final PhoneCallStateCallback owner;

	CallbackCallResumeTimer(PhoneCallStateCallback owner, long millisInFuture, long countDownInterval) {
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

			// A new redraw Timer is made only when playTimer is null, so a Timer that is already
			// running is never doubled.
			if (this.owner.control.mainView.playTimer == null) {
				CallbackCallResumeRedrawTask viewRefreshTask =
						new CallbackCallResumeRedrawTask(this);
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
