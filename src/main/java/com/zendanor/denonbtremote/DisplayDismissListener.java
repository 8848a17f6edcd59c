/*
 * Dismissal handler that hands all closing work to MainControl.closeDialog; the dismissed dialog
 * passed in is not read.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class DisplayDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl mainControl;
	
	DisplayDismissListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}

    public void onDismiss(DialogInterface arg0)
    {
    	// Every dismissal, however triggered, reports id 17.
    	mainControl.closeDialog(17);
    }
}
