package com.zendanor.denonbtremote;

class MediaStateRequestTask extends java.util.TimerTask
{
	final RemoteControlView view;

	MediaStateRequestTask(RemoteControlView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		// Three-byte packet made of the view's mode code, then 8, then 0.
		byte[] output = new byte[3];

		try
		{
			output[0] = view.getModeCode();

			output[1] = 8;
			output[2] = 0;
			view.sendPacket(output);	
		}
		catch (Exception e)
		{
			// Caught here so a failed send does not stop the Timer that runs this task.
			e.printStackTrace();
		}
	}
}
