package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

/**
 * Reads lastDialogIndex when the timer ends, so whichever dialog was opened last is the one
 * reopened.
 */
class SecondaryRetryTimer extends CountDownTimer
{
	final MainControlModeClickListener owner;

	SecondaryRetryTimer(MainControlModeClickListener owner, long millisInFuture, long countDownInterval)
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
		owner.hostControl.showAppShortcutDialog(owner.hostControl.lastDialogIndex);
	}
}
