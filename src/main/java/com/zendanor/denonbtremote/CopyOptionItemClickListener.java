/*
 * Marks the tapped copy option by storing its position in the static MainControl.selectedIndex. It
 * then vibrates if enabled and refreshes optionAdapter; the index stays set after the click.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class CopyOptionItemClickListener implements OnItemClickListener {
final MainControl hostControl;

	CopyOptionItemClickListener(MainControl hostControl) {
    	this.hostControl = hostControl;
    }
	
    public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	MainControl.selectedIndex = position;
		hostControl.vibrateIfEnabled();
		hostControl.optionAdapter.notifyDataSetChanged();
    }	    	
}
