/*
 * On click, relays a new four-byte payload, which Java zero-fills, through MainControl.relayPacket
 * with arguments 0, 0x11 and 4, then vibrates if that is enabled.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class SendCommandClickListener implements View.OnClickListener {
	private final MainControl control;

	SendCommandClickListener(MainControl control) {
		this.control = control;
	}

	@Override
	public void onClick(View v) {
		byte[] data = new byte[4];
		control.relayPacket(
				0,
				0x11, 
				4, 
				data
				);
		control.vibrateIfEnabled();
	}
}
