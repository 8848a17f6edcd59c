/*
 * Cancels the connection manager's retryTimer when the countdown ends and sets it to null, so
 * later checks see it is gone. If the manager or the timer is already null, nothing happens; ticks
 * are ignored.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class ReconnectCancelTimer extends CountDownTimer {
	final ConnectButtonClickListener owner;

	ReconnectCancelTimer(final ConnectButtonClickListener owner, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onTick(final long millisUntilFinished) {}

	public void onFinish() {
		if (owner.control.connectionManager != null) {
			if (owner.control.connectionManager.retryTimer != null) {
				owner.control.connectionManager.retryTimer.cancel();
				owner.control.connectionManager.retryTimer = null;
			}
		}
	}
}
