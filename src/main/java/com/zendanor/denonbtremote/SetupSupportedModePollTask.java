package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Sends the supported-mode request (0, 0x04) for SetupFeatureStateTimer.
 */
class SetupSupportedModePollTask extends TimerTask {

    final SetupFeatureStateTimer owner;

    SetupSupportedModePollTask(SetupFeatureStateTimer setupTimer) {
        this.owner = setupTimer;
    }

    @Override
    public void run() {
        try {
            // The supported-mode request (0, 0x04), as FeatureStateTimer's SupportedModePollTask.
            owner.control.mainView.sendPacket(new byte[]{0, 4, 0});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
