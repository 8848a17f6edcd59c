/*
 * Cancel button handler: vibrates if enabled, then dismisses MainControl's alertDialog, which must
 * already exist.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class VibrationCancelClickListener implements View.OnClickListener {
	final MainControl control;

	VibrationCancelClickListener(MainControl mainControl) {
		control = mainControl;
	}

	public void onClick(View v)
	{
		control.vibrateIfEnabled();
		control.alertDialog.dismiss();
		return;
	}
}
