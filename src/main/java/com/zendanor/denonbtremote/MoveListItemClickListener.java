package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;

class MoveListItemClickListener implements AdapterView.OnItemClickListener
{
	final PlayListControl control;

	MoveListItemClickListener( PlayListControl control )
	{
		this.control = control;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowid) 
	{
		// Moves the tapped title up one place. Row 0 cannot move up.
		if(( control.moveUpTouched )&&( position > 0 ))
		{
			String title = (String) control.lt.pendingTitles.get( position );
			control.lt.pendingTitles.remove( position );
			control.lt.pendingTitles.add( position -1, title );
			control.moveUpTouched = false;
		}
		
		// Moves the title down one place; the last row cannot move down.
		if(( control.moveDownTouched )&&( position < control.lt.pendingTitles.size() - 1 ))
		{
    		String title = (String) control.lt.pendingTitles.get( position );
    		control.lt.pendingTitles.remove( position );
    		control.lt.pendingTitles.add( position +1, title );
    		control.moveDownTouched = false;
		}
		// Both flags are cleared after every tap, so a refused move does not carry over to the next row.
		control.moveUpTouched = false;
		control.moveDownTouched = false;
		control.moveAdapter.notifyDataSetChanged();
	}
}
