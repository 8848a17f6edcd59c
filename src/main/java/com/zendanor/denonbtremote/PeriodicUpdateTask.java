/*
 * Timer task that resets the view's marquee and requests a redraw; postInvalidate is used because
 * a Timer runs its tasks off the UI thread.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Periodic Update TimerTask.
 */
class PeriodicUpdateTask extends TimerTask {

    final RemoteControlView view;

    PeriodicUpdateTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            view.resetMarquee();
            view.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
