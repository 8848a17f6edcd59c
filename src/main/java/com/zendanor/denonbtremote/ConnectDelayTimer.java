/*
 * A countdown whose ticks do nothing; when it finishes, the owning listener's MainControl shows
 * the connecting splash dialog.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class ConnectDelayTimer extends CountDownTimer {
    final DeviceItemClickListener owner;
    
    ConnectDelayTimer(DeviceItemClickListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    
    @Override
    public void onFinish() {
        owner.control.showConnectingSplashDialog();
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
