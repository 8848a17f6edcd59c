/*
 * Timer task that resets the view's marquee, then requests a redraw, printing any exception.
 */
package com.zendanor.denonbtremote;

class RefreshDisplayTask extends java.util.TimerTask
{
	final RemoteControlView view;

	RefreshDisplayTask(RemoteControlView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		try
		{
			view.resetMarquee();
			view.postInvalidate();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
