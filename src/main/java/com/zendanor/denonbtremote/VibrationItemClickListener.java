/*
 * Item click handler for the vibration setting dialog. Position 0 turns vibration on and any other
 * non-negative position turns it off, and the choice is saved under the "vibration" key. It then
 * gives feedback with the new setting, resets selectedIndex to -1, refreshes the adapters and
 * view, and closes the dialog.
 */
package com.zendanor.denonbtremote;

import android.view.View;
import android.widget.AdapterView;

class VibrationItemClickListener implements AdapterView.OnItemClickListener {
	final MainControl control;

	VibrationItemClickListener(MainControl mainControl) {
		control = mainControl;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		control.selectedIndex = position;
		
		if( position > -1 ) {
			if( position == 0 ) {
				control.mainView.vibrateEnabled = true;
			} else {
				control.mainView.vibrateEnabled = false;
			}
			control.callback.saveSetting(control, "vibration", control.mainView.vibrateEnabled);
		}
		
		control.vibrateIfEnabled();
		
		control.selectedIndex = -1;
		control.vibrationAdapter.notifyDataSetChanged();
		control.mainView.postInvalidate();
		if (control.settingsAdapter != null)
			control.settingsAdapter.notifyDataSetChanged();
		
		control.alertDialog.dismiss();
		return;
	}
}
