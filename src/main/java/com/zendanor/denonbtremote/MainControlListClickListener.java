package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MainControlListClickListener implements OnItemClickListener {
final MainControl X;

	MainControlListClickListener(MainControl cv2) {
    	this.X = cv2;
    }
	
    /**
     * Same pattern as the other list listeners: it stores the row statically and redraws the list
     * adapter.
     */
    public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	MainControl.selectedIndex = position;
		X.vibrateIfEnabled();
		X.selectableAdapter.notifyDataSetChanged();
    }	    	
}
