/*
 * On dismissal, this drops the add-playlist label from the front of playlistNames if it is there,
 * choosing the label by sharedSettings[1]. It then calls checkSelectDialogStatus; the list must
 * not be empty.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

import app.resources.UiResources;

class PlaylistPickDismissListener implements DialogInterface.OnDismissListener{
	private final PlayListControl control;
	PlaylistPickDismissListener(PlayListControl control){
		this.control = control;
	}
	@Override
	public void onDismiss(DialogInterface dialog){
		if( control.lt.playlistNames.get(0).equals( UiResources.addPlaylistLabels[(int)UiResources.sharedSettings[1]] ) )
			control.lt.playlistNames.remove(0);
		control.checkSelectDialogStatus();
	}
}
