package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

class PlayListItemClickListener implements AdapterView.OnItemClickListener {
	final PlayListControl control;

	PlayListItemClickListener(PlayListControl playListControl) {
		control = playListControl;
	}

	public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id)
	{
		control.vibrateFeedback();
		
		final Button select_option_ok = (Button) control.selectDialog.findViewById(R.id.bt_ok);
    	CheckBox check = (CheckBox) selectedView.findViewById(R.id.checkList);
    	if( position ==0 ) {
    		control.allSelected = !control.allSelected;
    		for(control.loopIndex = 0; control.loopIndex < control.selectedFlags.length; control.loopIndex++)
    			control.selectedFlags[control.loopIndex] = control.allSelected;
    		if( control.allSelected == true )
    			control.selectedCount = control.selectedFlags.length;
    		else
    			control.selectedCount = 0;
    	} else {
    		control.selectedFlags[position] = !check.isChecked();
    		if( check.isChecked() == true )
    			control.selectedCount--;
    		else
    			control.selectedCount++;
    	}
    	
    	if( control.selectedCount == 0 ){
    		select_option_ok.setClickable(false);
    		select_option_ok.setTextColor(Resources2.UiResources.lightGrayColor);
    	} else {
    		select_option_ok.setClickable(true);
    		select_option_ok.setTextColor(Resources2.UiResources.paleBlueColor);
    	}
    	control.selectAdapter.notifyDataSetChanged();
	}
}
