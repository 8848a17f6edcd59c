/*
 * Countdown that shows the playlist select dialog again once it ends. Ticks do nothing, so only
 * the total duration passed in matters.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class SelectDialogReopenTimer extends CountDownTimer{

	final PlayListControl playListControl;
	SelectDialogReopenTimer(PlayListControl playListControl, long millisInFuture, long countDownInterval){
		super(millisInFuture, countDownInterval);
		this.playListControl = playListControl;
	}
	@Override
	public void onFinish() {
		playListControl.showSelectDialog();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
	}

}
