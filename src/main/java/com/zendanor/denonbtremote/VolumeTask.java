package com.zendanor.denonbtremote;

import android.media.AudioManager;

import java.util.TimerTask;

/**
 * Volume TimerTask.
 */
class VolumeTask extends TimerTask {

    final RemoteControlView view;

    VolumeTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (!RemoteControlView.commandSet) {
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
            byte[] queryPacket = new byte[3];
            queryPacket[0] = view.getModeCode();
            queryPacket[1] = 1;
            view.sendPacket(queryPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
