/*
 * Countdown that does nothing on each tick and, when it finishes, asks the listener's control to
 * show the standby dialog.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class StandbyCountDownTimer extends CountDownTimer {
	final StandbyClickListener owner;

	StandbyCountDownTimer(StandbyClickListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);

		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.control.showStandbyDialog();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
