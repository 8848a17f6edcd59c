package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

/**
 * Started by ScanButtonClickListener, which is its owner. Ticks are ignored; at the end message 5
 * starts discovery and shows the device list.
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
		owner.mainControl.mainHandler.sendEmptyMessage(5);
	}
}
