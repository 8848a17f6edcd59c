/*
 * Repeating timer step for fast forward. It seeks the shared media player 3000 ms ahead, or moves
 * to a song when fewer than 3000 ms remain. Both paths then clear the shared commandPending flag
 * and request a redraw. Any exception is printed and swallowed, so the timer thread keeps running.
 */
package com.zendanor.denonbtremote;

import android.util.Log;

import java.util.TimerTask;

class FastForwardTimerTask extends TimerTask {
	final RemoteControlView owner;

	FastForwardTimerTask(RemoteControlView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// Example: at 58000 ms of a 60000 ms track, 61000 >= 60000, so the song changes
			// instead of seeking past the end.
			if (RemoteControlView.mediaPlayer.getCurrentPosition() + 3000 >= RemoteControlView.mediaPlayer.getDuration()) {
				if (this.owner.debugEnabled)
					Log.i(this.owner.logTag, "long touch area next song");

				int temp = RemoteControlView.sourceMode;

				// In source mode 2 or 96 with currentIndex 1, timer 2 stops and the entry at
				// songIndex plays from paths or pathList, depending on list type. The other list
				// types play nothing.
				if (temp == 2 ||
						temp == 96) {
					if (this.owner.currentIndex == 1) {
						this.owner.cancelTimer(2);
						int listType = this.owner.titleText.listType;
						switch (listType) {
							case 0:
								this.owner.playSound(this.owner.getListItem(this.owner.titleText.paths,
										this.owner.titleText.songIndex));
								break;
							case 1:
							case 3:
							case 4:
							case 6:
							case 8:
							case 9:
							case 11:
								break;
							case 2:
							case 5:
							case 7:
							case 10:
								this.owner.playSound(this.owner.getListItem(this.owner.titleText.pathList,
										this.owner.titleText.songIndex));
								break;
						}
					} else {
						this.owner.nextSong();
					}
				} else {
					this.owner.nextSong();
				}
			} else {
				// Otherwise the player jumps ahead by 3000 ms, for example from 10000 to 13000.
				RemoteControlView.mediaPlayer.seekTo(RemoteControlView.mediaPlayer.getCurrentPosition() + 3000);
			}

			RemoteControlView.commandPending = false;
			this.owner.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
