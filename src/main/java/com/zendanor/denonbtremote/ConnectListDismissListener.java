/*
 * When the connect list dialog is dismissed, stops any running Bluetooth discovery and then tells
 * the control to close dialog 1.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

class ConnectListDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl control;

	ConnectListDismissListener( MainControl control )
	{
		this.control = control;
	}
	
	@Override
	public void onDismiss( final DialogInterface dialog) 
	{
		if (control.bluetoothAdapter.isDiscovering()) 
		{
			control.bluetoothAdapter.cancelDiscovery();
		}
		control.closeDialog(1);
	}
}
