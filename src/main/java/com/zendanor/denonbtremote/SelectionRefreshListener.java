/*
 * Item tap handler that records the position as selectedIndex, vibrates and refreshes the default
 * item adapter. No command is sent.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;

class SelectionRefreshListener implements AdapterView.OnItemClickListener
{
	final MainControl control;

	SelectionRefreshListener(MainControl control)
	{
		this.control = control;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		MainControl.selectedIndex = position;
		control.vibrateIfEnabled();
		control.defaultItemAdapter.notifyDataSetChanged();
	}
}
