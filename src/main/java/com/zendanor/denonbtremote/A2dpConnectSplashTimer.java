/*
 * Delays the connecting splash. When the countdown ends it reaches MainControl through the
 * UiHandler's control field and shows the dialog; ticks are ignored.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class A2dpConnectSplashTimer extends CountDownTimer{
	
	final UiHandler handler;
	A2dpConnectSplashTimer(UiHandler handler, long millisInFuture, long countDownInterval){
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
