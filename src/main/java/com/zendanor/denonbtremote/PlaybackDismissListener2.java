package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class PlaybackDismissListener2 implements OnDismissListener {
final MainControl control;

	PlaybackDismissListener2(MainControl X) {
		this.control = X;
	}
	
	/**
	 * Passes dismissal code 38 to onDialogDismissed.
	 */
	public void onDismiss(DialogInterface arg0) {
		control.closeDialog(38);
	}
}
