package com.zendanor.denonbtremote;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the AV receiver (a device, not rebuilt here). It keeps a small device state and answers
 * the app's serial frames ('A','T', op, el, len, payload, checksum) over the Bluetooth socket that
 * Robolectric's shadows give the app. Used by the tests and by the start command.
 * Beside the replies that echo a request's (op, el), it ends the link on the leave frame (0, 0xFF, ..),
 * echoes a copy cancel (0, 0x11, [0, 0, 0, 0]), and sends the sleep notice (0, 0x0E) when called.
 */
public class StandInReceiver
{
	/** An address with a prefix the app accepts as a supported receiver. */
	static final String ADDRESS = "00:1F:47:12:34:56";

	int power = 1;
	int bluetoothStandby = 1;
	int source = 0x40;
	int[] supported = new int[18];
	int[] bands = { 0, 1, 1, 1 };
	int[] media = { 2, 2, 2, 0, 0 };
	int recording = 0;
	/** Progress of the running copy in %, -1 when none runs; it grows 25 % every COPY_STEP ms. */
	int copied = -1;
	long nextCopyStep;
	static final long COPY_STEP = 400;
	/** Folders: number -> entries "kind/name/number"; kind 0 folder, 1 file. */
	final List<String[]> folders = new ArrayList<String[]>();
	/** Preset names by number from 1; an empty name is an empty slot and is not reported. */
	final List<String> presets = new ArrayList<String>();
	final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private InputStream fromApp;
	private OutputStream toApp;
	private Thread pump;
	private volatile boolean running;

	StandInReceiver()
	{
		supported[1] = 1;
		supported[2] = 1;
		supported[5] = 1;
		supported[8] = 1;
		folders.add(new String[] { "0/Music/1", "0/Talk/2", "1/Opening.mp3/1" });
		folders.add(new String[] { "1/First Song.mp3/2", "1/Second Song.mp3/3" });
		folders.add(new String[] { "1/Morning News.mp3/4" });
		presets.add("87.50 MHz");
		presets.add("98.10 MHz");
		presets.addAll(Collections.nCopies(3, ""));
		presets.add("104.30 MHz");
	}

	/** Builds a frame with its checksum, cs = -(len + sum of payload) mod 256. */
	static byte[] frame(int op, int el, int... payload)
	{
		byte[] f = new byte[6 + payload.length];
		f[0] = 0x41;
		f[1] = 0x54;
		f[2] = (byte) op;
		f[3] = (byte) el;
		f[4] = (byte) payload.length;
		int sum = payload.length;
		for (int i = 0; i < payload.length; i++)
		{
			f[5 + i] = (byte) payload[i];
			sum += payload[i] & 0xFF;
		}
		f[f.length - 1] = (byte) -sum;
		return f;
	}

