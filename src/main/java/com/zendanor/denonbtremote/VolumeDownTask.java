/*
 * Lowers the volume one step per run. When RemoteControlView.commandSet is false it lowers the
 * phone's music stream, and otherwise it sends a three-byte packet to the remote device.
 */
package com.zendanor.denonbtremote;

import android.media.AudioManager;

import java.util.TimerTask;

/**
 * Volume TimerTask.
 */
class VolumeDownTask extends TimerTask {

    final RemoteControlView view;

    VolumeDownTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (!RemoteControlView.commandSet) {
                // At 0 nothing is decremented, but the volume is still set again, so the system
                // volume UI shows.
                if (RemoteControlView.volumeLevel > 0) {
                    if (RemoteControlView.isMainZone) {
                        RemoteControlView.isMainZone = false;
                        view.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                    RemoteControlView.volumeLevel--;
                }
                view.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, RemoteControlView.volumeLevel, AudioManager.FLAG_SHOW_UI);
                return;
            }
            // The packet is the mode code, 1, 0, and the third byte stays 0 from array creation.
            byte[] volumeDownPacket = new byte[3];
            volumeDownPacket[0] = view.getModeCode();
            volumeDownPacket[1] = 1;
            view.sendPacket(volumeDownPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
