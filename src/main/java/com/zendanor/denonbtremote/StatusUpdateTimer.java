/*
 * Countdown that ignores ticks and, when it finishes, puts the previous channel name back into
 * SongTables.entry.name unless status updates are paused at that moment.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class StatusUpdateTimer extends CountDownTimer {
final UiHandler holder;

	StatusUpdateTimer(UiHandler hostHandler, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.holder = hostHandler;
	}

	public void onTick(long millisUntilFinished) {
	}
	
	public void onFinish() {
		
		if (!RemoteControlView.statusUpdatePaused) {
			SongTables.entry.name = RemoteControlView.previousChannelName;
		}
		
	}
}
