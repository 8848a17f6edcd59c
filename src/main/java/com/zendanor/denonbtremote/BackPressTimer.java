/*
 * Countdown whose ticks do nothing; when it finishes, it calls onBackPressed on the owning
 * listener's intro, so the back action runs after a delay.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class BackPressTimer extends CountDownTimer {
	final IntroBackKeyListener owner;

	BackPressTimer(final IntroBackKeyListener owner, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(final long millisUntilFinished) {}

	@Override
	public void onFinish() {
		owner.intro.onBackPressed();
	}
}
