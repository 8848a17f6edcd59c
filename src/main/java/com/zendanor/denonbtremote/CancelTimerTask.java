/*
 * Timer task that cancels the host's delay timer, clears that reference and posts message 33 to
 * the main handler, so the follow-up runs on the handler's thread.
 */
package com.zendanor.denonbtremote;

import android.os.Message;

import java.util.TimerTask;

class CancelTimerTask extends TimerTask {
final AlphaFadeTask holder;

	CancelTimerTask(AlphaFadeTask hostFadeTask) {
    	this.holder = hostFadeTask;
    }
	
	public void run() {
		
		try {
			// If delayTimer is already null, the exception is caught and message 33 is not sent.
			holder.owner.control.delayTimer.cancel();
			holder.owner.control.delayTimer = null;
			Message statusMessage = holder.owner.control.mainHandler.obtainMessage(33);
			holder.owner.control.mainHandler.sendMessage(statusMessage);
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
