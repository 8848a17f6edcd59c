/*
 * Shows the connecting splash dialog after a countdown. When the countdown finishes, it reaches
 * through the runnable's task to its control, logging first if debug is on.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.util.Log;

class RetryConnectSplashTimer extends CountDownTimer {
	final RetrySplashStartRunnable owner;

	RetryConnectSplashTimer(RetrySplashStartRunnable runnable, long timeout, long interval) {
		super(timeout, interval);
		this.owner = runnable;
	}

	/**
	 * Ticks do nothing, so only the finish matters.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if( owner.task.owner.control.debugEnabled )
			Log.i(owner.task.owner.control.logTag, "Call Connecting_Splash_Dialog() 1");
		owner.task.owner.control.showConnectingSplashDialog();
	}
}
