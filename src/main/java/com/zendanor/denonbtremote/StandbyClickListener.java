/*
 * Standby button handler. When powerState is 1, it sends event 10 with extra 0 if
 * bluetoothStandbyState is 1; otherwise it starts a 20 ms countdown that shows the standby dialog.
 * Any other power state sends event 10 with extra 1. It then vibrates and dismisses the power-off
 * dialog.
 */
package com.zendanor.denonbtremote;

import android.util.Log;
import android.view.View;

class StandbyClickListener implements View.OnClickListener
{
	final MainControl control;

	StandbyClickListener( MainControl control )
	{
		this.control = control;
	}

	@Override
	public void onClick(View v) 
	{
		if( control.debugEnabled )
		{
			Log.i( control.logTag, "bluetooth_standby_switch_state: " + control.mainView.bluetoothStandbyState );
		}
		if( control.mainView.powerState == 1 )
		{
			if( control.mainView.bluetoothStandbyState == 1 )
			{
				control.relayEventWithExtra( 0, 10, 0 );
			}
			else
			{
				new StandbyCountDownTimer(this,  20, 10 ).start();
			}
		}
		else
		{
			control.relayEventWithExtra( 0, 10, 1 );
		}
		control.vibrateIfEnabled();
		control.powerOffDialog.dismiss();
	}
}
