/*
 * Click handler that vibrates if enabled, then dismisses sleepPowerOffAlert only when it exists
 * and is showing. A repeated click after that only vibrates.
 */
package com.zendanor.denonbtremote;

import android.view.View;

	class SleepPowerOffOkClickListener implements View.OnClickListener {
		final MainControl control;

		SleepPowerOffOkClickListener(final MainControl control) {
			this.control = control;
		}

		@Override
		public void onClick(final View v) {
			control.vibrateIfEnabled();
			if (control.sleepPowerOffAlert != null && control.sleepPowerOffAlert.isShowing()) {
				control.sleepPowerOffAlert.dismiss();
			}
		}
	}
