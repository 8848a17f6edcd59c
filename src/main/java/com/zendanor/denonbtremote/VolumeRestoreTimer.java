/*
 * Countdown that acts only when it finishes: it raises the music stream to its maximum volume with
 * the system volume UI shown, then stores the resulting level in mainView.volumeLevel.
 */
package com.zendanor.denonbtremote;

import android.media.AudioManager;
import android.os.CountDownTimer;

class VolumeRestoreTimer extends CountDownTimer {
	final UiHandler owner;

	VolumeRestoreTimer(UiHandler handler, long timeout, long interval) {
		super(timeout, interval);
		this.owner = handler;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// The maximum is queried on each run, so the level always matches the device's own volume
		// range.
		owner.control.mainView.audioManager.setStreamVolume(
				AudioManager.STREAM_MUSIC,
				owner.control.mainView.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				AudioManager.FLAG_SHOW_UI
				);
		// Reading the volume back stores the value actually applied in volumeLevel.
		owner.control.mainView.volumeLevel = owner.control.mainView.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
}