	static String hex(byte[] b, int off, int len)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = off; i < off + len; i++)
		{
			sb.append(String.format("%02x ", b[i] & 0xFF));
		}
		return sb.toString().trim().toUpperCase(Locale.ROOT);
	}

	/** Starts answering on the socket the app connected with. */
	void attach(BluetoothSocket socket) throws IOException
	{
		fromApp = shadowOf(socket).getOutputStreamSink();
		toApp = shadowOf(socket).getInputStreamFeeder();
		running = true;
		pump = new Thread(this::serve, "stand-in receiver");
		pump.setDaemon(true);
		pump.start();
	}

	/** Drops the link: the thread that writes to the app ends, so the app's next read fails. */
	void dropLink() throws InterruptedException
	{
		running = false;
		pump.join(2000);
	}

	private void serve()
	{
		byte[] buf = new byte[512];
		int count = 0;
		try
		{
			while (running)
			{
				if (fromApp.available() == 0)
				{
					if (copied >= 0 && System.currentTimeMillis() >= nextCopyStep)
					{
						copied += 25;
						send(0, 0x11, copied);
						copied = copied < 100 ? copied : -1;
						nextCopyStep = System.currentTimeMillis() + COPY_STEP;
					}
					Thread.sleep(5);
					continue;
				}
				count += fromApp.read(buf, count, buf.length - count);
				int used;
				while ((used = parse(buf, count)) > 0)
				{
					System.arraycopy(buf, used, buf, 0, count - used);
					count -= used;
				}
			}
		}
		catch (IOException | InterruptedException e)
		{
			log.add("link closed: " + e.getMessage());
		}
	}

	/** Handles the first whole frame in buf; returns the bytes it used, 0 when more are needed. */
	private int parse(byte[] buf, int count) throws IOException
	{
		if (count < 6)
		{
			return 0;
		}
		if (buf[0] != 0x41 || buf[1] != 0x54)
		{
			return 1;
		}
		int len = buf[4] & 0xFF;
		if (count < 6 + len)
		{
			return 0;
		}
		int sum = len;
		int[] payload = new int[len];
		for (int i = 0; i < len; i++)
		{
			payload[i] = buf[5 + i] & 0xFF;
			sum += payload[i];
		}
		log.add("app> " + hex(buf, 0, 6 + len));
		if ((byte) -sum != buf[5 + len])
		{
			log.add("bad checksum, dropped");
			return 6 + len;
		}
		answer(buf[2] & 0xFF, buf[3] & 0xFF, payload);
		return 6 + len;
	}

	/** The receiver's sleep timer will power it off in one minute. */
	void sleepNotice() throws IOException
	{
		send(0, 0x0E);
	}

	private synchronized void send(int op, int el, int... payload) throws IOException
	{
		byte[] f = frame(op, el, payload);
		log.add("avr> " + hex(f, 0, f.length));
		toApp.write(f);
		toApp.flush();
	}

	private static int[] text(int[] head, String name)
	{
		byte[] b = name.getBytes();
		int[] out = new int[head.length + b.length];
		System.arraycopy(head, 0, out, 0, head.length);
		for (int i = 0; i < b.length; i++)
		{
			out[head.length + i] = b[i] & 0xFF;
		}
		return out;
	}

	private void answer(int op, int el, int[] p) throws IOException
	{
		if (op == 0 && el == 0x0A && p.length == 1)
		{
			if (p[0] != 2) power = p[0];
			send(0, 0x0A, power);
			// The power query comes when the link is up; the source is reported with it (R3).
			if (p[0] == 2) send(0, 0x01, source);
		}
		else if (op == 0 && el == 0x09 && p.length == 1)
		{
			if (p[0] != 2) bluetoothStandby = p[0];
			send(0, 0x09, bluetoothStandby);
		}
		else if (op == 0 && el == 0x01 && p.length == 1)
		{
			source = p[0];
			send(0, 0x01, source);
			if (source >= 0x81 && source <= 0x83)
			{
				for (int i = 0; i < presets.size(); i++)
				{
					if (presets.get(i).length() > 0)
						send(source, 0x36, text(new int[] { i + 1 }, presets.get(i)));
				}
			}
		}
		else if (op == 0 && el == 0x04)
		{
			send(0, 0x04, supported);
		}
		else if (op == 0 && el == 0x06)
		{
			send(0, 0x06, bands);
		}
		else if (el == 0x03 || (op != 0 && (el == 0x07 || el == 0x08)))
		{
			media[4] = recording;
			send(op, el, media);
		}
		else if (op == 0 && el == 0x10 && p.length > 0)
		{
			recording = p[0];
			send(0, 0x10, recording);
		}
		else if (op == 0 && el == 0x11 && p.length == 4)
		{
			// A copy starts at 0 %; a cancel stops it and is echoed.
			copied = p[0] == 1 ? 0 : -1;
			nextCopyStep = System.currentTimeMillis() + COPY_STEP;
			send(0, 0x11, p[0] == 1 ? new int[] { 0 } : p);
		}
		else if (op != 0 && el == 0x15 && p.length > 0 && (p[0] == 3 || p[0] == 9))
		{
			int number = p[0] == 9 && p.length >= 3 ? (p[1] << 8) | p[2] : 0;
			if (number >= 0 && number < folders.size())
			{
				for (String entry : folders.get(number))
				{
					String[] e = entry.split("/");
					int n = Integer.parseInt(e[2]);
					send(op, 0x15, text(new int[] { Integer.parseInt(e[0]), n >> 8, n & 0xFF }, e[1]));
				}
			}
			send(op, 0x15, 0xFF, 0, 0);
		}
		else if (op == 0 && el == 0xFF)
		{
			log.add("link ended by the leave frame");
			running = false;
		}
	}
}
