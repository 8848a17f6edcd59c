package com.zendanor.denonbtremote;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Closes confirmDialog2 when the countdown ends, if the dialog exists and is showing. Ticks do
 * nothing.
 */
class DialogDismissTimer extends CountDownTimer{

	final MainControl control;
	DialogDismissTimer(MainControl control, long millisInFuture, long countDownInterval){
		super(millisInFuture,countDownInterval);
		this.control = control;
	}
	@Override
	public void onFinish() {
		if(control.confirmDialog2 != null)
			if(control.confirmDialog2.isShowing()){
				control.confirmDialog2.dismiss();
			}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
