/*
 * Asks MainControl to close dialog 13 whenever the dialog this listener is attached to is
 * dismissed.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class CopyCompleteDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl mainControl;
	
	CopyCompleteDismissListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}

    public void onDismiss(DialogInterface arg0)
    {
    	mainControl.closeDialog(13);
    }
}
