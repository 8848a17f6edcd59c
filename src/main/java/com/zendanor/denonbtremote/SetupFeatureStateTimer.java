/*
 * Runs a startup sequence, one step per tick. Step 0 sends a feature-state request packet (mode
 * code, 3, 0) and sets featureStateRequested. Step 1 starts a supported-mode poll every 1000 ms,
 * and step 2 starts a feature-list poll at the same rate. When the countdown finishes, it sends a
 * clock sync and resets the step.
 */
package com.zendanor.denonbtremote;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.Timer;

class SetupFeatureStateTimer extends CountDownTimer
{
	/**
	 * Counts ticks. Values above 2 match no case, so extra ticks from a longer countdown do
	 * nothing.
	 */
	int step;

	final MainControl control;

	SetupFeatureStateTimer(MainControl control, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		step = 0;
		this.control = control;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		switch(step)
		{
		case 0:
		{
	 		byte output[] = new byte[3];

			output[0] = control.mainView.getModeCode();

			output[1] = 3;
			output[2] = 0;

			control.mainView.sendPacket(output);
			RemoteControlView.featureStateRequested = true;

			if (control.debugEnabled)
			{
				Log.i(control.logTag, "Current Feature State Req");
			}
		}
		break;
		case 1:
		{
			// The null check stops a second run from replacing a poll timer that already exists.
			if (control.mainView.supportedModeTimer == null)
			{
				SetupSupportedModePollTask timerTask = new SetupSupportedModePollTask(this);

				if (control.debugEnabled)
				{
					Log.i(control.logTag, "SUPPORTED_MODE task for init");
				}

				control.mainView.supportedModeTimer = new Timer();

				control.mainView.supportedModeTimer.schedule(timerTask, 0, 1000);
			}
		}
		break;
		case 2:
		{
			if (control.mainView.supportedFeatureTimer == null)
			{
				SetupFeatureListPollTask timerTask = new SetupFeatureListPollTask(this);

				if (control.debugEnabled)
				{
					Log.i(control.logTag, "FEATURE_LISTS_MODE task for init");
				}

				control.mainView.supportedFeatureTimer = new Timer();

				control.mainView.supportedFeatureTimer.schedule(timerTask, 0, 1000);
			}
		}
		break;
		}

		step++;
	}

	@Override
	public void onFinish()
	{
		control.mainView.sendClockSync();
		step = 0;
	}
}
