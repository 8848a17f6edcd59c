package com.zendanor.denonbtremote;

import android.view.View;
import android.view.View.OnClickListener;

class MainControlCloseClickListener implements OnClickListener {
final MainControl hostControl;

	MainControlCloseClickListener(MainControl cr) {
    	this.hostControl = cr;
    }
	
	/**
	 * Closes the dialog, then requests a redraw of the main view.
	 */
	public void onClick(View v) {
		hostControl.vibrateIfEnabled();
		hostControl.selectAppTypeDialog.dismiss();
		hostControl.mainView.postInvalidate();
    }
}
