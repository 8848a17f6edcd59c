package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Empty Command TimerTask.
 */
class SupportedModeRequestTask extends TimerTask {

    final SetupFeatureStateTimer owner;

    SupportedModeRequestTask(SetupFeatureStateTimer featureStateTimer2) {
        this.owner = featureStateTimer2;
    }

    @Override
    public void run() {
        try {
            // The supported-mode request (0, 0x04), as FeatureStateTimer's StatusRequestTask.
            owner.control.mainView.sendPacket(new byte[]{0, 4, 0});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
