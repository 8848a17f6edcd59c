package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Empty Poll TimerTask.
 */
class FeatureListRequestTask extends TimerTask {

    final SetupFeatureStateTimer owner;

    FeatureListRequestTask(SetupFeatureStateTimer featureStateTimer2) {
        this.owner = featureStateTimer2;
    }

    @Override
    public void run() {
        try {
            // The feature-list request (0, 0x06), as FeatureStateTimer's SendCommandTask.
            owner.control.mainView.sendPacket(new byte[]{0, 6, 0});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
