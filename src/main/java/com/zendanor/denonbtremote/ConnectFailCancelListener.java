/*
 * Handles the cancel button of the connect-failure dialog. After vibrating and dismissing the
 * dialog, it posts message 5 to the main handler for connection type 0, or message 20 for type 1.
 * Any other type only dismisses.
 */
package com.zendanor.denonbtremote;

import android.os.Message;
import android.view.View;

class ConnectFailCancelListener implements View.OnClickListener
{
	final MainControl mainControl;
	
	ConnectFailCancelListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}
	
	public void onClick(View v)
	{
	    mainControl.vibrateIfEnabled();
	    
	    mainControl.connectFailDialog.dismiss();
		
		// Cancel
		if (mainControl.connectionManager.connectionType == 0)
		{
	        Message msg = mainControl.mainHandler.obtainMessage(5);
	        mainControl.mainHandler.sendMessage(msg);
		}
		else if (mainControl.connectionManager.connectionType == 1)
		{
	        Message msg = mainControl.mainHandler.obtainMessage(20);
	        mainControl.mainHandler.sendMessage(msg);
		}
	}
}
