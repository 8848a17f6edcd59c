package com.zendanor.denonbtremote;

/**
 * Sends the fixed packet 0, 11, 0. Unlike the status task, it does not use the view's mode code.
 */
class CommandTask extends java.util.TimerTask
{
	final RemoteControlView view;

	CommandTask(RemoteControlView view)
	{
		this.view = view;
	}
	
	@Override
	public void run()
	{
		byte[] output = new byte[3];

		try
		{
			output[0] = 0;
			output[1] = 11;
			output[2] = 0;
			
			view.sendPacket(output);	
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
