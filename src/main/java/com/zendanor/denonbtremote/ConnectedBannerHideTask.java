/*
 * Hides the connected banner from a Timer thread by setting connectedBannerHidden and posting a
 * redraw.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Refresh Flag TimerTask.
 */
class ConnectedBannerHideTask extends TimerTask {

    final RemoteControlView view;

    ConnectedBannerHideTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // An exception escaping run would cancel the Timer, so it is caught here.
        try {
            view.connectedBannerHidden = true;
            view.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
