/*
 * Delays the connect-failure dialog. Ticks are ignored, and when the countdown ends it calls
 * showConnectFailDialog on the UiHandler's MainControl.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class ConnectFailDialogTimer extends CountDownTimer {
final UiHandler holder;

	ConnectFailDialogTimer(UiHandler hostHandler, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.holder = hostHandler;
	}

	public void onTick(long millisUntilFinished) {
	}
	
	public void onFinish() {
		
		holder.control.showConnectFailDialog();
		
	}
	
}
