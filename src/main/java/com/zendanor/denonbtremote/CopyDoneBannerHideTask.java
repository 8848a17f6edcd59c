/*
 * Timer task that hides the copy-done banner. It sets copyDoneBannerHidden before asking for a
 * redraw, so the next draw sees the change; exceptions are printed.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class CopyDoneBannerHideTask extends TimerTask {
final RemoteControlView mainView;

	CopyDoneBannerHideTask(RemoteControlView hostView) {
    	this.mainView = hostView;
    }
	
	public void run() {
		
		try {
			mainView.copyDoneBannerHidden = true;
			mainView.postInvalidate();

	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
