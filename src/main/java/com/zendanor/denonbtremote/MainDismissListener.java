package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl mainControl;
	
	MainDismissListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}

    public void onDismiss(DialogInterface arg0)
    {
    	// Every dismissal, however triggered, reports id 17.
    	mainControl.closeDialog(17);
    }
}
