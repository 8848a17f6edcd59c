/*
 * Opens the receiver-side dialogs by posting the message numbers their main-screen controls post
 * to MainControl.mainHandler, then checks each dialog's title, its rows and the frames the app
 * sends. Some tests start without a receiver and set the RemoteControlView statics by hand to
 * shape the lists. Others connect to a StandInReceiver and wait until its replies to the start-up
 * polls have filled those statics. Sent frames are matched as lines in receiver.log, built with
 * StandInReceiver.frame and hex. Because frames and reply-driven state arrive asynchronously, both
 * are polled with AppHost.await. The statics outlive a single test, so the @Before step resets
 * every one that the tests touch.
 */
package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.UiResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The receiver-side dialogs (power, source and band, record, copy, the receiver's USB folders,
 * presets and DAB scan), opened with the messages their main-screen controls post and answered
 * by the stand-in receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverDialogsTest {

	AppHost host;
	MainControl control;
	StandInReceiver receiver;
	/**
	 * The app's language index into the UiResources label arrays, so expected texts match
	 * whichever language the app picked.
	 */
	int lang;

	@Before
	public void resetReceiverState() {
		RemoteControlView.powerState = 0;
		RemoteControlView.isRecording = false;
		RemoteControlView.progressShowing = false;
		RemoteControlView.currentModeCode = 0;
		RemoteControlView.sourceMode = 0;
		RemoteControlView.presetMode = 0;
		RemoteControlView.pendingMode = 0;
		Arrays.fill(RemoteControlView.states, 0);
		Arrays.fill(RemoteControlView.supportedFunctions, false);
		Arrays.fill(RemoteControlView.bluetoothSelected, false);
		RemoteControlView.messageList.clear();
		MainControl.selectedIndex = 0;
	}

	/** Starts the app without a receiver: the dialogs' lists are built from the state alone. */
	void start() {
		host = AppHost.start(false);
		control = host.control;
		lang = control.languageIndex;
	}

	/** Starts the app, lets it connect to the stand-in and waits until its init polls are answered. */
	void connect() throws Exception {
		host = AppHost.start(true);
		control = host.control;
		receiver = host.connect();
		lang = control.languageIndex;
		assertTrue(AppHost.await(() -> RemoteControlView.supportedFunctions[1] && RemoteControlView.states[1] >= 2
				&& RemoteControlView.bluetoothSelected[3], 5000));
	}

	/** Posts the message a main-screen control posts and runs it. */
	void post(int what) {
		// Only the message number is sent, with no data, as the controls post it; idle then runs
		// the handler.
		control.mainHandler.sendEmptyMessage(what);
		AppHost.idle(0);
	}

	/** Waits until the app has sent the frame. */
	void assertSent(int op, int el, int... payload) throws InterruptedException {
		String line = "app> " + hex(StandInReceiver.frame(op, el, payload));
		// On failure the message shows the whole log for comparison.
		assertTrue(line + " not in " + receiver.log, AppHost.await(() -> receiver.log.contains(line), 3000));
	}

	static String hex(byte[] f) {
		return StandInReceiver.hex(f, 0, f.length);
	}

	static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static ListView list(AlertDialog dialog, int id) {
		return (ListView) dialog.findViewById(id);
	}

	static List<String> rows(AlertDialog dialog, int id) {
		ListView list = list(dialog, id);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// String.valueOf gives each row's printed form, which is what the expected lists hold.
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}

	/** Taps a row as a user would. */
	static void tap(AlertDialog dialog, int id, int row) {
		ListView list = list(dialog, id);
		// A fresh row view is passed, with the row as both position and id, so the list's item
		// click listener runs as it would on a touch.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppHost.idle(0);
	}

	static void click(AlertDialog dialog, int id) {
		dialog.findViewById(id).performClick();
		AppHost.idle(0);
	}

	@Test
	public void powerDialogTurnsTheReceiverOffAndOnAndItsWordingFollows() throws Exception {
		connect();
		assertEquals(1, RemoteControlView.powerState);
		post(17);
		assertTrue(control.powerOffDialog.isShowing());
		assertEquals(UiResources.powerOffLabels[lang], text(control.powerOffDialog, R.id.title));
		assertEquals(UiResources.turnOffPromptStart[lang], text(control.powerOffDialog, R.id.body1));
		click(control.powerOffDialog, R.id.bt_ok);
		assertSent(0, 0x0A, 0);
		assertTrue(AppHost.await(() -> RemoteControlView.powerState == 0, 3000));
		assertNull(control.powerOffDialog);
		post(17);
		// With power off, the same message opens the dialog with the power-on title, and OK sends
		// payload 1.
		assertEquals(UiResources.powerOnLabels[lang], text(control.powerOffDialog, R.id.title));
		click(control.powerOffDialog, R.id.bt_ok);
		assertSent(0, 0x0A, 1);
		assertTrue(AppHost.await(() -> RemoteControlView.powerState == 1, 3000));
	}

	@Test
	public void sourceAndBandDialogsSelectTheSourceAndTheReplySetsTheMode() throws Exception {
		connect();
		post(15);
		assertTrue(control.modeDialog.isShowing());
		assertEquals(UiResources.selectSourceHintLabels[lang], text(control.modeDialog, R.id.title));
		assertEquals(Arrays.asList("USB", "FM", "AM", "Bluetooth"), rows(control.modeDialog, R.id.mode_list));
		tap(control.modeDialog, R.id.mode_list, 1);
		assertSent(0, 0x01, 0x81);
		assertTrue(AppHost.await(() -> control.mainView.currentMode == 1 && RemoteControlView.tunerBand == 1, 3000));
		assertNull(control.modeDialog);

		post(16);
		assertTrue(control.wifiDialog.isShowing());
		assertEquals(UiResources.selectModeLabels[lang], text(control.wifiDialog, R.id.title));
		assertEquals(Arrays.asList("FM", "AM", "DAB"), rows(control.wifiDialog, R.id.mode_list));
		tap(control.wifiDialog, R.id.mode_list, 2);
		// Unlike the source list, the band dialog is confirmed with OK after the tap. DAB sends
		// 0x83, and tunerBand becomes 3 once currentModeCode reflects the reply.
		click(control.wifiDialog, R.id.bt_ok);
		assertSent(0, 0x01, 0x83);
		assertTrue(AppHost.await(() -> RemoteControlView.currentModeCode == (byte) 0x83, 3000));
		assertEquals(3, RemoteControlView.tunerBand);
	}

	@Test
	public void sourceListShowsTheSupportedSourcesWithTheCurrentOnePreselected() {
		start();
		for (int i : new int[] { 1, 12, 13, 14, 15, 16, 17 }) {
			RemoteControlView.supportedFunctions[i] = true;
		}
		RemoteControlView.bluetoothSelected[1] = true;
		RemoteControlView.bluetoothSelected[2] = true;
		RemoteControlView.currentModeCode = (byte) 0x82;
		post(15);
		// Rows follow a fixed source order, filtered by supportedFunctions and the band flags; AM,
		// code 0x82, is row 7 of ten.
		assertEquals(Arrays.asList("CBL/SAT", "DVD/Blu-ray", "Blu-ray", "Game", "Media Player", "USB", "FM", "AM",
				"TV Audio", "Bluetooth"), rows(control.modeDialog, R.id.mode_list));
		assertEquals(7, list(control.modeDialog, R.id.mode_list).getCheckedItemPosition());
		control.modeDialog.dismiss();
		AppHost.idle(0);
		// Without DVD/Blu-ray the later rows move up, and AM is still the one preselected.
		RemoteControlView.supportedFunctions[13] = false;
		post(15);
		assertEquals(6, list(control.modeDialog, R.id.mode_list).getCheckedItemPosition());
		control.modeDialog.dismiss();
		AppHost.idle(0);

		// The band list holds the bands the receiver reports, in band order.
		RemoteControlView.bluetoothSelected[2] = false;
		RemoteControlView.bluetoothSelected[3] = true;
		post(16);
		// bluetoothSelected[1] and [3] are set and [2] is cleared, which gives FM and DAB without
		// AM.
		assertEquals(Arrays.asList("FM", "DAB"), rows(control.wifiDialog, R.id.mode_list));
	}

	@Test
	public void recordStartsOnTheChosenStorageAndStopsOnTheNextPress() throws Exception {
		connect();
		assertEquals((byte) 0x40, RemoteControlView.currentModeCode);
		post(8);
		assertTrue(control.settingsDialog.isShowing());
		assertEquals(UiResources.selectLocationLabels[lang], text(control.settingsDialog, R.id.title));
		// The stand-in has SD and USB1 ready, USB2 not.
		assertEquals(Arrays.asList("USB1", "USB2", "SD"), rows(control.settingsDialog, R.id.storage_list));
		// storageReadyFlags runs parallel to the rows: index 1, USB2, is listed but not ready.
		assertTrue(control.storageReadyFlags[0] && !control.storageReadyFlags[1] && control.storageReadyFlags[2]);
		tap(control.settingsDialog, R.id.storage_list, 2);
		click(control.settingsDialog, R.id.bt_ok);
		// Row 2, SD, with OK sends 1 with the current mode 0x40 and 0x30; isRecording then follows
		// the reply.
		assertSent(0, 0x10, 1, 0x40, 0x30);
		assertTrue(AppHost.await(() -> RemoteControlView.isRecording, 3000));
		assertFalse(control.settingsDialog.isShowing());

		post(8);
		// While recording, message 8 skips the dialog and sends the frame with 0, 0, 0.
		assertSent(0, 0x10, 0, 0, 0);
		assertTrue(AppHost.await(() -> !RemoteControlView.isRecording, 3000));
	}

	@Test
	public void storageChoiceFollowsTheReadyStorage() {
		start();
		// Nothing ready: a prompt instead of a dialog.
		post(8);
		assertEquals(UiResources.usbStoragePromptMessages[lang], ShadowToast.getTextOfLatestToast());
		assertNull(control.settingsDialog);

		// One USB port and an SD slot, both ready: the port is listed as plain "USB".
		RemoteControlView.supportedFunctions[1] = true;
		RemoteControlView.supportedFunctions[8] = true;
		RemoteControlView.states[1] = 2;
		RemoteControlView.states[2] = 3;
		post(8);
		assertEquals(Arrays.asList("USB", "SD"), rows(control.settingsDialog, R.id.storage_list));
		assertTrue(control.storageReadyFlags[0] && control.storageReadyFlags[1]);
	}

	@Test
	public void copyNeedsTwoReadyUsbPortsForAUsbSource() {
		start();
		// Mode 0x40 with only states[2] at 2 gives one ready USB port, so a toast shows and no
		// dialog opens; setting states[3] to 2 makes two ready ports.
		RemoteControlView.currentModeCode = 0x40;
		RemoteControlView.states[2] = 2;
		post(21);
		assertEquals(UiResources.usbStoragePromptMessages[lang], ShadowToast.getTextOfLatestToast());
		assertNull(control.copyOptionsDialog);
		RemoteControlView.states[3] = 2;
		post(21);
		assertTrue(control.copyOptionsDialog.isShowing());
	}

	@Test
	public void presetListShowsOnlyTheReportedPresetsUnlessInModeTwo() {
		start();
		// Labels are set to P1, P2 and so on, so each row shows which preset index it came from.
		for (int i = 0; i < RemoteControlView.presetLabels.size(); i++) {
			RemoteControlView.presetLabels.set(i, "P" + (i + 1));
		}
		control.mainView.presetVisible[0] = true;
		control.mainView.presetVisible[2] = true;
		post(41);
		// Only presets whose presetVisible flag is set are listed, in index order: flags 0 and 2
		// give P1 and P3.
		assertEquals(Arrays.asList("P1", "P3"), rows(control.presetDialog, R.id.file_list));
		control.presetDialog.dismiss();
		AppHost.idle(0);
		RemoteControlView.presetMode = 2;
		post(41);
		// presetMode 2 ignores the flags and lists all PRESET_COUNT labels.
		assertEquals(RemoteControlView.PRESET_COUNT, rows(control.presetDialog, R.id.file_list).size());
	}

	@Test
	public void copyShowsProgressFromTheRepliesCanBeCancelledAndCompletes() throws Exception {
		connect();
		receiver.media[3] = 2;
		RemoteControlView.states[3] = 2;
		post(21);
		assertTrue(control.copyOptionsDialog.isShowing());
		assertEquals(UiResources.copyLabels[lang], text(control.copyOptionsDialog, R.id.title));
		assertEquals(Arrays.asList(UiResources.copyCurrentSongLabels[lang], UiResources.copyFolderLabels[lang],
				UiResources.copyAllLabels[lang]), rows(control.copyOptionsDialog, R.id.copy_list));
		tap(control.copyOptionsDialog, R.id.copy_list, 1);
		click(control.copyOptionsDialog, R.id.bt_ok);
		// Folder, from USB1 to USB2; the first progress reply opens copying_dialog.
		assertSent(0, 0x11, 1, 1, 0x40, 0x41);
		assertTrue(AppHost.await(() -> control.copyingDialog != null && control.copyingDialog.isShowing(), 3000));
		assertEquals(UiResources.copyingLabels[lang], text(control.copyingDialog, R.id.text_copying));
		click(control.copyingDialog, R.id.bt_cancel);
		// Cancel sends all zeros.
		assertSent(0, 0x11, 0, 0, 0, 0);
		// The receiver's echo of the cancel closes the dialog before the copy is done.
		assertTrue(AppHost.await(() -> control.copyingDialog == null || !control.copyingDialog.isShowing(), 3000));
		// Progress stopped below 100 and no completion dialog appeared, so the cancel came before
		// the end of the copy.
		assertTrue(control.copyProgress < 100);
		assertNull(control.copyCompleteDialog);

		// Copied to the end, the bar is full and copy_complete_dialog shows.
		post(21);
		tap(control.copyOptionsDialog, R.id.copy_list, 1);
		click(control.copyOptionsDialog, R.id.bt_ok);
		// This wait is longer than the others because the copy has to run to its end.
		assertTrue(AppHost.await(() -> control.copyCompleteDialog != null && control.copyCompleteDialog.isShowing(), 5000));
		assertEquals(100, control.copyProgress);
		assertEquals(UiResources.copySuccessMessages[lang], text(control.copyCompleteDialog, R.id.body));
	}

	@Test
	public void fileListBrowsesTheReceiversFoldersAndPlaysAFile() throws Exception {
		connect();
		receiver.folders.set(1, new String[] { "0/../0", "1/First Song.mp3/2", "1/Second Song.mp3/3" });
		post(12);
		assertTrue(control.fileListDialog.isShowing());
		assertEquals(UiResources.usbLabels[lang], text(control.fileListDialog, R.id.title));
		// Opening the dialog asks for the root list with element 0x15 and payload 3.
		assertSent(0x40, 0x15, 3);
		List<String> root = Arrays.asList("Folder/===/Music", "Folder/===/Talk", "File/===/Opening.mp3");
		assertTrue(AppHost.await(() -> root.equals(control.folderItems), 3000));

		tap(control.fileListDialog, R.id.file_list, 0);
		// Tapping folder row 0 asks with payload 9, 0, 1, and the reply replaces folderItems with
		// the Music folder's entries.
		assertSent(0x40, 0x15, 9, 0, 1);
		List<String> music = Arrays.asList("Folder/===/..", "File/===/First Song.mp3", "File/===/Second Song.mp3");
		assertTrue(AppHost.await(() -> music.equals(control.folderItems), 3000));

		// Back with a parent entry asks for the parent folder again instead of closing.
		control.fileListDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(AppHost.await(() -> root.equals(control.folderItems), 3000));
		// The root request now shows twice in the log: once for the open and once for Back.
		assertEquals(2, receiver.log.stream().filter(l -> l.equals("app> " + hex(StandInReceiver.frame(0x40, 0x15, 3)))).count());

		tap(control.fileListDialog, R.id.file_list, 2);
		// Tapping a file row sends 0x0A with 0, 1, then element 0x15 with 15, and the dialog
		// closes.
		assertSent(0x40, 0x0A, 0, 1);
		assertSent(0x40, 0x15, 15);
		assertNull(control.fileListDialog);
	}

	@Test
	public void presetsFromTheRepliesAreRecalledAndDabScanIsSent() throws Exception {
		connect();
		post(16);
		tap(control.wifiDialog, R.id.mode_list, 0);
		click(control.wifiDialog, R.id.bt_ok);
		assertSent(0, 0x01, 0x81);
		assertTrue(AppHost.await(() -> control.mainView.presetVisible[5], 3000));

		// The stand-in holds FM presets 1, 2 and 6: the third row recalls number 6.
		post(41);
		assertTrue(control.presetDialog.isShowing());
		assertEquals(UiResources.selectPresetLabels[lang], text(control.presetDialog, R.id.title));
		// Rows show the frequencies of the visible presets, in index order.
		assertEquals(Arrays.asList("87.50 MHz", "98.10 MHz", "104.30 MHz"), rows(control.presetDialog, R.id.file_list));
		tap(control.presetDialog, R.id.file_list, 2);
		// The recall frame carries preset number 6, not row number 2.
		assertSent(0x81, 0x38, 6);
		assertNull(control.presetDialog);

		// DAB has presets of its own; FM's are no longer listed.
		receiver.presets.clear();
		receiver.presets.add("Radio One");
		post(16);
		tap(control.wifiDialog, R.id.mode_list, 2);
		click(control.wifiDialog, R.id.bt_ok);
		// presetLabels[0] turning into Radio One shows the DAB replies were read.
		assertTrue(AppHost.await(() -> "Radio One".equals(RemoteControlView.presetLabels.get(0)), 3000));
		post(41);
		assertEquals(Arrays.asList("Radio One"), rows(control.presetDialog, R.id.file_list));
		control.presetDialog.dismiss();
		AppHost.idle(0);

		post(23);
		assertTrue(control.dabScanDialog.isShowing());
		assertEquals(UiResources.scanLabels[lang], text(control.dabScanDialog, R.id.title));
		assertEquals(Arrays.asList(UiResources.scanAltLabels[lang], UiResources.initialScanLabels[lang]),
				rows(control.dabScanDialog, R.id.mode_list));
		// Row 0 with OK sends the scan frame, and the dialog field is cleared.
		tap(control.dabScanDialog, R.id.mode_list, 0);
		click(control.dabScanDialog, R.id.bt_ok);
		assertSent(0x83, 0x3A, 1, 0);
		assertNull(control.dabScanDialog);
	}
}
