package com.zendanor.denonbtremote;

import android.media.AudioManager;

import java.util.TimerTask;

/**
 * Volume TimerTask.
 */
class VolumeTask extends TimerTask {

    final DeviceState view;

    VolumeTask(DeviceState view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (!DeviceState.commandSet) {
                if (DeviceState.volumeLevel > 0) {
                    if (DeviceState.isMainZone) {
                        DeviceState.isMainZone = false;
                        view.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                    DeviceState.volumeLevel--;
                }
                view.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, DeviceState.volumeLevel, AudioManager.FLAG_SHOW_UI);
                return;
            }
            byte[] bArr = new byte[3];
            bArr[0] = view.getKeyCode();
            bArr[1] = 1;
            view.sendPacket(bArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
