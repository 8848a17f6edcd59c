package com.zendanor.denonbtremote;

import android.view.View;

/**
 * Handles the connect button only while commandSet is true.
 */
class ConnectButtonClickListener implements View.OnClickListener {
	final MainControl control;

	ConnectButtonClickListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onClick(View v) {
		
		control.vibrateIfEnabled();

		// Sets the colour, then after 100 ms ReconnectCancelTimer cancels any pending connect timer.
		if (control.mainView.commandSet) {
			control.relayEventWithExtra(0, 255, 0);
			new ReconnectCancelTimer(this, 100, 10).start();
		}
	}
}
