/*
 * Click handler for the playlist picker's cancel button: it only vibrates and dismisses
 * selectPlaylistDialog, so no playlist is saved.
 */
package com.zendanor.denonbtremote;

import android.view.View;

class PlaylistPickCancelClickListener implements View.OnClickListener
{
	final PlayListControl playListControl;
	
	PlaylistPickCancelClickListener(PlayListControl playListControl)
	{
		this.playListControl = playListControl;
	}
	
	
	@Override
	public void onClick(View v)
	{
		// Feedback is given before the dialog closes.
		playListControl.vibrateFeedback();
		playListControl.selectPlaylistDialog.dismiss();
	}
};
