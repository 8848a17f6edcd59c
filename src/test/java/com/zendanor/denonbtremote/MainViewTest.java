package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainViewTest {

	/**
	 * Key frames carry the tuner's mode code 0x81 after 41 54; VOL_UP and VOL_DOWN differ only in
	 * the key byte, and RELEASE follows when a held key is let go.
	 */
	static final String VOL_UP = "app> 41 54 81 00 00 00";
	static final String VOL_DOWN = "app> 41 54 81 01 00 00";
	static final String RELEASE = "app> 41 54 81 0C 00 00";

	/**
	 * Runs both before and after each test, so no test inherits these statics from another.
	 */
	@Before
	@After
	public void resetScreen() {
		RemoteControlView.sourceMode = 0;
		RemoteControlView.vibrateEnabled = false;
		RemoteControlView.isMainZone = false;
	}

	/** Presses the control with this id where the screen draws it, holds it, and lets it go. */
	static void tap(RemoteControlView view, int id, long holdMillis) throws Exception {
		Method x = RemoteControlView.class.getDeclaredMethod("x", float.class);
		Method y = RemoteControlView.class.getDeclaredMethod("y", float.class);
		Method screenBit = RemoteControlView.class.getDeclaredMethod("screenBit", int.class);
		x.setAccessible(true);
		y.setAccessible(true);
		screenBit.setAccessible(true);
		// screenBit turns the current sourceMode into the bit that marks a control as shown on
		// that screen.
		int bit = (Integer) screenBit.invoke(null, RemoteControlView.sourceMode);
		for (int[] c : RemoteControlView.CONTROLS) {
			// A CONTROLS row holds id, screen mask, then position and size; the touch goes to the
			// centre, e.g. c[2] = 10 and c[4] = 40 give 30, which is then passed through x.
			if (c[0] == id && (c[1] & bit) != 0) {
				float cx = (Float) x.invoke(view, c[2] + c[4] / 2f);
				float cy = (Float) y.invoke(view, c[3] + c[5] / 2f);
				long t = SystemClock.uptimeMillis();
				view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
				// The hold is a timed wait between DOWN and UP, and the UP event time is t +
				// holdMillis to match.
				AppHost.await(() -> false, holdMillis);
				view.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMillis, MotionEvent.ACTION_UP, cx, cy, 0));
				AppHost.idle(300);
				return;
			}
		}
		throw new AssertionError("control " + id + " is not on screen " + RemoteControlView.sourceMode);
	}

	static int count(StandInReceiver receiver, String line) {
		int n = 0;
		// Counts exact matches in a snapshot of the log.
		for (String l : new ArrayList<String>(receiver.log)) {
			if (l.equals(line)) n++;
		}
		return n;
	}

	/** Connects, then selects FM as the source dialog does: the keys then carry its code 0x81. */
	static StandInReceiver connectOnTuner(AppHost host) throws Exception {
		StandInReceiver receiver = host.connect();
		// sourceMode 1 is the screen shown once the receiver confirms the FM source.
		host.control.relayEventWithExtra(0, 1, 0x81);
		assertTrue(AppHost.await(() -> RemoteControlView.sourceMode == 1, 3000));
		return receiver;
	}

	@Test
	public void eachKindOfKeySendsItsFrame() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = connectOnTuner(host);
		RemoteControlView view = host.control.mainView;
		assertEquals((byte) 0x81, view.getModeCode());

		tap(view, RemoteControlView.C_VOLUP, 100);
		tap(view, RemoteControlView.C_VOLDOWN, 100);
		tap(view, RemoteControlView.C_PREV, 100);
		tap(view, RemoteControlView.C_NEXT, 100);
		// The quick-select ids follow on from C_QS1, and each sends 00 08 02 01 n with a final
		// byte of 0x100 minus (2 + 1 + n), e.g. FC for n = 1.
		for (int n = 1; n <= 4; n++) {
			tap(view, RemoteControlView.C_QS1 + n - 1, 50);
		}
		List<String> expected = new ArrayList<String>();
		expected.add(VOL_UP);
		expected.add(VOL_DOWN);
		expected.add("app> 41 54 81 0F 00 00");
		expected.add("app> 41 54 81 11 00 00");
		expected.add("app> 41 54 00 08 02 01 01 FC");
		expected.add("app> 41 54 00 08 02 01 02 FB");
		expected.add("app> 41 54 00 08 02 01 03 FA");
		expected.add("app> 41 54 00 08 02 01 04 F9");
		// The four volume and skip taps must also have produced at least four RELEASE frames.
		assertTrue(String.valueOf(receiver.log),
				AppHost.await(() -> receiver.log.containsAll(expected) && count(receiver, RELEASE) >= 4, 3000));
		assertEquals(0, view.dimIndex);
	}

	@Test
	public void heldVolumeKeyRepeatsUntilReleased() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = connectOnTuner(host);
		RemoteControlView view = host.control.mainView;

		// A 1000 ms hold must give at least three VOL_UP frames and exactly one RELEASE; the 700
		// ms wait afterwards shows that no frame follows the release.
		tap(view, RemoteControlView.C_VOLUP, 1000);
		assertTrue(AppHost.await(() -> count(receiver, RELEASE) == 1, 2000));
		int sent = count(receiver, VOL_UP);
		assertTrue("frames while held: " + sent, sent >= 3);
		AppHost.await(() -> false, 700);
		assertEquals(sent, count(receiver, VOL_UP));
	}

	@Test
	public void withoutReceiverVolumeKeysSetPhoneVolumeAndReceiverKeysDoNothing() throws Exception {
		MainControl control = AppHost.start(false).control;
		RemoteControlView view = control.mainView;
		AudioManager audio = (AudioManager) control.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// volumeLevel is set to match the stream volume of 5, so the steps start from one value:
		// up once gives 6, then down twice gives 4.
		RemoteControlView.volumeLevel = 5;

		tap(view, RemoteControlView.C_VOLUP, 30);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		tap(view, RemoteControlView.C_VOLDOWN, 30);
		tap(view, RemoteControlView.C_VOLDOWN, 30);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// Power is the receiver's: unconnected it opens nothing.
		tap(view, RemoteControlView.C_POWER, 50);
		assertNull(control.powerOffDialog);
		assertEquals(0, view.dimIndex);
	}

	@Test
	public void controlsOpenTheirDialogs() throws Exception {
		AppHost host = AppHost.start(true);
		host.connect();
		MainControl control = host.control;
		RemoteControlView view = control.mainView;
		// The stand-in plays USB, so the USB screen shows.
		assertTrue(AppHost.await(() -> RemoteControlView.sourceMode == 3, 3000));

		RemoteControlView.vibrateEnabled = true;
		tap(view, RemoteControlView.C_SOURCE, 50);
		// With vibrateEnabled set, a press vibrates for 50 ms.
		assertEquals(50, shadowOf(view.vibrator).getMilliseconds());
		assertTrue(control.modeDialog != null && control.modeDialog.isShowing());
		control.modeDialog.dismiss();
		tap(view, RemoteControlView.C_POWER, 50);
		assertTrue(control.powerOffDialog != null && control.powerOffDialog.isShowing());
		control.powerOffDialog.dismiss();
		tap(view, RemoteControlView.C_FILES, 50);
		assertTrue(control.fileListDialog != null && control.fileListDialog.isShowing());
		control.fileListDialog.dismiss();
		tap(view, RemoteControlView.C_SETTINGS, 50);
		assertTrue(control.settingListDialog != null && control.settingListDialog.isShowing());
	}

	@Test
	public void sendPacketLayouts() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		RemoteControlView view = host.control.mainView;
		// The empty and two-byte packets are sent too, but only the three longer ones are checked.
		// A length of 0 gives a trailing 00; otherwise the last byte is 0x100 minus the sum of
		// length and data, e.g. 3 + 10 + 20 + 30 = 63 gives 0xC1.
		view.sendPacket(new byte[] {});
		view.sendPacket(new byte[] { 0, 0x0A });
		view.sendPacket(new byte[] { 0x40, 0x0B, 0 });
		view.sendPacket(new byte[] { 0x40, 0x0B, 1, 7 });
		view.sendPacket(new byte[] { 0x40, 0x0B, 3, 10, 20, 30 });
		AppHost.idle(0);
		List<String> expected = new ArrayList<String>();
		expected.add("app> 41 54 40 0B 00 00");
		expected.add("app> 41 54 40 0B 01 07 F8");
		expected.add("app> 41 54 40 0B 03 0A 14 1E C1");
		assertTrue(String.valueOf(receiver.log), AppHost.await(() -> receiver.log.containsAll(expected), 3000));
	}

	@Test
	public void timerIdsCancelWhatTheyStart() throws Exception {
		RemoteControlView view = AppHost.start(false).control.mainView;
		view.folderNameList.add("Music");
		view.lastItem = null;
		for (int id : new int[] { 7, 8 }) {
			// Each round clears message 13, starts the timer and expects a 13 within 700 ms; after
			// cancelling, clearing and changing folderNameList, another 700 ms must pass with no
			// 13.
			view.uiHandler.removeMessages(13);
			view.startTimer(id);
			Thread.sleep(700);
			assertTrue("timer " + id, view.uiHandler.hasMessages(13));
			view.cancelTimer(id);
			Thread.sleep(50);
			view.uiHandler.removeMessages(13);
			view.folderNameList.add("Talk " + id);
			Thread.sleep(700);
			assertFalse("timer " + id, view.uiHandler.hasMessages(13));
		}
		// Cancelling timers 7 and 8 leaves pendingTimer null, while timer 11 uses playTimer, which
		// startTimer sets and cancelTimer clears.
		assertNull(view.pendingTimer);
		view.startTimer(11);
		assertNotNull(view.playTimer);
		view.cancelTimer(11);
		assertNull(view.playTimer);
	}
}
