package com.zendanor.denonbtremote;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from its launcher activity with one paired
 * stand-in receiver, lets it connect by itself, then writes a screenshot of the main screen to
 * target/screen.png and prints the frames exchanged. Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher
{
	@Test
	public void start() throws Exception
	{
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		// The init sequence (feature state, polls, clock sync) runs within 1.5 s of the link.
		AppHost.await(() -> false, 4000);

		View screen = host.control.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target", "screen.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		System.out.println("Frames exchanged with the stand-in receiver " + host.device.getName() + ":");
		synchronized (receiver.log)
		{
			for (String line : receiver.log)
			{
				System.out.println("  " + line);
			}
		}
		System.out.println("Screen: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
		receiver.dropLink();
	}
}
