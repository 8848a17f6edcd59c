/*
 * Whenever the sleep power-off dialog is dismissed, by any means, calls closeDialog(32) on the
 * main control.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

	class SleepPowerOffDismissListener implements DialogInterface.OnDismissListener {
		final MainControl control;

		SleepPowerOffDismissListener(final MainControl control) {
			this.control = control;
		}

		@Override
		public void onDismiss(final DialogInterface dialog) {
			control.closeDialog(32);
		}
	}
