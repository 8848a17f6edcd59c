package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Redraws the main view from the Timer thread through postInvalidate.
 */
class NestedViewRefreshTask extends TimerTask {
	final PlaybackResumeTimer owner;

	NestedViewRefreshTask(final PlaybackResumeTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Catches the exception so it does not end the Timer thread and cancel the other tasks.
		try {
			owner.owner.control.mainView.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
