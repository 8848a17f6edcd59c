package com.zendanor.denonbtremote;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class PlayListMoveClickListener implements OnClickListener {
final PlayListControl X;

	PlayListMoveClickListener(PlayListControl pl2) {
    	this.X = pl2;
    }
	
	public void onClick(View v) {		
		X.vibrateFeedback();
		
		// Both static move lists are emptied first so entries from an earlier move never remain.
		SongList.moveTitles.clear();
		SongList.movePaths.clear();
		
		// The loop counter is a field, and it is left equal to the title count afterwards.
		for (X.loopIndex = 0; X.loopIndex < X.lt.pendingTitles.size(); X.loopIndex++) {
			SongList.moveTitles.add(X.lt.pendingTitles.get(X.loopIndex));
			SongList.movePaths.add(X.lt.pendingTitles.get(X.loopIndex));
	    	
	    	X.store.put(X, "procedure" + X.loopIndex, SongList.moveTitles.get(X.loopIndex));
	    	
	    	if(X.lang){
	    		Log.i(X.TAG, "move 입력 : " + X.store.get(X, "procedure" + X.loopIndex));
	    	}
		}
    	
		SongList.moveComplete = true;
    	PlayListControl.playlistAdapter.notifyDataSetChanged();
    	X.moveDialog.dismiss();
    }
}
