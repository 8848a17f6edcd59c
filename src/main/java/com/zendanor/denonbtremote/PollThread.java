/*
 * Background loop that, every 10 ms while running, asks the view to parse a packet. It does so
 * only when at least six bytes are buffered, writing is set and no parse is already in progress.
 */
package com.zendanor.denonbtremote;

class PollThread extends Thread
{
	volatile boolean running;

	final RemoteControlView view;

	PollThread(RemoteControlView view)
	{
		this.view = view;
	}

	public void setRunning(boolean running)
	{
		this.running = running;
		
		if (!running)
		{
			RemoteControlView.isParsing = false;
		}
	}

	@Override
	public void run()
	{
		while (running)
		{
			try
			{
				if ((RemoteControlView.bufferedCount >= 6) && (RemoteControlView.writing))
				{
					if (!RemoteControlView.isParsing)
					{
						view.checkPacket();
					}
				}

				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
