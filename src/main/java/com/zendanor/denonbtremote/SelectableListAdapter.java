/*
 * Renders a single-choice list of strings. The row at MainControl.selectedIndex shows a slate
 * background and a ticked checkbox, while every other row is transparent and unticked. Row height,
 * text size, padding and checkbox size are scaled from mainView.displayScale. The checkbox is
 * pinned to the right edge and centred vertically.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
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

public class SelectableListAdapter extends ArrayAdapter<String>
{
    private Context        context;
    private List           items;
    private final int      layoutResId;
    TextView               textView;
	final MainControl mainControl;

    public SelectableListAdapter(
    		MainControl mainControl, 
    		Context    context,
            int        layoutResId,
            List<String>     items)
    {
        super(context, layoutResId, items);
        this.mainControl = mainControl;
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View myView;
        if (convertView == null)
        {
            // A new row is inflated only when no recycled one is passed in. Because recycled rows
            // keep their previous color and tick, both are set on every call.
            myView = inflater.inflate(layoutResId, null);
        }
        else
        {
        	myView = convertView;
        }        
        
        RelativeLayout rowLayout = (RelativeLayout)
        		myView.findViewById(R.id.layout);
        
        if (position == MainControl.selectedIndex)
        	rowLayout.setBackgroundColor(
        			UiResources.slateColor);
        else
        	rowLayout.setBackgroundColor(
        			UiResources.transparentColor);
        
        textView = (TextView)
        		myView.findViewById(R.id.dialog_default_item);
        textView.setText((CharSequence)items.get(position));
        
        CheckBox checkBox = (CheckBox)
        		myView.findViewById(R.id.checkBox1);
        
        // The tick follows the shared selectedIndex, not the CheckBox's own state. Changing
        // selectedIndex and refreshing the adapter moves the tick, and a value of -1 ticks no row.
        if (MainControl.selectedIndex == position)
        	checkBox.setChecked(true);
        else
        	checkBox.setChecked(false);
        
        // Pixel sizes truncate after scaling. At displayScale 2.0 the row is 134 px tall, the text
        // 56 px, the left and right padding 18 and 80 px, and the checkbox 52 px square with a 22
        // px right margin.
        LinearLayout.LayoutParams layoutParams =
        		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
        						 (int)(67.0 * mainControl.mainView.displayScale));
        rowLayout.setLayoutParams(layoutParams);
        
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
				(int)(mainControl.mainView.displayScale * 
					  28.0));
    	// The right padding of 40 scaled units keeps the text clear of the right-aligned checkbox,
    	// which takes 26 units plus an 11-unit margin.
    	textView.setPadding(
    			(int)(mainControl.mainView.displayScale * 
  					  9.0),
    			0, 
    			(int)(mainControl.mainView.displayScale * 
					  40.0), 
				0);
    	
        RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(
        		(int)(mainControl.mainView.displayScale *
        			  26.0),
        		(int)(mainControl.mainView.displayScale *
               		  26.0)); 
        
        checkBoxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkBoxLayoutParams.rightMargin = (int)(mainControl.mainView.displayScale *
    			  11.0);
        checkBox.setLayoutParams(checkBoxLayoutParams);
        
        textView.setTypeface(
        		mainControl.mainView.defaultTypeface);
        
        return(myView);
    }
}
