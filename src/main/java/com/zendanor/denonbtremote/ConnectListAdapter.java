/*
 * Builds each row of the connect list from a reused or newly inflated item layout and fills it
 * with the string at that position. The row whose position equals MainControl's static
 * selectedIndex gets a slate background and every other row is transparent. Row height, text size
 * and text offset all scale with the main view's displayScale.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

public class ConnectListAdapter extends ArrayAdapter
{
	private List items;
	private Context context;
	private final int itemLayout;
	TextView itemText;

	public ConnectListAdapter(MainControl sv, Context context, int itemLayout, List items)
	{
		super(context, itemLayout, items);
		control = sv;
		this.context = context;
		this.items = items;
		this.itemLayout = itemLayout;
	}

	final MainControl control;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) 
		{
			view = inflater.inflate(itemLayout, null);
		}
		RelativeLayout mainLayout = (RelativeLayout)view.findViewById(R.id.layout);
		// A selectedIndex that matches no position, such as -1, leaves every row transparent.
		if ( position == MainControl.selectedIndex )
		{
			mainLayout.setBackgroundColor( UiResources.slateColor );
		}
		else
		{
			mainLayout.setBackgroundColor( UiResources.transparentColor );
		}
		itemText = (TextView)view.findViewById(R.id.dialog_default_item);
		// Each item is cast to CharSequence, so the list must hold text values or this throws.
		itemText.setText( (CharSequence)items.get( position ));
		// At displayScale 1.0 the row is 180 px high and the text is 54 px, shifted 45 px right;
		// at 0.5 these become 90, 27 and 22.5.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, (int)((double)control.mainView.displayScale * 180.0 ));
		mainLayout.setLayoutParams( params );
		itemText.setTextSize( TypedValue.COMPLEX_UNIT_PX, (int)((double)control.mainView.displayScale * 54.0 ));
		itemText.setTranslationX( (float)(control.mainView.displayScale * 45.0) );
		itemText.setTextColor( UiResources.lightSteelColor ); 
		itemText.setTypeface( control.mainView.defaultTypeface );
		return view;
	}
}
