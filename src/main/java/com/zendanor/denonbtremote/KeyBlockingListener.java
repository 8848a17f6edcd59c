/*
 * Dialog key listener that consumes every key event by returning true, so the dialog never handles
 * a key press itself.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlockingListener implements DialogInterface.OnKeyListener {
	final MainControl control;

	KeyBlockingListener(MainControl mainControl) {
		control = mainControl;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
