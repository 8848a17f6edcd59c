/*
 * Calls setAlarm(1) on the view when the countdown ends. Ticks do nothing, so the delay before
 * that call is the whole job.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class QuickSelectLabelClearTimer extends CountDownTimer
{
	final RemoteControlView displayView;
	
	QuickSelectLabelClearTimer(
			RemoteControlView inputView, 
			long millisInFuture, 
			long countDownInterval)
	{
		super(millisInFuture,
			  countDownInterval);
		
		this.displayView = inputView;
	}

	@Override
	public void onFinish()
	{
		displayView.setAlarm(1);
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
	}
}
