/*
 * Timer task that requests a redraw of the view from the timer thread and prints any exception.
 */
package com.zendanor.denonbtremote;

class PostInvalidateTask extends java.util.TimerTask
{
	final RemoteControlView view;

	PostInvalidateTask(RemoteControlView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		try
		{
			view.postInvalidate();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
