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
		if( control.selectedCount > 0 ) {
			control.listState.selectedItems.clear();
			control.vibrateFeedback();
			ContentResolver resolver;
			Uri playlistUri; 
			switch(control.listState.listType) {
			case 0:
				for(control.loopIndex = 1; control.loopIndex < control.selectedFlags.length; control.loopIndex++) {
					if( control.selectedFlags[control.loopIndex] == true ) {
						control.listState.selectedItems.add(control.listState.albumIds.get(control.loopIndex-1));
						if(control.debugLog)
							Log.i(control.logTag, "check add total list["+control.loopIndex+"]: "+control.listState.albumIds.get(control.loopIndex-1));
					}
				}
				control.showSelectPlaylistDialog();
				break;
			case 7:
				for(control.loopIndex = 1; control.loopIndex < control.selectedFlags.length; control.loopIndex++) {
					if( control.selectedFlags[control.loopIndex] == true ) {
						control.listState.selectedItems.add(control.listState.albumIds.get(control.loopIndex-1));
						if(control.debugLog)
							Log.i(control.logTag, "check top add album list["+control.loopIndex+"]: "+control.listState.albumIds.get(control.loopIndex-1));
					}
				}
				control.showSelectPlaylistDialog();
				break;
			case 2:
			case 10:
				for(control.loopIndex = 1; control.loopIndex < control.selectedFlags.length; control.loopIndex++) {
					if( control.selectedFlags[control.loopIndex] == true ) {
						control.listState.selectedItems.add(control.listState.albumIds.get(control.loopIndex-1));
						if(control.debugLog)
							Log.i(control.logTag, "check top add artist list["+control.loopIndex+"]: "+control.listState.albumIds.get(control.loopIndex-1));
					}
				}
				control.showSelectPlaylistDialog();
				break;
			case 4:
				resolver = control.getContentResolver();
				for(control.loopIndex = 1; control.loopIndex < control.selectedFlags.length; control.loopIndex++) {
					if( control.selectedFlags[control.loopIndex] == true ) {
						playlistUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
						resolver.delete(playlistUri, "_id = "+control.listState.playlistIds.get(control.loopIndex-1), null);
					}
				}
				control.loadPlaylists();
				control.playlistAdapter.notifyDataSetChanged();
				control.updateEmptyView(control.listState.playlistNames.size());
			    
			    control.selectDialog.dismiss();
				break;
			case 5:
				control.tempList.clear();
				for(control.loopIndex = 1; control.loopIndex < control.selectedFlags.length; control.loopIndex++) {
					if( control.selectedFlags[control.loopIndex] == true ) {
						control.listState.selectedItems.add(control.listState.albumIds.get(control.loopIndex-1));
						control.tempList.add(""+(control.loopIndex-1));
						if(control.debugLog)
							Log.i(control.logTag, "check top add list["+control.loopIndex+"]: "+control.listState.albumIds.get(control.loopIndex-1));
					}
				}
				for(control.loopIndex = 1; control.loopIndex < control.listState.selectedItems.size(); control.loopIndex++) {
					if(control.debugLog)
						Log.i(control.logTag, "check add list["+control.loopIndex+"]: "+control.listState.selectedItems.get(control.loopIndex-1));
				}
				
				if(((String)control.listState.items.get(0)).toString().equals("Select All"))
					control.listState.items.remove(0);
					
				control.removeSongsFromPlaylist(control.listState.savedText, control.listState.selectedItems, control.tempList);
	    		control.queryPlaylistSongs(null);
			    control.updateEmptyView(control.listState.items.size());
			    
			    control.selectDialog.dismiss();
				break;
			default:
				break;
			}
		}
		return;
	}
}
