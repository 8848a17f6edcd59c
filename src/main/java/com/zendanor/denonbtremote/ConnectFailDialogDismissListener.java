/*
 * Dismissal handler for the connect-fail dialog; the DialogInterface argument is unused, so the
 * fixed id is all that closeDialog receives.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Every dismissal reports id 3 to MainControl.
 */
class ConnectFailDialogDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl mainControl;
	
	ConnectFailDialogDismissListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}

    public void onDismiss(DialogInterface arg0)
    {
    	mainControl.closeDialog(3);
    }
}
