/*
 * Timer tasks run off the UI thread, hence postInvalidate. Catching exceptions keeps one failure
 * from ending the Timer's thread.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

/**
 * Invalidates the display view when run
 */
class InvalidateTimerTask extends TimerTask
{
	final RemoteControlView displayView;
	
	InvalidateTimerTask(RemoteControlView displayView)
	{
		this.displayView = displayView;
	}

    public void run()
    {
    	try
    	{
    		displayView.postInvalidate();
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }
}
