package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class PlayHoldStopTimer extends CountDownTimer
{
	final RemoteControlView deviceState;
	
	PlayHoldStopTimer(RemoteControlView deviceState, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.deviceState = deviceState;
	}


	/**
	 * Only the end matters: stops playback and resets the animation, pending-command and dim state
	 * together.
	 */
	@Override
	public void onFinish()
	{
		RemoteControlView.mediaPlayer.stop();
		deviceState.animating = false;
		RemoteControlView.commandPending = false;
		RemoteControlView.mobilePlayState = 9;
		deviceState.dimIndex = 0;
	}

	@Override
	public void onTick(long millisUntilFinished){}


}
