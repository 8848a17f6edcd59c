package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Sends the feature-list request (0, 0x06) for SetupFeatureStateTimer.
 */
class SetupFeatureListPollTask extends TimerTask {

    final SetupFeatureStateTimer owner;

    SetupFeatureListPollTask(SetupFeatureStateTimer setupTimer) {
        this.owner = setupTimer;
    }

    @Override
    public void run() {
        try {
            // The feature-list request (0, 0x06), as FeatureStateTimer's FeatureListPollTask.
            owner.control.mainView.sendPacket(new byte[]{0, 6, 0});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
