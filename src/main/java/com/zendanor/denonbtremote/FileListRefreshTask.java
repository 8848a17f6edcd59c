/*
 * Timer task that sends message 13 with arg1 2 to uiHandler while folderNameList holds at least
 * one entry; an empty list sends nothing.
 */
package com.zendanor.denonbtremote;

import android.os.Message;

class FileListRefreshTask extends java.util.TimerTask
{
	final RemoteControlView view;

	FileListRefreshTask(RemoteControlView view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		try
		{
			if (view.folderNameList.size() > 0)
			{
				Message msg = view.uiHandler.obtainMessage(13, 2, 0);
				view.uiHandler.sendMessage(msg);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
