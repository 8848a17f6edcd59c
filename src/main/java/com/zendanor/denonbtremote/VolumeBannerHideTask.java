package com.zendanor.denonbtremote;

class VolumeBannerHideTask extends java.util.TimerTask
{
	final RemoteControlView view;

	VolumeBannerHideTask(RemoteControlView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		try
		{
			// volumeBannerHidden is set before the redraw is requested so the next draw sees it.
			view.volumeBannerHidden = true;
			view.postInvalidate();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
