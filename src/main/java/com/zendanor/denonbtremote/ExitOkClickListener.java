package com.zendanor.denonbtremote;

import android.view.View;

/**
 * OK on the exit dialog. Starts the exit sequence: BluetoothStandbyTimer offers Bluetooth standby,
 * sends the standby commands, then closes the dialog and finishes the activity.
 */
class ExitOkClickListener implements View.OnClickListener {
	final MainControl hostControl;

	ExitOkClickListener(MainControl control) {
		this.hostControl = control;
	}

	@Override
	public void onClick(View v) {
		hostControl.vibrateIfEnabled();
		// 100 ms ticks; the timer's last step runs on tick 21, so 3 s leaves room for it.
		new BluetoothStandbyTimer(this, 3000, 100).start();
	}
}
