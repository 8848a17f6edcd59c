package com.zendanor.denonbtremote;

import android.app.Dialog;
import android.view.View;

class CopyCompleteCloseClickListener implements View.OnClickListener{

	final MainControl control;
	CopyCompleteCloseClickListener(MainControl control){
		this.control = control;
	}
	@Override
	public void onClick(View v) {
		// Vibrates first, then closes copyCompleteDialog only if it exists and is showing.
		control.vibrateIfEnabled();
		 if(control.copyCompleteDialog != null)
			 if(control.copyCompleteDialog.isShowing()){
				 control.copyCompleteDialog.dismiss();
			 }
	}
}
