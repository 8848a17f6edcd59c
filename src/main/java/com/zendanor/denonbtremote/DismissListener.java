package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final MainControl control;

	DismissListener(MainControl mainControl) {
		control = mainControl;
	}

	public void onDismiss(DialogInterface dialog)
	{
		control.closeDialog(12);
	}
}
