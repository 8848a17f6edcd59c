package com.zendanor.denonbtremote;

import android.os.Message;
import android.util.Log;

public class UpdateThread extends Thread
{
	final SongList owner;

	public UpdateThread( SongList sl )
	{
		this.owner = sl;
	}

	@Override
	public void run() 
	{
		if( owner.debugLog )
		{
			Log.i( owner.logTag, "update thread start" );
		}
		// updating stays false while rebuildSongLists runs and turns true afterwards. Message 0 is
		// sent only after that.
		owner.updating = false;
		owner.rebuildSongLists();
		owner.updating = true;

		Message msg = owner.handler.obtainMessage( 0 );
		owner.handler.sendMessage( msg );
		if( owner.debugLog )
		{
			Log.i( owner.logTag, "update thread end" );
		}
	}
}
