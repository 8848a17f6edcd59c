package com.zendanor.denonbtremote;

class RefreshTask extends java.util.TimerTask
{
	final RemoteControlView view;

	RefreshTask(RemoteControlView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		try
		{
			// muted is set before the redraw is requested so the next draw sees it.
			view.muted = true;
			view.postInvalidate();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
