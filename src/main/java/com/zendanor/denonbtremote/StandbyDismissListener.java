package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class StandbyDismissListener implements OnDismissListener {
final MainControl control;

	StandbyDismissListener(MainControl hostControl) {
		this.control = hostControl;
	}
	
	public void onDismiss(DialogInterface dialog) {
		control.closeDialog(11);
	}
}
