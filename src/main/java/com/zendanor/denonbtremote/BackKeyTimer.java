/*
 * Countdown that does nothing on each tick and shows the host's exit dialog when it finishes, so
 * the dialog appears only after the countdown has run out.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class BackKeyTimer extends CountDownTimer {
final ConnectingSplashBackKeyListener owner;

	BackKeyTimer(ConnectingSplashBackKeyListener hostKeyListener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = hostKeyListener;
	}

	public void onTick(long millisUntilFinished) {
	}
	
	public void onFinish() {
		owner.control.showExitDialog();
	}
}
