/*
 * Handles a tap on a file list row. The row text in fileItemList is split on "/===/" to get its
 * type, and the numeric id comes from menuItems at the same index. A folder row stops timer 7,
 * sends a 3-byte packet with code 21 and resets the selection to -1. Any other row clears the
 * stored alarm texts, sends a 2-byte packet with code 10, dismisses the file dialog and posts
 * message 32 to the main handler. Both paths end with vibration feedback and an adapter refresh.
 */
package com.zendanor.denonbtremote;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class FileItemClickListener implements AdapterView.OnItemClickListener
{
	final MainControl control;

	FileItemClickListener(  MainControl control )
	{
		this.control = control;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		byte[] param = new byte[3];
		if( control.debugEnabled )
		{
			Log.i( control.logTag, "Send Time - sv.File_Item_Index.size(): " + control.mainView.fileItemList.size() );
		}
		control.selectedIndex = position;
		if( "Folder".equals( control.mainView.fileItemList.get( position ).split( "/===/" )[0] ))
		{
			control.mainView.cancelTimer(7);
			param[0] = 9;
			// The id is split into a high byte and a low byte. For id 300, param[1] = 1 and
			// param[2] = 44. Only the low 16 bits are kept.
			param[1] = (byte)( Integer.parseInt( ((String) control.menuItems.get( position )).split( "/===/" )[1] ) >> 8 );
			param[2] = (byte)( Integer.parseInt( ((String) control.menuItems.get( position )).split( "/===/" )[1] ) & 0x00FF );
			control.relayPacket(
					control.mainView.getModeCode(), 
					21, 
					3, 
					param );
			control.selectedIndex = -1;
		}
		else
		{
    	    /*	clear the stored texts */
    	    if (control.mainView != null &&
    	    	control.mainView.layout != null &&
    	    	AlarmModel.instance != null)
    	    {
    	    	AlarmModel.instance.text = "";
    	    }
    	    if (control.mainView != null &&
        	    	control.mainView.layout != null &&
        	    	control.mainView.layout.alarmSetting != null)
        	    {
        	    	control.mainView.layout.alarmSetting.text = "";
        	    }

			param[0] = (byte)( Integer.parseInt( ((String) control.menuItems.get( position )).split( "/===/" )[1] ) >> 8 );	
			param[1] = (byte)( Integer.parseInt( ((String) control.menuItems.get( position )).split( "/===/" )[1] ) & 0x00FF );
			control.relayPacket(
					control.mainView.getModeCode(), 
					10, 
					2, 
					param );
			control.mainView.isFolderEmpty = false;
			control.fileListDialog.dismiss();
            Message msg = control.mainHandler.obtainMessage(32);
            control.mainHandler.sendMessage(msg);
		}
		control.vibrateIfEnabled();
		control.folderAdapter.notifyDataSetChanged();
	}
}
