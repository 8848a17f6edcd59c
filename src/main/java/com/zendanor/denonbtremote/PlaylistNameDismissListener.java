package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class PlaylistNameDismissListener implements OnDismissListener {
final PlayListControl control;

	PlaylistNameDismissListener(PlayListControl hostPlayList) {
		this.control = hostPlayList;
	}
	
	/**
	 * On dismissal, the playlist control's top dialog is closed.
	 */
	public void onDismiss(DialogInterface arg0) {
		control.checkSelectDialogStatus();
	}
}
