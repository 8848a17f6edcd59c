/*
 * Click handler that confirms a move. It rebuilds SongList's move lists from the pending titles
 * and stores each title under a numbered key. It then flags the move as complete, refreshes the
 * playlist adapter and closes the dialog.
 */
package com.zendanor.denonbtremote;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class PlayListMoveClickListener implements OnClickListener {
final PlayListControl hostPlayList;

	PlayListMoveClickListener(PlayListControl hostPlayList) {
    	this.hostPlayList = hostPlayList;
    }
	
	public void onClick(View v) {		
		hostPlayList.vibrateFeedback();
		
		// Clearing first keeps entry i of each list in step with pending entry i.
		SongList.moveTitles.clear();
		SongList.movePaths.clear();
		
		for (hostPlayList.loopIndex = 0; hostPlayList.loopIndex < hostPlayList.lt.pendingTitles.size(); hostPlayList.loopIndex++) {
			SongList.moveTitles.add(hostPlayList.lt.pendingTitles.get(hostPlayList.loopIndex));
			// movePaths receives the same title strings as moveTitles.
			SongList.movePaths.add(hostPlayList.lt.pendingTitles.get(hostPlayList.loopIndex));
	    	
	    	// Keys run procedure0, procedure1 and so on, following the host's shared loopIndex
	    	// field.
	    	hostPlayList.store.put(hostPlayList, "procedure" + hostPlayList.loopIndex, SongList.moveTitles.get(hostPlayList.loopIndex));
	    	
	    	if(hostPlayList.lang){
	    		Log.i(hostPlayList.TAG, "move 입력 : " + hostPlayList.store.get(hostPlayList, "procedure" + hostPlayList.loopIndex));
	    	}
		}
    	
		SongList.moveComplete = true;
    	PlayListControl.playlistAdapter.notifyDataSetChanged();
    	hostPlayList.moveDialog.dismiss();
    }
}
