/*
 * Countdown whose ticks do nothing; when the timeout has fully elapsed it opens the playlist
 * control's new-playlist dialog.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class NewPlaylistDialogTimer extends CountDownTimer {
	final PlayListControl control;

	NewPlaylistDialogTimer(PlayListControl control, long timeout, long interval) {
		super(timeout, interval);
		this.control = control;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		control.showNewPlaylistDialog();
	}
}
