/*
 * Timer task that, on each run, asks the main view to redraw through its owning timer's control,
 * printing and swallowing any exception.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class CallResumeRedrawTask extends TimerTask {
	final CallResumeTimer owner;

	CallResumeRedrawTask(CallResumeTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			this.owner.owner.control.mainView.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
