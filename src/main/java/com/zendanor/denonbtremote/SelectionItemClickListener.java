/*
 * Handles a tap in the standby list. It stores the position, relays event (0, 9, 1) for the first
 * row and queues handler message 56 after 100 ms. If a selection was pending, it also queues
 * message 51 with arg2 255 after 200 ms. It then refreshes the adapters, closes the standby dialog
 * and redraws.
 */
package com.zendanor.denonbtremote;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener
{
	final MainControl control;

	SelectionItemClickListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		MainControl.selectedIndex = position;
		control.vibrateIfEnabled();

		if (position == 0)
		{
			control.relayEventWithExtra(0, 9, 1);
		}

		Message msg = control.mainHandler.obtainMessage(56, 0, 0);
		control.mainHandler.sendMessageDelayed(msg, 100);

		if (control.selectionPending)
		{
			msg = control.mainHandler.obtainMessage(51, 0, 255);
			control.mainHandler.sendMessageDelayed(msg, 200);
		}

		// Cleared after the check, so message 51 is queued at most once per pending selection.
		control.selectionPending = false;
		control.standbyAdapter.notifyDataSetChanged();

		if (control.copyCallback != null)
		{
			control.copyCallback.notifyDataSetChanged();
		}

		control.standbyDialog.dismiss();

		control.mainView.postInvalidate();

		// The 400 ms timer with 100 ms ticks starts only while the exit dialog is showing.
		if ((control.exitDialog != null) && (control.exitDialog.isShowing()))
		{
			FinishCountDownTimer timer = new FinishCountDownTimer(this, 400, 100);
			timer.start();
		}
	}
}
