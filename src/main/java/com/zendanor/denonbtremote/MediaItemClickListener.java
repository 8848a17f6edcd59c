/*
 * Records the tapped media entry as the shared selection, vibrates if enabled, and notifies the
 * adapter so the list redraws with the new selection.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;

class MediaItemClickListener implements AdapterView.OnItemClickListener
{
	final MainControl mainControl;
	
	MediaItemClickListener(MainControl mainControl)
	{
		this.mainControl = mainControl;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		MainControl.selectedIndex = position;
        mainControl.vibrateIfEnabled();
        mainControl.mediaAdapter.notifyDataSetChanged();
	}
};
