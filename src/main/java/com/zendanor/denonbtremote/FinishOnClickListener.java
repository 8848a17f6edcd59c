/*
 * Finishes MainControl when any button of the dialog it is attached to is clicked, whatever the
 * value of which.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener
{	
	final MainControl mainControl;

	FinishOnClickListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}

    public void onClick(DialogInterface dialog, int which)
    {
    	mainControl.finish();
    }
}
