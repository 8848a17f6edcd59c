package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

/**
 * Opens the select dialog once the countdown ends. Ticks are ignored.
 */
class PlayListTimer2 extends CountDownTimer{

	final PlayListControl playListControl;
	PlayListTimer2(PlayListControl playListControl, long millisInFuture, long countDownInterval){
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
