/*
 * Item click handler for a playlist picker in which row 0 creates a new playlist and later rows
 * save into an existing one.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PlaylistPickItemClickListener implements OnItemClickListener {
final PlayListControl hostPlayList;

	PlaylistPickItemClickListener(PlayListControl hostPlayList) {
    	this.hostPlayList = hostPlayList;
    }
	
    public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	
    	if (position == 0) {
    		hostPlayList.showNewPlaylistDialog();
    		
    	} else if (position > 0) {
    		// Rows are shifted by one for the new-playlist row, so row 3 saves into playlist 2; a
    		// negative position does nothing but still refreshes the adapter.
    		hostPlayList.savePlaylist(position - 1);
    		
    	}

    	PlayListControl.playlistAdapter.notifyDataSetChanged();
    }	    	
}
