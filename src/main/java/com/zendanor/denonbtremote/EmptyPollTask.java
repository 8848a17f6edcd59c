package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Empty Poll TimerTask.
 */
class EmptyPollTask extends TimerTask {

    final FeatureStateTimer2 owner;

    EmptyPollTask(FeatureStateTimer2 featureStateTimer2) {
        this.owner = featureStateTimer2;
    }

    @Override
    public void run() {
        try {
            owner.control.mainView.sendPacket(new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
