/*
 * Opens the app shortcut dialog when the countdown ends, passing hostControl's own
 * lastDialogIndex. AppTypeDialogItemClickListener starts it with 20 ms for position 1.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class SystemAppShortcutOpenTimer extends CountDownTimer
{
	final AppTypeDialogItemClickListener owner;

	SystemAppShortcutOpenTimer(AppTypeDialogItemClickListener owner, long millisInFuture, long countDownInterval)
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
