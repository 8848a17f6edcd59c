/*
 * Countdown that shows the connecting splash dialog through the owning listener's control when
 * time runs out. Its ticks do nothing.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class DelayedReconnectTimer extends CountDownTimer
{
	final A2dpServiceListener owner;
	
	DelayedReconnectTimer(A2dpServiceListener owner, long millisInFuture, long countDownInterval)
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
		owner.control.showConnectingSplashDialog();
	}
}
