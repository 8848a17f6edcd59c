/*
 * Handles a click on a list row. It stores the position in the static MainControl.selectedIndex,
 * which ListItemAdapter reads for highlight and check mark, and sets fitToScreen off for position
 * 0 and on otherwise. It then recalculates positions, refreshes simpleListAdapter and (when not
 * null) copyCallback, closes the dialog and redraws.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class ModeSelectListener implements AdapterView.OnItemClickListener{
	final MainControl control;
	
	
	ModeSelectListener(MainControl control){
		this.control = control;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MainControl.selectedIndex = position;
		
		
			control.vibrateIfEnabled();
		
		
		if (position==0) {
			  control.mainView.fitToScreen=false;
		}else {
    		 control.mainView.fitToScreen=true;
    		
  }
        control.mainView.calculatePosition(3);

		control.simpleListAdapter.notifyDataSetChanged();
		BaseAdapter adapter = control.copyCallback;
		if (adapter!=null) {
			adapter.notifyDataSetChanged();
		}
		
		
		
		control.displayDialog.dismiss();
		control.mainView.postInvalidate();
	}
}
