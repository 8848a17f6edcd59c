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
            byte[] bArr = new byte[3];
            bArr[0] = view.getKeyCode();
            bArr[1] = 7;
            view.sendPacket(bArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
