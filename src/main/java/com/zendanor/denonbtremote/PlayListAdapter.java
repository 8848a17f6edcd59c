/*
 * Builds playlist rows from a reused or inflated layout and sets the title, highlight and sizes on
 * every call. The row at control.playlist_position gets a slate background and the others are
 * transparent. Sizes scale by UiResources.sharedSettings[0] rather than a view's displayScale, and
 * the text uses the control's typeface.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

public class PlayListAdapter extends ArrayAdapter
{
	private List items;
	private Context context;
	private final int itemLayout;
	/**
	 * These fields are reassigned on each getView call, so they hold the views of the most
	 * recently built row, not of any fixed position.
	 */
	RelativeLayout layout;
	TextView itemText;
	Button arrowButton;

	public PlayListAdapter( PlayListControl control, Context context, int itemLayout, List items )
	{
		super(context, itemLayout, items);
		this.control = control;
		this.context = context;
		this.items = items;
		this.itemLayout = itemLayout;
	}
	
	final PlayListControl control;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = convertView;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) 
		{
			view = inflater.inflate(itemLayout, null);
		}
		layout = (RelativeLayout) view.findViewById(R.id.category_layout);
		
        // A playlist_position that matches no row, such as a negative value, leaves every row
        // transparent.
        if ( position == control.playlist_position )
        {
            layout.setBackgroundColor(UiResources.slateColor);
        }
        else
        {
            layout.setBackgroundColor(UiResources.transparentColor);
        }
		itemText = (TextView) view.findViewById(R.id.item_name); 
		// Each item is cast to CharSequence, so the list must hold text values.
		itemText.setText((CharSequence) items.get(position));
		itemText.setTypeface( control.typeface );
		
        arrowButton = (Button) view.findViewById( R.id.bt_arrow );

		// All sizes scale by sharedSettings[0]. At 0.5 a row is 90 px high, and the text box is 440 by
		// 90 px with a 22 px left and 30 px top margin. The text is 27 px and the arrow is 48 px
		// square.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int)(UiResources.sharedSettings[0] * 180.0));
		layout.setLayoutParams(layoutParams);
		RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
				(int)(880.0 * UiResources.sharedSettings[0]),
				(int)(UiResources.sharedSettings[0] * 180.0) );
		textParam.setMargins( (int)(45.0 * UiResources.sharedSettings[0]), (int)(UiResources.sharedSettings[0] * 60.0), 0, 0 );
		textParam.addRule( RelativeLayout.CENTER_VERTICAL );

		itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(UiResources.sharedSettings[0] * 54.0));
		itemText.setTextColor(UiResources.lightSteelColor);
		itemText.setGravity(Gravity.CENTER_VERTICAL);
		// The text box is as tall as the row and centres its text vertically, pushed down by the
		// top margin.
		itemText.setLayoutParams(textParam);
		
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
				(int)(UiResources.sharedSettings[0] * 96.0), 
				(int)(UiResources.sharedSettings[0] * 96.0) );
		// This right margin comes out as 0 at any scale, so the arrow sits against the right edge.
		arrowParams.rightMargin = (int)(UiResources.sharedSettings[0] * 0.0);
		arrowParams.addRule( RelativeLayout.CENTER_VERTICAL );
		arrowParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
		arrowButton.setLayoutParams( arrowParams );

	    return view;
	}
}
