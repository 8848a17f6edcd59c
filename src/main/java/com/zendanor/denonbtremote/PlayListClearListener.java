/*
 * On click, for list type 4 or 5, removes entry 0 from playlistNames or songListPlay when
 * playlistNames holds more than one entry, then vibrates and closes the select dialog.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class PlayListClearListener implements View.OnClickListener{

	final PlayListControl control;
	
	PlayListClearListener(PlayListControl control){
		this.control = control;
	}
	@Override
	public void onClick(View v) {
		switch(SongList.listType){
		case 4:
			if(control.lt.playlistNames.size() > 1)
				control.lt.playlistNames.remove(0);
			break;
		case 5:
			if(control.lt.playlistNames.size() > 1)
				control.lt.songListPlay.remove(0);
			break;
		}
		control.vibrateFeedback();
		control.selectDialog.dismiss();
	}
}
