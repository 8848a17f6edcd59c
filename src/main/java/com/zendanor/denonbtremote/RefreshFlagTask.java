package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Refresh Flag TimerTask.
 */
class RefreshFlagTask extends TimerTask {

    final RemoteControlView view;

    RefreshFlagTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            RemoteControlView deviceState = view;
            deviceState.complete = true;
            deviceState.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
