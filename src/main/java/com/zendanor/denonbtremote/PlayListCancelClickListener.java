package com.zendanor.denonbtremote;

import android.view.View;
import android.view.View.OnClickListener;

class PlayListCancelClickListener implements OnClickListener {
final PlayListControl X;

	PlayListCancelClickListener(PlayListControl pl2) {
    	this.X = pl2;
    }
	
	/**
	 * Gives feedback and closes the move dialog without touching the move lists.
	 */
	public void onClick(View v) {		
		X.vibrateFeedback();
		X.moveDialog.dismiss();
    }
}
