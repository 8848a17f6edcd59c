package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

/**
 * Timeout that shows the playlist select dialog when it expires. Ticks are ignored.
 */
class PlayListTimeoutTimer extends CountDownTimer {
    final PlayListControl control;

    PlayListTimeoutTimer(PlayListControl mControl, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        control = mControl;
    }

    @Override
    public void onFinish() {
        control.showSelectDialog();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
