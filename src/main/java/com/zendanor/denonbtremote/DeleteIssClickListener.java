/*
 * Click handler for the Delete ISS button: it vibrates if enabled, logs when debugging and shows
 * the delete-app dialog, then refreshes the service list and redraws the main view.
 */
package com.zendanor.denonbtremote;

import android.util.Log;
import android.view.View;

class DeleteIssClickListener implements View.OnClickListener
{
	final MainControl control;
	
	DeleteIssClickListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onClick(View v)
	{
		control.vibrateIfEnabled();

		if (control.debugEnabled)
		{
			Log.i(control.logTag, "Btn: Delete ISS");
		}

		control.showDeleteAppDialog();
		control.serviceListAdapter.notifyDataSetChanged();

		control.mainView.postInvalidate();
	}
}
