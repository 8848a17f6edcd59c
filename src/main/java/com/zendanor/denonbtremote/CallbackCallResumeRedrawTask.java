/*
 * Redraws mainView, reached through the owning timer's PhoneCallStateCallback, via postInvalidate;
 * any exception is printed, so the Timer keeps running.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class CallbackCallResumeRedrawTask extends TimerTask {
	final CallbackCallResumeTimer owner;

	CallbackCallResumeRedrawTask(final CallbackCallResumeTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.owner.control.mainView.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
