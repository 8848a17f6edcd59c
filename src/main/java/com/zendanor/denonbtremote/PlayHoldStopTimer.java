/*
 * Stops playback when the countdown ends. It stops the static mediaPlayer, turns off animating and
 * commandPending, sets mobilePlayState to 9 and resets dimIndex to 0; ticks do nothing.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class PlayHoldStopTimer extends CountDownTimer
{
	final RemoteControlView hostView;
	
	PlayHoldStopTimer(RemoteControlView hostView, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.hostView = hostView;
	}


	@Override
	public void onFinish()
	{
		RemoteControlView.mediaPlayer.stop();
		hostView.animating = false;
		RemoteControlView.commandPending = false;
		RemoteControlView.mobilePlayState = 9;
		hostView.dimIndex = 0;
	}

	@Override
	public void onTick(long millisUntilFinished){}


}
