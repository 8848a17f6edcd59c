/*
 * Builds main menu rows from a reused or inflated layout. Each row has a title from the item list,
 * a right-aligned sub label and a right arrow, all sized by the main view's displayScale. Whether
 * any devices are paired decides which row shows what: with none, row 1 shows the vibrate state;
 * otherwise row 0 shows the current command and row 2 shows the vibrate state. The commandSet flag
 * only decides which further rows hide the sub label.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

public class MainMenuAdapter extends ArrayAdapter
{
	private List items;
	private Context context;
	private final int itemLayout;

	public MainMenuAdapter(MainControl sv, Context context, int itemLayout, List items)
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
		LayoutInflater inflater = (LayoutInflater) control.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (view == null) 
		{
			view = inflater.inflate(itemLayout, null);
		}
    	RelativeLayout mainLayout = (RelativeLayout)view.findViewById(R.id.layout);
		// At displayScale 1.0 each row is 180 px high, with 54 px text shifted 45 px right.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, (int)((double)control.mainView.displayScale * 180.0 ));
		mainLayout.setLayoutParams( params );
        
		TextView mMasterString = (TextView) view.findViewById(R.id.master_string); 
		// Each item is cast to CharSequence, so the menu list must hold text values.
		mMasterString.setText((CharSequence) items.get(position));
		mMasterString.setTextSize( TypedValue.COMPLEX_UNIT_PX, (int)((double)control.mainView.displayScale * 54.0 ));
		mMasterString.setTranslationX( (float)(control.mainView.displayScale * 45.0) );
		mMasterString.setTypeface( control.mainView.defaultTypeface );
		mMasterString.setTextColor( UiResources.lightSteelColor );
		
		TextView mSubString = (TextView) view.findViewById(R.id.sub_string);
		// The sub label gets its size, font, colour and right alignment here, but its text is set
		// only in the position cases below.
		mSubString.setTextSize( TypedValue.COMPLEX_UNIT_PX, (int)((double)control.mainView.displayScale * 54.0 ));
		mSubString.setTypeface( control.mainView.defaultTypeface );
		mSubString.setTextColor( UiResources.periwinkleAlt3Color );
		mSubString.setGravity( Gravity.RIGHT );
		
		ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
		// The arrow is 96 by 96 px at displayScale 1.0, centred vertically against the right edge.
		RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams(
				(int)((double)control.mainView.displayScale * 96.0 ), 
				(int)((double)control.mainView.displayScale * 96.0 ));
		arrowParam.addRule( RelativeLayout.CENTER_VERTICAL );
		arrowParam.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
		arrow.setLayoutParams( arrowParam );
		arrow.setVisibility(View.VISIBLE);

		// With no paired device, row 0 hides the sub label and row 1 shows it. Rows that no case
		// matches keep the visibility and text left by a recycled view or by the layout.
		if( control.pairedDeviceCount == 0 )
		{
	        switch ( position )
	        {
	            case 0:
	                mSubString.setVisibility(View.GONE);
	                break;

	            case 1:
	                if ( control.mainView.vibrateEnabled )
	                {
	                    // The vibrate row shows an on or off label, picked from the label arrays
	                    // by sharedSettings[1].
	                    mSubString.setText(UiResources.onLabels[(int)UiResources.sharedSettings[1]]);
	                }
	                else
	                {
	                    mSubString.setText(UiResources.offLabels[(int)UiResources.sharedSettings[1]]);
	                }
	                mSubString.setVisibility(View.VISIBLE);
	                break;
	        }
	        // With commandSet, rows 2 and 3 hide the sub label; without it, only row 2 does.
	        if( control.mainView.commandSet )
	        {
	        	switch( position )
	        	{
	            case 2:
	                mSubString.setVisibility(View.GONE);
	                break;

	            case 3:
	                mSubString.setVisibility(View.GONE);
	                break;
	        	}
	        }
	        else
	        {
	        	switch( position )
	        	{
	            case 2:
	                mSubString.setVisibility(View.GONE);
	                break;
	        	}
	        }
		}
		else
		{
	        // With paired devices the vibrate row moves down by one. Row 0 shows currentCommand,
	        // row 1 hides the label and row 2 shows on or off.
	        switch ( position )
	        {
	            case 0:
        			mSubString.setText( control.mainView.currentCommand );
	                mSubString.setVisibility(View.VISIBLE);
	                break;
	            
	            case 1:
	                mSubString.setVisibility(View.GONE);
	                break;
	                
	            case 2:
	                // Same on/off lookup as the unpaired vibrate row, so sharedSettings[1] must be
	                // a valid index into both label arrays.
	                if ( control.mainView.vibrateEnabled )
	                {
	                    mSubString.setText(UiResources.onLabels[(int)UiResources.sharedSettings[1]]);
	                }
	                else
	                {
	                    mSubString.setText(UiResources.offLabels[(int)UiResources.sharedSettings[1]]);
	                }
	                mSubString.setVisibility(View.VISIBLE);
	                break;
	        }
	        // With commandSet, rows 3 and 4 hide the sub label; without it, only row 3 does.
	        if( control.mainView.commandSet )
	        {
	        	switch( position )
	        	{
	            case 3:
	                mSubString.setVisibility(View.GONE);
	                break;
	                
	            case 4:
	                mSubString.setVisibility(View.GONE);
	                break;
	        	}
	        }
	        else
	        {
	        	switch( position )
	        	{
	            case 3:
	                mSubString.setVisibility(View.GONE);
	                break;
	        	}
	        }
		}
	    return view;
	}
}
