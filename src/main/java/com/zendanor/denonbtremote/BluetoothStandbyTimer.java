/*
 * Countdown that steps through a standby sequence by tick count while a command set is active,
 * then finishes the activity unless the standby dialog is still showing.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.util.Log;

class BluetoothStandbyTimer extends CountDownTimer {
int counter = 0;
final ExitOkClickListener owner;

	BluetoothStandbyTimer(ExitOkClickListener hostExitListener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		 owner = hostExitListener;
	}

	public void onTick(long millisUntilFinished) {
	
		// counter starts at 0 and rises once per tick, so the second tick asks the user via the
		// standby dialog when standby state is 0.
		if ((counter == 1) && (RemoteControlView.commandSet) && (RemoteControlView.bluetoothStandbyState == 0)) {
			owner.hostControl.selectionPending = true;
			owner.hostControl.showStandbyDialog();
			counter ++;
			return;
		}
		
		// Tick 11 relays event 10 only while power state is 1 and standby state is 1; if either
		// fails, the counter just moves on.
		if ((counter == 11) && (RemoteControlView.powerState == 1) && (RemoteControlView.commandSet) && (RemoteControlView.bluetoothStandbyState == 1)) {
			owner.hostControl.relayEventWithExtra(0, 10, 0);
			counter ++;
			return;
		}

		// Tick 21 relays 0xFF with extra 1 and falls through to the shared increment below.
		if ((counter == 21) && (RemoteControlView.commandSet) && (RemoteControlView.bluetoothStandbyState == 1)) {
			owner.hostControl.relayEventWithExtra(0, 0xFF, 1);
		}
		
		counter ++;
	}
	
	public void onFinish() {
		counter = 0;
		
		// While the standby dialog is open the activity is kept; only otherwise is the exit dialog
		// dismissed and the activity finished.
		if ((owner.hostControl.standbyDialog != null) && (owner.hostControl.standbyDialog.isShowing())) {
			if (owner.hostControl.debugEnabled) {
				Log.i(owner.hostControl.logTag, "wait Bluetooth_Standby_Dialog()");
				return;
			}
			
		} else {
			owner.hostControl.exitDialog.dismiss();
			owner.hostControl.finish();
		}
	}
}
