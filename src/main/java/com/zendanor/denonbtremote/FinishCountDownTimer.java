/*
 * Countdown whose ticks do nothing; when it runs out, it dismisses the exit dialog of the owning
 * listener's MainControl and then finishes that activity.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class FinishCountDownTimer extends CountDownTimer {

    final SelectionItemClickListener owner;

    FinishCountDownTimer(SelectionItemClickListener selectionItemClickListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.owner = selectionItemClickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        owner.control.exitDialog.dismiss();
        owner.control.finish();
    }
}
