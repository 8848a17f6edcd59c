/*
 * Handler for the main view that acts on message 0 only and ignores every other code after logging
 * it.
 */
package com.zendanor.denonbtremote;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class MusicLibraryHandler extends Handler {
final RemoteControlView mainView;

	MusicLibraryHandler(RemoteControlView hostView) {
    	this.mainView = hostView;
    }
	
	public void handleMessage(Message msg) {
		if (mainView.debugEnabled) {
			Log.i(mainView.logTag, "Mainview mHandler message: " + msg.what);
		}

	    switch (msg.what) {
	        case 0:	      
	        	if (mainView.debugEnabled) {
					Log.w(mainView.logTag, "MESSAGE_MUSIC_LIBRARY_UPDATE_COMPLETE");
				}
	        	
	        	// A new array of zeros, one slot per song in the current count, replaces any
	        	// earlier flags before message 66 tells the UI handler that the import is done.
	        	RemoteControlView.autoCheckFlags = new int[mainView.titleText.songCount];

	        	Message libraryImportMessage = mainView.uiHandler.obtainMessage(66);
	        	mainView.uiHandler.sendMessage(libraryImportMessage);
	        	
	            break;
	           
	        default:
	        	break;
	    }
	}	    	
}
