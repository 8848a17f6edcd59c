/*
 * Pauses the phone's media player when audio focus is lost and schedules a resume when focus
 * returns. Transient losses, including duckable ones, pause playback and set pausedByFocus. A
 * permanent loss pauses without setting it. Both kinds of loss set mobilePlayState to 1, cancel
 * view timer 11 and post handler message 31.
 */
package com.zendanor.denonbtremote;

import android.media.AudioManager;
import android.os.Message;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{
	final MainControl control;

	AudioFocusListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onAudioFocusChange(int focusChange)
	{
		switch (focusChange)
		{
		case AudioManager.AUDIOFOCUS_GAIN:
		{
			if (control.mainView != null)
			{
				if (RemoteControlView.pausedByFocus)
				{
					control.timer = new FocusResumeTimer(this, 1000, 10);
					control.timer.start();
				}
			}
		}
		break;
		case AudioManager.AUDIOFOCUS_LOSS:
		{
			if (control.mainView.mediaPlayer.isPlaying())
			{
				control.mainView.mediaPlayer.pause();
				RemoteControlView.mobilePlayState = 1;
				control.mainView.cancelTimer(11);

				Message msg = control.mainHandler.obtainMessage(31);
				control.mainHandler.sendMessage(msg);
			}
		}
		break;
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
		{
			if (control.mainView.mediaPlayer.isPlaying())
			{
				control.mainView.mediaPlayer.pause();
				// Only transient losses set this flag, so only they lead to the resume timer on a
				// later focus gain.
				RemoteControlView.pausedByFocus = true;
				RemoteControlView.mobilePlayState = 1;
				control.mainView.cancelTimer(11);

				Message msg = control.mainHandler.obtainMessage(31);
				control.mainHandler.sendMessage(msg);
			}
		}
		break;
		}
	}
}
