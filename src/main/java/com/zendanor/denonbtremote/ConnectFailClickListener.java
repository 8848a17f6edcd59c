package com.zendanor.denonbtremote;

import android.util.Log;
import android.view.View;

import java.util.Timer;

class ConnectFailClickListener implements View.OnClickListener{
	final MainControl control;
	
	ConnectFailClickListener(MainControl control){
		this.control = control;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {	
		// The manager is created lazily. With mediaSource 0, ConnectDeviceTask runs after 2.5 s.
		// Otherwise discovery starts, the fail dialog closes and DiscoveryReconnectTask runs after 5 s.
		// Every click schedules another attempt on a new Timer.
		if (control.connectionManager==null) {
			control.connectionManager = new BluetoothConnector(control,control.mainHandler, control.mainView);
		}
		if (control.mediaSource==0) {
			control.showConnectingSplashDialog();
            if(control.debugEnabled)
                Log.w(control.logTag, "Connect_Fail Dlg() - Default Case");
			ConnectDeviceTask upgrade_connectDeviceTask = new ConnectDeviceTask(this);
			Timer upgrade_timer = new Timer();
			upgrade_timer.schedule(upgrade_connectDeviceTask, 2500);
		} else {
            Log.w(control.logTag, "Connect_Fail Dlg() - Null Pointer Case");
			if(!control.bluetoothAdapter.isDiscovering())
				control.bluetoothAdapter.startDiscovery();
			control.showConnectingSplashDialog();
	    	DiscoveryReconnectTask connectDeviceTask = new DiscoveryReconnectTask(this);
			Timer timer = new Timer();
			control.connectFailDialog.dismiss();
			timer.schedule(connectDeviceTask,5*1000);
		}
	}
}
