package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ListView;

import app.resources.UiResources;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The link to the receiver: connect, link loss, replies, clock sync, the reply parser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LinkTest.RefusingSocket.class)
public class LinkTest {

	/** A socket whose connect is refused while refuse is set, as when the receiver is off or away. */
	@Implements(BluetoothSocket.class)
	public static class RefusingSocket extends ShadowBluetoothSocket {
		/**
		 * Volatile, so a value the test sets is seen by whichever thread calls connect.
		 */
		static volatile boolean refuse;

		@Implementation
		@Override
		protected void connect() throws IOException {
			if (refuse)
				throw new IOException("refused");
			super.connect();
		}
	}

	@Before
	public void setUp() {
		// Reset before each test, as the static value would otherwise carry over from a test that
		// left connects refused.
		RefusingSocket.refuse = false;
	}

	/** The app's frames in the stand-in's log that start with the given bytes. */
	static List<String> sent(StandInReceiver receiver, String start) {
		List<String> out = new ArrayList<String>();
		synchronized (receiver.log) {
			// The start is used as a regex, so "." matches any character: "41 54 .. 03 00 00"
			// accepts any byte after 41 54.
			for (String line : receiver.log)
				if (line.matches("app> " + start + ".*"))
					out.add(line);
		}
		return out;
	}

	@Test
	public void initSequenceQueriesPollsUntilRepliedAndSyncsTheClock() throws Exception {
		// The 12-hour setting is written before start, so the first clock frame carries mode 01.
		Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "12");
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		// The wait ends once a clock frame has gone out and both poll timers have been cleared,
		// which the test takes as the end of the startup sequence.
		assertTrue(AppHost.await(() -> !sent(receiver, "41 54 00 05").isEmpty()
				&& host.control.mainView.supportedModeTimer == null
				&& host.control.mainView.supportedFeatureTimer == null, 5000));
		assertEquals(1, sent(receiver, "41 54 00 0A 01 02 FD").size());
		assertEquals(1, sent(receiver, "41 54 00 09 01 02 FD").size());
		assertEquals(1, sent(receiver, "41 54 .. 03 00 00").size());
		assertTrue(RemoteControlView.supportedFunctions[1]);
		assertTrue(RemoteControlView.bluetoothSelected[3]);
		int modePolls = sent(receiver, "41 54 00 04 00 00").size();
		int featurePolls = sent(receiver, "41 54 00 06 00 00").size();
		// An always-false condition turns await into a 1.5 s sleep; poll counts unchanged
		// afterwards show that polling stopped once the replies came.
		AppHost.await(() -> false, 1500);
		assertEquals(modePolls, sent(receiver, "41 54 00 04 00 00").size());
		assertEquals(featurePolls, sent(receiver, "41 54 00 06 00 00").size());

		// One clock frame (0, 0x05, [hour, minute, second, mode]): the phone's time, 12 h mode = 1.
		List<String> clock = sent(receiver, "41 54 00 05 04");
		assertEquals(1, clock.size());
		String[] b = clock.get(0).split(" ");
		Calendar now = Calendar.getInstance();
		// Split on spaces, the frame reads app>, 41, 54, 00, 05, 04, hour, minute, second, mode,
		// so b[6] and b[7] are the hour and minute in hex.
		int sentMinute = Integer.parseInt(b[6], 16) * 60 + Integer.parseInt(b[7], 16);
		int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		// Allows the clock to move on by one minute between sending and checking, wrapping at
		// midnight: sent 23:59 (1439) and now 00:00 (0) give (0 - 1439 + 1440) % 1440 = 1.
		assertTrue(clock.get(0), (nowMinute - sentMinute + 1440) % 1440 <= 1);
		assertEquals("01", b[9]);

