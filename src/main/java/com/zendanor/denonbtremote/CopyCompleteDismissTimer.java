package com.zendanor.denonbtremote;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Closes copyCompleteDialog when the countdown ends, if the dialog exists and is showing. Ticks do
 * nothing.
 */
class CopyCompleteDismissTimer extends CountDownTimer{

	final MainControl control;
	CopyCompleteDismissTimer(MainControl control, long millisInFuture, long countDownInterval){
		super(millisInFuture,countDownInterval);
		this.control = control;
	}
	@Override
	public void onFinish() {
		if(control.copyCompleteDialog != null)
			if(control.copyCompleteDialog.isShowing()){
				control.copyCompleteDialog.dismiss();
			}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
