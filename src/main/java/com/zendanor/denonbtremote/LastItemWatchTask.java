/*
 * Timer task that checks the last entry of folderNameList on each run. When that entry differs
 * from the stored lastItem, it sends message 13 with arg1 3 to the UI handler and records the new
 * entry. An empty list does nothing.
 */
package com.zendanor.denonbtremote;

import android.os.Message;

import java.util.TimerTask;

class LastItemWatchTask extends TimerTask {
	final RemoteControlView owner;

	LastItemWatchTask(RemoteControlView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			if (this.owner.folderNameList.size() > 0) {
				if (!this.owner.folderNameList.get(this.owner.folderNameList.size() - 1).
						equals(this.owner.lastItem)) {
					Message msg = this.owner.uiHandler.obtainMessage(13, 3, 0);
					this.owner.uiHandler.sendMessage(msg);
					this.owner.lastItem = this.owner.folderNameList.
							get(this.owner.folderNameList.size() - 1);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
