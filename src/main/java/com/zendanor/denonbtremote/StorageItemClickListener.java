package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the clicked position in the static selectedIndex and redraws storageAdapter's rows.
 */
class StorageItemClickListener  implements AdapterView.OnItemClickListener
{
	final MainControl control;

	StorageItemClickListener(MainControl control)
	{
		this.control = control;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		MainControl.selectedIndex = position;
		control.vibrateIfEnabled();
		control.storageAdapter.notifyDataSetChanged();
	}
}
