/*
 * Runs as a timer task that steps the alpha of mainView.flagPaint by one on each run. Alpha rises
 * to 255 while fadedIn is false, then falls to 0, after which the task cancels fadeTimer and
 * schedules a CancelTimerTask 250 ms later on delayTimer.
 */
package com.zendanor.denonbtremote;

import java.util.Timer;
import java.util.TimerTask;

class AlphaFadeTask extends TimerTask {
	final UiHandler owner;

	AlphaFadeTask(UiHandler outer) {
		owner = outer;
	}

	public void run() {
		try {
			if (owner.control.fadedIn) {
				if (owner.control.mainView.flagPaint.getAlpha() > 0) {
					owner.control.mainView.flagPaint.setAlpha(owner.control.mainView.flagPaint.getAlpha() - 1);
				}
				if (owner.control.mainView.flagPaint.getAlpha() == 0) {
					owner.control.fadeTimer.cancel();
					owner.control.fadeTimer = null;
					TimerTask task = new CancelTimerTask(this);
					// The delayed task is scheduled only when delayTimer is null; an existing
					// delayTimer is left as it is.
					if (owner.control.delayTimer == null) {
						owner.control.delayTimer = new Timer();
						owner.control.delayTimer.schedule(task, 250);
					}
				}
			} else {
				if (owner.control.mainView.flagPaint.getAlpha() < 255) {
					owner.control.mainView.flagPaint.setAlpha(owner.control.mainView.flagPaint.getAlpha() + 1);
				}
				if (owner.control.mainView.flagPaint.getAlpha() == 255) {
					owner.control.fadedIn = true;
				}
			}
			// postInvalidate is used because this runs on the Timer's thread, not the UI thread.
			owner.control.mainView.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
