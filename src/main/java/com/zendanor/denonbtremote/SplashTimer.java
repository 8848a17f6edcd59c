package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.util.Log;

class SplashTimer extends CountDownTimer {
	final TimerStarterRunnable owner;

	SplashTimer(TimerStarterRunnable runnable, long timeout, long interval) {
		super(timeout, interval);
		this.owner = runnable;
	}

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
