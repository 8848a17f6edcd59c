package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class PlaylistNameDismissListener implements OnDismissListener {
final PlayListControl control;

	PlaylistNameDismissListener(PlayListControl X) {
		this.control = X;
	}
	
	/**
	 * On dismissal, the playlist control's top dialog is closed.
	 */
	public void onDismiss(DialogInterface arg0) {
		control.checkSelectDialogStatus();
	}
}
