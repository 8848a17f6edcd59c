/*
 * Timer task that asks the main view to redraw through postInvalidate; any exception is printed so
 * it does not end the Timer thread.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class FocusResumeRedrawTask extends TimerTask {
    final FocusResumeTimer owner;

    FocusResumeRedrawTask(FocusResumeTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.holder.control.mainView.postInvalidate();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
