package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class PlayListTimer extends CountDownTimer {
	final PlayListControl control;

	PlayListTimer(PlayListControl control, long timeout, long interval) {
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
