package com.zendanor.denonbtremote;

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
			// With commandSet, the key code goes out as a packet. Otherwise stream 3 rises by one,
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
						this.owner.audioManager.setStreamMute(3, false);
					}
					++RemoteControlView.volumeLevel;
				}
				this.owner.audioManager.setStreamVolume(3, RemoteControlView.volumeLevel, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
