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
        // The rebuild after a rotation is done, so later dismissals remove "Select All" again.
        control.select = true;
        control.showSelectDialog();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
