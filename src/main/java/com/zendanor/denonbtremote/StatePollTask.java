/*
 * Periodic task that turns the view's pending flags into outgoing packets or started timers. Each
 * of four grid slots set to 1 sends a seven-byte status poll, and pending previous or next
 * requests are dispatched by source mode. Four further flags start timers 3 to 6. The flags are
 * read and not cleared here, so a flag still at 1 acts again on the next run.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class StatePollTask extends TimerTask {
final RemoteControlView mainView;
	StatePollTask(RemoteControlView hostView) {
    	this.mainView = hostView;
    }
	
	public void run() {
		
		try {
				// Slot 0 to 3 is sent as 1 to 4 in byte 4; bytes 5 and 6 stay 0 from the array's
				// initial values.
				for (int index = 0; index < 4; index ++) {
					if (mainView.buttonGrid[index] == 1) {
						byte[] statusPollMessage = new byte[7];
						statusPollMessage[0] = (byte) 0;
						statusPollMessage[1] = (byte) 8;
						statusPollMessage[2] = (byte) 2;
						statusPollMessage[3] = (byte) 1;
						statusPollMessage[4] = (byte) (index + 1);
						mainView.sendPacket(statusPollMessage);
					}
				}
				
				// Modes 1, 3 and 91 send a three-byte command, 2 and 96 start timer 1 (rewind), and
				// other modes send nothing.
				if (mainView.pendingPrevUp == 1) {
					switch (RemoteControlView.sourceMode) {
						case 1:
							byte[] prevTrackCmd = new byte[3];
							prevTrackCmd[0] = mainView.getModeCode();
							prevTrackCmd[1] = (byte) 15;
							prevTrackCmd[2] = (byte) 0;
							mainView.sendPacket(prevTrackCmd);
							break;
						case 2:
							mainView.startTimer(1);
							break;
						case 3:
						case 91:
							byte[] prevTrackCmd2 = new byte[3];
							prevTrackCmd2[0] = mainView.getModeCode();
							prevTrackCmd2[1] = (byte) 15;
							prevTrackCmd2[2] = (byte) 0;
							mainView.sendPacket(prevTrackCmd2);
							break;
						case 96:
							mainView.startTimer(1);
							break;
					}
				}
				
				// Next mirrors previous, using byte 17 and timer 2 (fast forward).
				if (mainView.pendingNextUp == 1) {
					switch (RemoteControlView.sourceMode) {
						case 1:
							byte[] nextTrackCmd = new byte[3];
							nextTrackCmd[0] = mainView.getModeCode();
							nextTrackCmd[1] = (byte) 17;
							nextTrackCmd[2] = (byte) 0;
							mainView.sendPacket(nextTrackCmd);
							break;
						case 2:
							mainView.startTimer(2);
							break;
						case 3:
						case 91:
							byte[] nextTrackCmd2 = new byte[3];
							nextTrackCmd2[0] = mainView.getModeCode();
							nextTrackCmd2[1] = (byte) 17;
							nextTrackCmd2[2] = (byte) 0;
							mainView.sendPacket(nextTrackCmd2);
							break;
						case 96:
							mainView.startTimer(2);
							break;
					}
				}
				
				// Each flag is compared with exactly 1; any other value counts as not pending.
				if (mainView.mediaStatePollPending == 1) {
					mainView.startTimer(3);
				}
				
				if (mainView.mediaStateRequestPending == 1) {
					mainView.startTimer(4);
				}
				
				if (mainView.modeQueryPending == 1) {
					mainView.startTimer(5);
				}
				
				if (mainView.marqueeRestartPending == 1) {
					mainView.startTimer(6);
				}
				
				// Set only when no step above threw; an exception skips it and is only printed.
				mainView.commandSent = true;
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
