/*
 * Binds one row per entry of the list given at construction, reusing a recycled row when one is
 * passed and inflating layoutResId otherwise. Each call sets text, colours, check state and sizes
 * from shared MainControl state, so notifyDataSetChanged after that state changes redraws every
 * row. Sizes are design pixels multiplied by mainView.displayScale and truncated to int.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

/**
 * Row highlight and check mark follow MainControl.selectedIndex. Text colour and enabled state
 * follow control.storageReadyFlags.
 */
public class ListItemAdapter extends ArrayAdapter {
	  private Context context;
	  private List items;
	  private final int layoutResId;
	  /**
	   * Holds the text view of whichever row getView bound last; it is reassigned on every call.
	   */
	  TextView itemText;
	  
	final MainControl control;
	  
	public ListItemAdapter(MainControl control,Context context, int layoutResourceId, List Strings) { 
		super(context, layoutResourceId, Strings);
		this.control = control;
		this.context = context; 
	    this.items = Strings; 
	    layoutResId = layoutResourceId; 
	}
	  
	@SuppressWarnings("deprecation")
	@Override
	  public View getView(int position, View view, ViewGroup parent) { 
	    View row = view; 
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	    
	    if (row == null) { 
	      row = inflater.inflate(layoutResId, null); 
	    } 
	    
	 // The row layout must contain views with the ids layout, dialog_default_item and checkBox1.
	 // All three are looked up on every call, including for recycled rows.
	 final RelativeLayout layout = (RelativeLayout) row.findViewById(R.id.layout);
	 
	 	if(position == MainControl.selectedIndex)
	 		layout.setBackgroundColor(UiResources.slateColor);
	 	else layout.setBackgroundColor(UiResources.transparentColor);
	    
	    itemText = (TextView) row.findViewById(R.id.dialog_default_item);
	    
	    itemText.setText((CharSequence) items.get(position));
	    
	    CheckBox mark_checkBox = (CheckBox) row.findViewById(R.id.checkBox1);
	    
	    // storageReadyFlags needs at least as many entries as items. A false entry greys the row out
	    // and disables it.
	    if(control.storageReadyFlags[position] == false){
	    	itemText.setTextColor(Color.GRAY);
			 row.setClickable(true);
      	    row.setEnabled(false);
	    } else {
	    	itemText.setTextColor(Color.rgb(219, 219, 219));
			 row.setClickable(false);
      	    row.setEnabled(true);
	    }

	    if (MainControl.selectedIndex==position) {
	    	mark_checkBox.setChecked(true);
	    }else{
	    	mark_checkBox.setChecked(false);
	    }

		// With displayScale 1.5 the row is 100 px high (67 × 1.5 = 100.5, truncated), text is 42
		// px, padding is 13 and 16 px, and the checkbox is a 39 px square with a 16 px right
		// margin.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(67*control.mainView.displayScale)));
		itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (28*control.mainView.displayScale));
		itemText.setPadding((int)(9*control.mainView.displayScale),0,(int)(11*control.mainView.displayScale),0);
		itemText.setText(((CharSequence) items.get(position)));
			RelativeLayout.LayoutParams md = new RelativeLayout.LayoutParams((int)(26*control.mainView.displayScale),(int)(26*control.mainView.displayScale));
			// The checkbox is centred vertically and pinned to the right edge of the row.
			md.addRule(RelativeLayout.CENTER_VERTICAL);
	        md.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        md.rightMargin=(int)(11*control.mainView.displayScale);
        	mark_checkBox.setLayoutParams(md);
    	itemText.setTypeface(control.mainView.defaultTypeface);
	    return row; 
	  }
}
