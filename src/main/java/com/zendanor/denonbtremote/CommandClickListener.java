/*
 * Click handler for the copy-options dialog. It writes the selected list index into the second
 * command byte, then opens the media-mode dialog, relays a four-byte copy command or shows a
 * storage prompt toast. The dialog is dismissed on every path.
 */
package com.zendanor.denonbtremote;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import app.resources.UiResources;

class CommandClickListener implements OnClickListener {
final MainControl hostControl;

	CommandClickListener(MainControl hostControl) {
    	this.hostControl = hostControl;
    }
	
	public void onClick(View v) {
		// Indexes 0, 1 and 2 map to byte values 0, 1 and 3; any other index leaves commandBytes[1]
		// as an earlier click set it.
		switch(MainControl.selectedIndex){
		case(0):
			MainControl.commandBytes[1] = 0;
			break;
		case(1):
			MainControl.commandBytes[1] = 1;
			break;
		case(2):
			MainControl.commandBytes[1] = 3;
			break;
		default:
			if (hostControl.debugEnabled) {
				Log.i(hostControl.logTag, "Copy default case: " + MainControl.selectedIndex);
			}
			break;
		}
		
		hostControl.vibrateIfEnabled();
				
		// Mode code 16 with both states at 2 or more shows the media-mode dialog instead of
		// sending.
		if ((hostControl.mainView.getModeCode() == 16) && ((RemoteControlView.states[2] >= 2) && (RemoteControlView.states[3] >= 2))) {
			hostControl.showMediaModeDialog();
			hostControl.copyOptionsDialog.dismiss();
			return;	
			
		} else if ((hostControl.mainView.getModeCode() == 16) && ((RemoteControlView.states[2] >= 2) || (RemoteControlView.states[3] >= 2))) {
			MainControl.commandBytes[0] = (byte)1;
			MainControl.commandBytes[2] = (byte)16;
			
			if (RemoteControlView.states[2] >= 2) {
				MainControl.commandBytes[3] = (byte)64;
			} else {
				MainControl.commandBytes[3] = (byte)65;
			}
			hostControl.relayPacket(0, 17, 4, MainControl.commandBytes);
			hostControl.copyOptionsDialog.dismiss();
			return;
								
		} else if ((hostControl.mainView.getModeCode() == 64) && (RemoteControlView.states[3] >= 2)) {
			MainControl.commandBytes[0] = (byte)1;
			MainControl.commandBytes[2] = (byte)64;
			MainControl.commandBytes[3] = (byte)65;
			hostControl.relayPacket(0, 17, 4, MainControl.commandBytes);
			hostControl.copyOptionsDialog.dismiss();
			return;
		}

		// Every other case falls through to here, for example mode 16 with both states below 2,
		// and shows the prompt text for the current language as a toast.
		Message urlMessage = hostControl.mainHandler.obtainMessage(1);
		Bundle bundle = new Bundle();
		bundle.putString("toast", UiResources.usbStoragePromptMessages[hostControl.languageIndex]);
		urlMessage.setData(bundle);
		hostControl.mainHandler.sendMessage(urlMessage);		
			
		hostControl.copyOptionsDialog.dismiss();
    }
}
