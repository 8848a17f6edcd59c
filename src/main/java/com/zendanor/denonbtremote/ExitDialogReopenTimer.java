/*
 * Shows the exit dialog again through MainControl.showExitDialog when the countdown ends. Ticks do
 * nothing, so only the total delay matters.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class ExitDialogReopenTimer extends CountDownTimer
{
	final MainControl mainControl;
	
	ExitDialogReopenTimer(MainControl mainControl, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture,
			  countDownInterval);
		
		this.mainControl = mainControl;
	}

	@Override
	public void onFinish()
	{
		mainControl.showExitDialog();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
	}
}
