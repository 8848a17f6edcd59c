/*
 * Timer task that flips the main view's isLocked flag on each run and requests a redraw, so
 * successive runs alternate between the two states.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class BlinkToggleTask extends TimerTask {
final UiHandler holder;

	BlinkToggleTask(UiHandler hostHandler) {
    	this.holder = hostHandler;
    }
	
	public void run() {
		
		try {
			if (holder.control.mainView.isLocked) {
				holder.control.mainView.isLocked = false;
			} else {
				holder.control.mainView.isLocked = true;
			}

			// postInvalidate is used because a TimerTask runs on the Timer's thread, where
			// invalidate is not allowed.
			holder.control.mainView.postInvalidate();
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
