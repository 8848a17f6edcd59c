package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

/**
 * Started by ScanButtonClickListener, which is its owner; ticks and the end do nothing.
 */
class ScanCountdownTimer extends CountDownTimer
{
	final ScanButtonClickListener owner;

	ScanCountdownTimer(ScanButtonClickListener owner, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		
	}

	@Override
	public void onFinish()
	{
		
	}
}
