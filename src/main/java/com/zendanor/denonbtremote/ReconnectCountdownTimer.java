/*
 * Countdown that shows the control's connecting splash dialog when it finishes. Its ticks do
 * nothing.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class ReconnectCountdownTimer extends CountDownTimer
{
	final MainControl control;

	ReconnectCountdownTimer(MainControl control, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.control = control;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		
	}

	@Override
	public void onFinish()
	{
		control.showConnectingSplashDialog();
	}
}
