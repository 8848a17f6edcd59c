package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class PlayListDismissListener3 implements OnDismissListener {
final PlayListControl control;

	PlayListDismissListener3(PlayListControl X) {
		this.control = X;
	}
	
	/**
	 * On dismissal, the playlist control's top dialog is closed.
	 */
	public void onDismiss(DialogInterface arg0) {
		control.checkSelectDialogStatus();
	}
}
