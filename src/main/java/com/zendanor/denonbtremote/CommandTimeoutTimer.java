/*
 * Acts only when its countdown finishes: it sends a six-byte packet through the owning
 * RemoteControlView and resets that view's dimIndex to 0.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;

class CommandTimeoutTimer extends CountDownTimer {
	final RemoteControlView owner;

	CommandTimeoutTimer(RemoteControlView owner, long timeout, long interval) {
		super(timeout, interval);
		this.owner = owner;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		byte[] data = new byte[6];
		data[0] = owner.getModeCode();
		data[1] = 0x0C;
		// Bytes 3 to 5 keep the 0 they got when the array was created.
		data[2] = 0;
		owner.sendPacket(data);
		owner.dimIndex = 0;
	}
}
