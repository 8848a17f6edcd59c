package com.zendanor.denonbtremote;

import android.view.View;
import android.view.View.OnClickListener;

class MainControlCloseClickListener implements OnClickListener {
final MainControl X;

	MainControlCloseClickListener(MainControl cr) {
    	this.X = cr;
    }
	
	/**
	 * Closes the dialog, then requests a redraw of the main view.
	 */
	public void onClick(View v) {
		X.vibrateIfEnabled();
		X.confirmDialog3.dismiss();
		X.mainView.postInvalidate();
    }
}
