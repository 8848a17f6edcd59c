/*
 * Click handler that acts on the rows checked in the playlist screen and does nothing when
 * checkedRowCount is zero. For list types 0, 2, 7 and 10 it collects albumIds for the checked rows
 * and opens the playlist picker. For type 4 it deletes the checked playlists from the media store
 * and reloads the list. For type 5 it passes savedText, the collected ids and their row positions
 * to removeFromPlaylist, then refreshes the song list. Flags in selected start at index 1, so flag
 * i maps to entry i-1 of each id list.
 */
package com.zendanor.denonbtremote;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

class PlayListActionClickListener implements View.OnClickListener {
	final PlayListControl control;

	PlayListActionClickListener(PlayListControl playListControl) {
		control = playListControl;
	}

	public void onClick(View view) 
	{
		if( control.checkedRowCount > 0 ) {
			// Cleared first so ids from an earlier action are not carried into this one.
			control.lt.selectedItems.clear();
			control.vibrateFeedback();
			ContentResolver resolver;
			Uri playlistUri; 
			switch(control.lt.listType) {
			case 0:
				// loopIndex is a field of PlayListControl shared by every loop here. Example:
				// selected[3] set to true adds albumIds.get(2).
				for(control.loopIndex = 1; control.loopIndex < control.selected.length; control.loopIndex++) {
					if( control.selected[control.loopIndex] == true ) {
						control.lt.selectedItems.add(control.lt.albumIds.get(control.loopIndex-1));
						if(control.lang)
							Log.i(control.TAG, "check add total list["+control.loopIndex+"]: "+control.lt.albumIds.get(control.loopIndex-1));
					}
				}
				control.showSelectPlaylistDialog();
				break;
			case 7:
				for(control.loopIndex = 1; control.loopIndex < control.selected.length; control.loopIndex++) {
					if( control.selected[control.loopIndex] == true ) {
						control.lt.selectedItems.add(control.lt.albumIds.get(control.loopIndex-1));
						if(control.lang)
							Log.i(control.TAG, "check top add album list["+control.loopIndex+"]: "+control.lt.albumIds.get(control.loopIndex-1));
					}
				}
				control.showSelectPlaylistDialog();
				break;
			case 2:
			case 10:
				for(control.loopIndex = 1; control.loopIndex < control.selected.length; control.loopIndex++) {
					if( control.selected[control.loopIndex] == true ) {
						control.lt.selectedItems.add(control.lt.albumIds.get(control.loopIndex-1));
						if(control.lang)
							Log.i(control.TAG, "check top add artist list["+control.loopIndex+"]: "+control.lt.albumIds.get(control.loopIndex-1));
					}
				}
				control.showSelectPlaylistDialog();
				break;
			case 4:
				resolver = control.getContentResolver();
				for(control.loopIndex = 1; control.loopIndex < control.selected.length; control.loopIndex++) {
					if( control.selected[control.loopIndex] == true ) {
						playlistUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
						// One delete runs per checked row, with a selection matching that row's
						// _id from playlistIds.
						resolver.delete(playlistUri, "_id = "+control.lt.playlistIds.get(control.loopIndex-1), null);
					}
				}
				// Reloading before notifying lets the adapter and the empty view reflect the
				// deletions.
				control.loadPlaylists();
				control.playlistAdapter.notifyDataSetChanged();
				control.updateEmptyView(control.lt.playlistNames.size());
			    
			    control.selectDialog.dismiss();
				break;
			case 5:
				control.tempList.clear();
				for(control.loopIndex = 1; control.loopIndex < control.selected.length; control.loopIndex++) {
					if( control.selected[control.loopIndex] == true ) {
						control.lt.selectedItems.add(control.lt.albumIds.get(control.loopIndex-1));
						// tempList holds zero-based row positions as strings, in the same order as
						// the ids added to selectedItems.
						control.tempList.add(""+(control.loopIndex-1));
						if(control.lang)
							Log.i(control.TAG, "check top add list["+control.loopIndex+"]: "+control.lt.albumIds.get(control.loopIndex-1));
					}
				}
				// This loop only logs and changes no state.
				for(control.loopIndex = 1; control.loopIndex < control.lt.selectedItems.size(); control.loopIndex++) {
					if(control.lang)
						Log.i(control.TAG, "check add list["+control.loopIndex+"]: "+control.lt.selectedItems.get(control.loopIndex-1));
				}
				
				// A leading "Select All" row is dropped before removal; an empty songListPlay
				// throws at get(0).
				if(((String)control.lt.songListPlay.get(0)).toString().equals("Select All"))
					control.lt.songListPlay.remove(0);
					
				control.removeFromPlaylist(control.lt.savedText, control.lt.selectedItems, control.tempList);
	    		control.playlistSearch(null);
			    // The size is read only after removeFromPlaylist and playlistSearch have both run.
			    control.updateEmptyView(control.lt.songListPlay.size());
			    
			    control.selectDialog.dismiss();
				break;
			default:
				break;
			}
		}
		return;
	}
}
