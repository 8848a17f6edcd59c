package com.zendanor.denonbtremote;

import android.media.AudioManager;

import java.util.TimerTask;

class VolumeUpTask extends TimerTask {
	final RemoteControlView owner;

	VolumeUpTask(RemoteControlView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			byte[] message;
			// With commandSet, the mode code goes out as a packet. Otherwise the music stream rises by one,
			// capped at maxVolume, and is unmuted once while isMainZone is set.
			if (RemoteControlView.commandSet) {
				message = new byte[]{
						this.owner.getModeCode(),
						0,
						0
				};
				this.owner.sendPacket(message);
			} else {
				if (RemoteControlView.volumeLevel < this.owner.maxVolume) {
					if (RemoteControlView.isMainZone) {
						RemoteControlView.isMainZone = false;
						this.owner.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
					}
					++RemoteControlView.volumeLevel;
				}
				this.owner.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, RemoteControlView.volumeLevel, AudioManager.FLAG_SHOW_UI);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
