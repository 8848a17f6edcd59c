package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

/**
 * Shows the connecting splash dialog when the countdown ends. Ticks are ignored.
 */
class TimeoutTimer extends CountDownTimer{
	
	final UiHandler handler;
	TimeoutTimer(UiHandler handler, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}
	@Override
	public void onFinish() {
		handler.control.showConnectingSplashDialog();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
	}
}
