package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Refresh Flag TimerTask.
 */
class RefreshFlagTask extends TimerTask {

    final DeviceState view;

    RefreshFlagTask(DeviceState view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            DeviceState deviceState = view;
            deviceState.complete = true;
            deviceState.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