		// A time change while connected sends the clock again, with the mode read anew (24 h = 2).
		Settings.System.putString(host.control.getContentResolver(), Settings.System.TIME_12_24, "24");
		host.control.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		assertTrue(AppHost.await(() -> sent(receiver, "41 54 00 05 04").size() == 2, 3000));
		assertEquals("02", sent(receiver, "41 54 00 05 04").get(1).split(" ")[9]);
	}

	@Test
	public void noPairedReceiverThenConnectFromThePairedListAndDisconnect() throws Exception {
		AppHost host = AppHost.start(false);
		MainControl control = host.control;
		// With nothing paired, the app opens the connect-to-receiver dialog at start.
		assertTrue(control.connectToAvrDialog != null && control.connectToAvrDialog.isShowing());
		assertNotNull(control.connectToAvrDialog.findViewById(R.id.connect_to_avr_dialog));
		control.connectToAvrDialog.dismiss();

		host.pair();
		control.showConnectDialog();
		ListView list = control.deviceListView;
		assertEquals(1, list.getAdapter().getCount());
		// Clicking row 0 starts the connect to the one paired device.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		StandInReceiver receiver = host.connect();
		assertTrue(RemoteControlView.commandSet);
		assertEquals(host.device.getName(), RemoteControlView.currentCommand);

		control.showConnectDialog();
		((Button) control.connectDialog.findViewById(R.id.btn_disconnect)).performClick();
		assertTrue(AppHost.await(() -> !sent(receiver, "41 54 00 FF 01 00 FF").isEmpty(), 2000));
		// The receiver ends the link: the app shows it, listens again and does not reconnect.
		String disconnected = UiResources.noDeviceConnectedLabels[control.languageIndex];
		assertTrue(AppHost.await(() -> disconnected.equals(RemoteControlView.statusText), 8000));
		assertFalse(RemoteControlView.commandSet);
		AppHost.await(() -> false, 1500);
		assertEquals(1, control.connectionManager.getState());
		assertEquals(null, control.connectionManager.connectedThread);

		// A later connect request finds the one paired receiver again and connects to it.
		control.mainHandler.sendEmptyMessage(2);
		AppHost.idle(0);
		// With exactly one paired receiver, no discovery starts.
		assertFalse(host.adapter.isDiscovering());
		host.connect();
	}

	@Test
	public void twoPairedReceiversStartAScanAndListBoth() {
		AppHost host = AppHost.start(false);
		MainControl control = host.control;
		control.connectToAvrDialog.dismiss();
		host.pair();
		BluetoothDevice second = host.adapter.getRemoteDevice("54:15:89:00:00:01");
		// The second device's name is built from the app's supported model list.
		shadowOf(second).setName(control.supportedModels.get(1) + "BT");
		shadowOf(host.adapter).setBondedDevices(new java.util.HashSet<>(java.util.Arrays.asList(host.device, second)));
		control.mainHandler.sendEmptyMessage(2);
		AppHost.idle(0);
		// Two paired receivers make the app start discovery and list both, instead of choosing
		// one.
		assertTrue(host.adapter.isDiscovering());
		assertTrue(control.connectDialog.isShowing());
		assertEquals(2, control.deviceListView.getAdapter().getCount());
	}

	@Test
	public void receiverJoiningOverA2dpGetsTheSerialLinkToo() throws Exception {
		AppHost host = AppHost.start(false);
		host.control.connectToAvrDialog.dismiss();
		host.pair();
		// The connection manager was released (message 51, 0, 1); the A2DP check builds a new one.
		host.control.mainHandler.obtainMessage(51, 0, 1).sendToTarget();
		// The shadow A2DP profile reports the device as connected before the ACL broadcast, so the
		// app's check on that broadcast finds it; idling 1 s lets that work run.
		shadowOf(host.control.a2dpProfile).addDevice(host.device, BluetoothProfile.STATE_CONNECTED);
		host.control.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, host.device));
		AppHost.idle(1000);
		StandInReceiver receiver = host.connect();
		assertTrue(RemoteControlView.commandSet);
		assertEquals(receiver.power, RemoteControlView.powerState);
	}

	@Test
	public void failedConnectShowsTheFailDialogAndRetryConnects() throws Exception {
		// Set before start, so the automatic connect to the paired receiver fails; the fail dialog
		// is given up to 15 s to appear.
		RefusingSocket.refuse = true;
		AppHost host = AppHost.start(true);
		MainControl control = host.control;
		assertTrue(AppHost.await(() -> control.connectFailDialog != null && control.connectFailDialog.isShowing(), 15000));
		assertNotNull(control.connectFailDialog.findViewById(R.id.connect_fail_dialog));
		assertFalse(RemoteControlView.commandSet);

		RefusingSocket.refuse = false;
		((Button) control.connectFailDialog.findViewById(R.id.btn_retry)).performClick();
		StandInReceiver receiver = host.connect();
		assertTrue(RemoteControlView.commandSet);
		assertEquals(receiver.power, RemoteControlView.powerState);
	}

	@Test
	public void linkLossShowsDisconnectedPausesMusicAndListensAgain() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		// The shadow player is forced into STARTED, so the pause on link loss shows in isPlaying.
		shadowOf(RemoteControlView.mediaPlayer).setState(ShadowMediaPlayer.State.STARTED);
		String disconnected = UiResources.noDeviceConnectedLabels[host.control.languageIndex];

		receiver.dropLink();
		assertTrue(AppHost.await(() -> disconnected.equals(RemoteControlView.statusText), 8000));
		assertFalse(RemoteControlView.commandSet);
		assertFalse(RemoteControlView.mediaPlayer.isPlaying());
		assertEquals(1, host.control.connectionManager.getState());
	}

	@Test
	public void powerAndSourceRepliesUpdateTheState() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		assertEquals(1, RemoteControlView.powerState);

		// The power dialog's standby choice (message 56, arg1 0); the reply sets powerState.
		host.control.mainHandler.sendMessage(host.control.mainHandler.obtainMessage(56, 0, 0));
		assertTrue(AppHost.await(() -> RemoteControlView.powerState == 0, 3000));

		// The source select of the FM band (0, 0x01, [0x81]); the reply makes it the current mode.
		host.control.relayEventWithExtra(0, 1, 0x81);
		// currentModeCode is a byte, so 0x81 must be cast: as an int it is 129, as a byte it is
		// -127.
		assertTrue(AppHost.await(() -> RemoteControlView.currentModeCode == (byte) 0x81, 3000));
		assertEquals(1, host.control.mainView.currentMode);
		assertEquals(1, RemoteControlView.tunerBand);
		assertEquals(0x81, receiver.source);
	}

	@Test
	public void parserJoinsSplitFramesTakesTwoInOneReadAndDropsABadChecksum() {
		RemoteControlView view = AppHost.start(false).control.mainView;
		// No reply in this test sets -1, so any change shows that a frame was applied.
		RemoteControlView.powerState = -1;
		byte[] power = StandInReceiver.frame(0, 0x0A, 1);

		// A frame split over two reads is applied once the rest arrives.
		view.writeData(4, power);
		view.checkPacket();
		assertEquals(-1, RemoteControlView.powerState);
		view.writeData(power.length - 4, java.util.Arrays.copyOfRange(power, 4, power.length));
		view.checkPacket();
		assertEquals(1, RemoteControlView.powerState);

		// Two frames in one read are both applied.
		byte[] two = join(StandInReceiver.frame(0, 0x0A, 0), StandInReceiver.frame(0, 0x09, 1));
		// Standby is set to 0 first, so the second frame's value of 1 can be seen.
		RemoteControlView.bluetoothStandbyState = 0;
		view.writeData(two.length, two);
		view.checkPacket();
		assertEquals(0, RemoteControlView.powerState);
		assertEquals(1, RemoteControlView.bluetoothStandbyState);

		// A frame with a bad checksum is dropped; the frame after it is still read.
		byte[] bad = StandInReceiver.frame(0, 0x0A, 1);
		// Raising the last byte by one breaks the checksum of a frame that would otherwise set
		// power to 1.
		bad[bad.length - 1]++;
		byte[] both = join(bad, StandInReceiver.frame(0, 0x09, 0));
		view.writeData(both.length, both);
		view.checkPacket();
		assertEquals(0, RemoteControlView.powerState);
		assertEquals(0, RemoteControlView.bluetoothStandbyState);
	}

	static byte[] join(byte[] a, byte[] b) {
		// copyOf pads a with zeros to the full length, and arraycopy then writes b over that tail.
		byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, out, a.length, b.length);
		return out;
	}
}
