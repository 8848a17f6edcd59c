/*
 * Countdown that, once finished, clears MainControl.languageReady and then calls finish on the
 * control. Its ticks do nothing.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class ExitCountdownTimer extends CountDownTimer
{
	final MainControl control;

	ExitCountdownTimer(MainControl control, long millisInFuture, long countDownInterval)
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
		MainControl.languageReady = false;
		control.finish();
	}
}
