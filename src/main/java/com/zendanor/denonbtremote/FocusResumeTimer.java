/*
 * Resumes playback when the countdown ends. It starts the static mediaPlayer, clears
 * pausedByFocus, sets mobilePlayState to 2, turns animation on, and posts message 32 to
 * mainHandler; unlike the call resume timers, it checks no mode or flag first.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.os.Message;

import java.util.Timer;

class FocusResumeTimer extends CountDownTimer {
    final AudioFocusListener holder;

    FocusResumeTimer(AudioFocusListener holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        RemoteControlView.mediaPlayer.start();
        RemoteControlView.pausedByFocus = false;
        RemoteControlView.mobilePlayState = 2;
        holder.control.mainView.animating = true;
        // A one-second redraw Timer is created only when playTimer is null, so repeated resumes do
        // not start a second one.
        if (holder.control.mainView.playTimer == null) {
            FocusResumeRedrawTask task = new FocusResumeRedrawTask(this);
            holder.control.mainView.playTimer = new Timer();
            holder.control.mainView.playTimer.schedule(task, 0, 1000);
        }
        Message testMessage = holder.control.mainHandler.obtainMessage(32);
        holder.control.mainHandler.sendMessage(testMessage);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
