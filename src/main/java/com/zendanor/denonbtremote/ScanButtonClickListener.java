/*
 * Each click starts a new ScanCountdownTimer, built from this listener and the values 310 and 10,
 * then vibrates if enabled.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class ScanButtonClickListener implements View.OnClickListener
{
	final MainControl mainControl;
	
	ScanButtonClickListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}
	
	
	@Override
	public void onClick(View v)
	{
		new ScanCountdownTimer(ScanButtonClickListener.this, 310L, 10L).start();
		mainControl.vibrateIfEnabled();
	}

}
