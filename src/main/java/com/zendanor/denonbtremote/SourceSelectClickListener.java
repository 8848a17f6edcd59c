/*
 * Handles a click by filling the shared static commandBytes and relaying it, but only when
 * storageReadyFlags marks the entry at MainControl.selectedIndex as ready. Byte 2 comes from
 * subMode and byte 3 from the selected media name. Vibration and mediaDialog dismissal happen
 * whether or not a packet was sent.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class SourceSelectClickListener implements View.OnClickListener {
	private final MainControl control;

	SourceSelectClickListener(MainControl control) {
		this.control = control;
	}

	@Override
	public void onClick(View v) {
		if ((control.storageReadyFlags.length > 0)
				&& (control.storageReadyFlags[MainControl.selectedIndex])) {
			// Only subMode 0 and 1 write byte 2; any other value leaves whatever an earlier click
			// stored there.
			switch (control.mainView.subMode) {
			case 0:
				MainControl.commandBytes[2] = (byte) 0x10;
				break;
			case 1:
				MainControl.commandBytes[2] = (byte) 0x40;
				break;
			}
			if (control.mediaModes.get(MainControl.selectedIndex).equals("USB1")) {
				MainControl.commandBytes[3] = (byte) 0x40;
			} else if (control.mediaModes.get(MainControl.selectedIndex).equals("USB2")) {
				MainControl.commandBytes[3] = (byte) 0x41;
			} else if (control.mediaModes.get(MainControl.selectedIndex).equals("SD")) {
				MainControl.commandBytes[3] = (byte) 0x30;
			} else if (control.mediaModes.get(MainControl.selectedIndex).equals("USB")) {
				// Plain USB picks whichever of supportedFunctions[1] and [2] is set, checking
				// index 1 first. If neither is set, byte 3 keeps its earlier value.
				if (control.mainView.supportedFunctions[1]) {
					MainControl.commandBytes[3] = (byte) 0x40;
				} else if (control.mainView.supportedFunctions[2]) {
					MainControl.commandBytes[3] = (byte) 0x41;
				}
			}
			MainControl.commandBytes[0] = (byte) 0x01;
			control.relayPacket(
					0,
					0x11,
					4,
					MainControl.commandBytes
					);
		}
		control.vibrateIfEnabled();
		control.mediaDialog.dismiss();
	}
}
