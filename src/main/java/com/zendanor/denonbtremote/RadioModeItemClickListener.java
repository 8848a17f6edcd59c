/*
 * Records the tapped radio mode row in the static MainControl.selectedIndex, vibrates if enabled,
 * and refreshes selectableAdapter so the rows redraw. The selection is kept, not reset, after the
 * click.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RadioModeItemClickListener implements OnItemClickListener {
final MainControl hostControl;

	RadioModeItemClickListener(MainControl hostControl) {
    	this.hostControl = hostControl;
    }
	
    public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	MainControl.selectedIndex = position;
		hostControl.vibrateIfEnabled();
		hostControl.selectableAdapter.notifyDataSetChanged();
    }	    	
}
