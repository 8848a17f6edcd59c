/*
 * Timer task that requests a redraw of the given view with postInvalidate, which works off the UI
 * thread.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class ViewRefreshTask extends TimerTask {
    final RemoteControlView view;

    ViewRefreshTask(RemoteControlView returnView) {
        view = returnView;
    }

    @Override
    public void run() {
        try {
            view.postInvalidate();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
