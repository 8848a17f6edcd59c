/*
 * Finishes the PlayListControl on any message it receives; the message content is ignored.
 */
package com.zendanor.denonbtremote;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler
{
	final PlayListControl playListControl;
	
	FinishHandler(PlayListControl playListControl)
	{
		this.playListControl = playListControl;
	}
	
	@Override 
    public void handleMessage(
            Message playAlertMessage) 
	{		
		playListControl.finish();
	}
}
