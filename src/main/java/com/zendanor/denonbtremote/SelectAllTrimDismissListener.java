/*
 * When the selection dialog closes in select mode, removes a leading "Select All" placeholder from
 * the list that listType points to. It then lets PlayListControl re-check its dialog state.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class SelectAllTrimDismissListener implements DialogInterface.OnDismissListener
{
	final PlayListControl playListControl;
	
	SelectAllTrimDismissListener(PlayListControl playListControl)
	{
		this.playListControl = playListControl;
	}

    public void onDismiss(DialogInterface arg0)
    {
        // Nothing is trimmed unless select is set, and unlisted listType values remove nothing.
        // checkSelectDialogStatus runs in every case.
        if (playListControl.select)
        {
            switch (playListControl.lt.listType)
            {
	            case 0:
	            {
	            	// The guard checks the static SongList data while the removal goes through lt,
	            	// so the lt list must be non-empty whenever the guard passes.
	            	if (SongList.titles.size() > 0)
	            	{
	            		if (
	            				((String)playListControl.lt.titles.get(
	            						0)).equals("Select All"))
	            		{
	            			// Only index 0 is checked and removed, once per dismissal: ["Select
	            			// All", "A", "B"] becomes ["A", "B"], while a "Select All" further
	            			// down stays.
	            			playListControl.lt.titles.remove(
	            					0);
	            		}
	            	}
	            	// The adapter is told of the removal so the visible rows shift up. Cases 4 and
	            	// 5 below change their lists without notifying any adapter here.
	            	playListControl.songAdapter.notifyDataSetChanged();
	            	break;
	            }
	            case 7:
	            {
	            	if (SongList.albumSongs.size() > 0)
	            	{
	            		if (
	            				((String)playListControl.lt.albumSongs.get(
	            					0)).equals("Select All"))
	            		{
	            			playListControl.lt.albumSongs.remove(
	            					0);
	            		}
	            	}
	            	playListControl.albumSongAdapter.notifyDataSetChanged();
	            	break;
	            }
	            case 2:
	            case 10:
	            {
	            	if (SongList.artistSongs.size() > 0)
	            	{
	            		if (((String)playListControl.lt.artistSongs.get(
	            				0)).equals("Select All"))
	            		{
	            			playListControl.lt.artistSongs.remove(
	            					0);
	            		}
	            	}
	            	playListControl.artistSongAdapter.notifyDataSetChanged();
	            	break;
	            }
	            case 4:
	            {
	            	// The playlist cases guard on counts rather than list sizes, so a non-zero
	            	// playlistCount is what allows get(0) on playlistNames.
	            	if (SongList.playlistCount != 0)
	            	{
	            		if (((String)playListControl.lt.playlistNames.get(
	            				0)).toString().equals(
	            						"Select All"))
	            		{
	            			playListControl.lt.playlistNames.remove(
	            					0);
	            		}
	            	}
	            	break;
	            }
	            case 5:
	            {
	            	// Same shape for playlist tracks: playlistTrackCount gates the read of the
	            	// first entry of songListPlay.
	            	if (SongList.playlistTrackCount != 0)
	            	{
	            		if (((String)playListControl.lt.songListPlay.get(
	            				0)).toString().equals(
	            						"Select All"))
	            		{
	            			playListControl.lt.songListPlay.remove(
	            					0);
	            		}
	            	}
	            	break;
	            }
            }
        }
        playListControl.checkSelectDialogStatus();
    }
}
