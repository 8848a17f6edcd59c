package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Every dismissal reports id 3 to MainControl.
 */
class MainDismissListenerC implements DialogInterface.OnDismissListener
{
	final MainControl mainControl;
	
	MainDismissListenerC(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}

    public void onDismiss(DialogInterface arg0)
    {
    	mainControl.closeDialog(3);
    }
}
