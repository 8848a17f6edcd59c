/*
 * Handles taps in the select dialog. Row 0 toggles every entry and the other rows toggle one,
 * while checkedRowCount is kept in step. The OK button is clickable only while that count is
 * nonzero.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import app.resources.UiResources;

class SelectDialogItemClickListener implements AdapterView.OnItemClickListener {
	final PlayListControl control;

	SelectDialogItemClickListener(PlayListControl playListControl) {
		control = playListControl;
	}

	public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id)
	{
		control.vibrateFeedback();
		
		final Button select_option_ok = (Button) control.selectDialog.findViewById(R.id.bt_ok);
    	CheckBox check = (CheckBox) selectedView.findViewById(R.id.checkList);
    	// Row 0 is the Select All entry, so selecting all counts length minus one rows; for
    	// example, a length of 5 gives 4.
    	if( position ==0 ) {
    		control.allSelected = !control.allSelected;
    		for(control.loopIndex = 0; control.loopIndex < control.selected.length; control.loopIndex++)
    			control.selected[control.loopIndex] = control.allSelected;
    		if( control.allSelected == true )
    			control.checkedRowCount = control.selected.length - 1;
    		else
    			control.checkedRowCount = 0;
    	} else {
    		// The checkbox still shows its old state here, so the new value is its inverse and the
    		// count moves the opposite way.
    		control.selected[position] = !check.isChecked();
    		if( check.isChecked() == true )
    			control.checkedRowCount--;
    		else
    			control.checkedRowCount++;
    	}
    	
    	if( control.checkedRowCount == 0 ){
    		select_option_ok.setClickable(false);
    		select_option_ok.setTextColor(UiResources.lightGrayColor);
    	} else {
    		select_option_ok.setClickable(true);
    		select_option_ok.setTextColor(UiResources.paleBlueColor);
    	}
    	control.selectAdapter.notifyDataSetChanged();
	}
}
