/*
 * Repeating rewind step. It seeks the shared media player back 3000 ms; within the first 3000 ms
 * it instead cancels timer 1 and seeks to 0. It then clears commandPending and requests a redraw.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class RewindTimerTask extends TimerTask {
	final RemoteControlView owner;

	RewindTimerTask(RemoteControlView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			if (RemoteControlView.mediaPlayer.getCurrentPosition() - 3000 <= 0) {
				this.owner.cancelTimer(1);
				RemoteControlView.mediaPlayer.seekTo(0);
			} else {
				RemoteControlView.mediaPlayer.seekTo(RemoteControlView.mediaPlayer.getCurrentPosition() - 3000);
			}

			RemoteControlView.commandPending = false;
			this.owner.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
