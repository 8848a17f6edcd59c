/*
 * Click handler for the move dialog's cancel button; it gives vibration feedback and closes the
 * dialog without touching the shared move lists.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.view.View.OnClickListener;

class PlayListCancelClickListener implements OnClickListener {
final PlayListControl hostPlayList;

	PlayListCancelClickListener(PlayListControl hostPlayList) {
    	this.hostPlayList = hostPlayList;
    }
	
	public void onClick(View v) {		
		hostPlayList.vibrateFeedback();
		hostPlayList.moveDialog.dismiss();
    }
}
