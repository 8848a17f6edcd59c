/*
 * Timer task that sends a three-byte status frame, the view's mode code then 7, each time it runs;
 * startTimer(3) repeats it every five seconds.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Status Request TimerTask.
 */
class MediaStatePollTask extends TimerTask {

    final RemoteControlView view;

    MediaStatePollTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // The third byte stays 0 because new arrays are zero-filled.
            byte[] queryPacket = new byte[3];
            queryPacket[0] = view.getModeCode();
            queryPacket[1] = 7;
            view.sendPacket(queryPacket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
