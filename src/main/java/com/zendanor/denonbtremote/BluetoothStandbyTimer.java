package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.util.Log;

class BluetoothStandbyTimer extends CountDownTimer {
int counter = 0;
final ExitOkClickListener owner;

	BluetoothStandbyTimer(ExitOkClickListener X, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		 owner = X;
	}

	/**
	 * The tick counter drives three one-time steps at ticks 1, 11 and 21, each gated on device
	 * state.
	 */
	public void onTick(long millisUntilFinished) {
	
		if ((counter == 1) && (RemoteControlView.commandSet) && (RemoteControlView.bluetoothStandbyState == 0)) {
			owner.X.selectionPending = true;
			owner.X.showStandbyDialog();
			counter ++;
			return;
		}
		
		if ((counter == 11) && (RemoteControlView.powerState == 1) && (RemoteControlView.commandSet) && (RemoteControlView.bluetoothStandbyState == 1)) {
			owner.X.relayEventWithExtra(0, 10, 0);
			counter ++;
			return;
		}

		if ((counter == 21) && (RemoteControlView.commandSet) && (RemoteControlView.bluetoothStandbyState == 1)) {
			owner.X.relayEventWithExtra(0, 0xFF, 1);
		}
		
		counter ++;
	}
	
	public void onFinish() {
		counter = 0;
		
		// While the standby dialog is still showing, nothing is closed; otherwise the exit dialog
		// closes and finish is called.
		if ((owner.X.standbyDialog != null) && (owner.X.standbyDialog.isShowing())) {
			if (owner.X.debugEnabled) {
				Log.i(owner.X.logTag, "wait Bluetooth_Standby_Dialog()");
				return;
			}
			
		} else {
			owner.X.exitDialog.dismiss();
			owner.X.finish();
		}
	}
}
