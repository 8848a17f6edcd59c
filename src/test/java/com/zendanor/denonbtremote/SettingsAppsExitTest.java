/*
 * Drives the settings list, the online-music app shortcuts, the exit path and the first-start
 * permission flow through their dialogs, mostly with a connected StandInReceiver whose log records
 * each frame the app sends. Helpers post handler messages, click list rows with their adapter ids,
 * read the default SharedPreferences and turn expected frames into log lines. assertSentInOrder
 * then checks that frames went out in a given order after a log position taken before the action.
 * Steps that make the app finish run inside expectExit, because finishing ends the process;
 * MusicPlayerTest reuses back and expectExit for its own exit test.
 */
package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.UiResources;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, online music apps, exit and permissions, from their controls. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppsExitTest {

	@Before
	public void receiverDefaults() {
		// Statics an earlier test may have left changed; the stand-in starts with standby on.
		RemoteControlView.bluetoothStandbyState = 1;
		RemoteControlView.sourceMode = 0;
	}

	static void post(MainControl control, int what) {
		control.mainHandler.sendEmptyMessage(what);
		AppHost.idle(0);
	}

	static void click(ListView list, int position) {
		// Unlike the other files' helpers, this one passes the adapter's id for the row. It idles
		// 100 ms so that work posted a little later also runs.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		AppHost.idle(100);
	}

	static SharedPreferences prefs(MainControl control) {
		return PreferenceManager.getDefaultSharedPreferences(control);
	}

	static String sent(int op, int el, int... payload) {
		byte[] f = StandInReceiver.frame(op, el, payload);
		return "app> " + StandInReceiver.hex(f, 0, f.length);
	}

	static List<String> sentSince(StandInReceiver receiver, int from) {
		List<String> out = new ArrayList<String>();
		// subList is a view of the live log, so the lines are copied out while holding the log's
		// monitor, keeping appends from landing meanwhile.
		synchronized (receiver.log) {
			for (String line : receiver.log.subList(from, receiver.log.size())) {
				if (line.startsWith("app> ")) {
					out.add(line);
				}
			}
		}
		return out;
	}

	/** Waits for the frames, then checks they went out in this order (other frames may come between). */
	static void assertSentInOrder(StandInReceiver receiver, int from, String... frames) throws InterruptedException {
		// The wait's result is ignored; a frame still missing afterwards fails below.
		AppHost.await(() -> sentSince(receiver, from).containsAll(java.util.Arrays.asList(frames)), 3000);
		List<String> log = sentSince(receiver, from);
		int at = -1;
		for (String frame : frames) {
			// indexOf gives the first occurrence, and a missing frame gives -1, which is never
			// greater than at. For example, frames A then B found at positions 3 and 1 fail at B,
			// since 1 is not above 3.
			int next = log.indexOf(frame);
			assertTrue(frame + " in order in " + log, next > at);
			at = next;
		}
	}

	/** finish() ends the process with System.exit(0); the exit is refused here and seen as a SecurityException. */
	static void expectExit(Runnable step) {
		SecurityManager old = System.getSecurityManager();
		// Every permission check passes except exit, which throws instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			step.run();
			// fail throws an AssertionError, which is not a RuntimeException, so it passes the
			// catch below.
			fail("the app did not exit");
		} catch (RuntimeException e) {
			Throwable t = e;
			// The exit may come back wrapped by whatever ran the step, so the cause chain is
			// searched for the SecurityException.
			while (t != null && !(t instanceof SecurityException)) {
				t = t.getCause();
			}
			if (t == null) {
				// Any other runtime failure is rethrown unchanged.
				throw e;
			}
		} finally {
			// The finally block puts the previous manager back whether or not the step exited.
			System.setSecurityManager(old);
		}
	}

	@Test
	public void settingsRowsOpenTheirDialogsAndKeepTheChoices() throws Exception {
		AppHost host = AppHost.start(true);
		host.connect();
		MainControl c = host.control;
		int lang = c.languageIndex;
		ShadowActivity activity = shadowOf(c);
		post(c, 63);
		// Each row is tapped in turn; its effect is checked in statics, in preferences and in the
		// intents the activity starts.
		ListView rows = c.settingListDialog.findViewById(R.id.setting_list);
		// connect device, connect to AVR, vibration, owner's manual, about
		assertEquals(5, rows.getCount());

		click(rows, 0);
		assertTrue(c.connectDialog.isShowing());
		c.connectDialog.dismiss();

		click(rows, 1);
		c.connectToAvrDialog.findViewById(R.id.btn_bluetooth_setup).performClick();
		// The next started intent is the Bluetooth settings screen.
		assertEquals("android.settings.BLUETOOTH_SETTINGS", activity.getNextStartedActivity().getAction());

		click(rows, 2);
		click((ListView) c.alertDialog.findViewById(R.id.vibration_list), 1);
		assertFalse(RemoteControlView.vibrateEnabled);
		// The choice is kept both in vibrateEnabled and in the "vibration" preference, overriding
		// its default of true.
		assertFalse(prefs(c).getBoolean("vibration", true));
		click(rows, 2);
		click((ListView) c.alertDialog.findViewById(R.id.vibration_list), 0);
		assertTrue(prefs(c).getBoolean("vibration", false));

		// The stand-in is an S500: its manual asks for a region first.
		click(rows, 3);
		ListView regions = c.webManualDialog.findViewById(R.id.listview);
		assertEquals(2, regions.getCount());
		click(regions, 0);
		Intent manual = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, manual.getAction());
		// Region row 0 gives a manual link ending in the model and region path.
		assertTrue(manual.getDataString(), manual.getDataString().endsWith("S500BT/NA/EN/index.php"));

		click(rows, 4);
		String version = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		assertEquals("Version " + version, ((TextView) c.aboutDialog.findViewById(R.id.app_version)).getText().toString());
		c.aboutDialog.findViewById(R.id.btn_link).performClick();
		Intent store = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The link key opens the store page for this package.
		assertEquals("market://details?id=" + c.getPackageName(), store.getDataString());
		assertEquals(UiResources.aboutLabels[lang], ((TextView) c.aboutDialog.findViewById(R.id.title)).getText().toString());

		// A receiver name too short for a model code: the region list still opens a manual.
		RemoteControlView.currentCommand = "Receiver";
		click(rows, 3);
		click((ListView) c.webManualDialog.findViewById(R.id.listview), 0);
		assertEquals(Intent.ACTION_VIEW, activity.getNextStartedActivity().getAction());
	}

	@Test
	public void settingsWithoutReceiverListOnlyItsOwnRows() {
		AppHost host = AppHost.start(false);
		MainControl c = host.control;
		post(c, 63);
		ListView rows = c.settingListDialog.findViewById(R.id.setting_list);
		// no connect row without a paired receiver, no manual row without a link
		assertEquals(3, rows.getCount());
		// Without a receiver the rows shift up: row 0 is connect to AVR and row 2 is about.
		click(rows, 0);
		assertTrue(c.connectToAvrDialog.isShowing());
		click(rows, 2);
		assertTrue(c.aboutDialog.isShowing());
	}

	@Test
	public void displayStandbyAndSleepDialogsApplyTheirChoice() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		MainControl c = host.control;
		int lang = c.languageIndex;
		MainViewTest.tap(c.mainView, RemoteControlView.C_DISPLAY, 50);
		click((ListView) c.displayDialog.findViewById(R.id.listview), 0);
		assertFalse(RemoteControlView.fitToScreen);
		// Choosing a row applies fitToScreen and clears the dialog field.
		assertEquals(null, c.displayDialog);

		// A receiver with Bluetooth standby off: power off from the power dialog asks first.
		receiver.bluetoothStandby = 0;
		RemoteControlView.bluetoothStandbyState = 0;
		post(c, 17);
		c.powerOffDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.idle(100);
		// The log position is taken after the power dialog, so only frames from the standby choice
		// onward are checked.
		int from = receiver.log.size();
		click((ListView) c.standbyDialog.findViewById(R.id.bluetooth_standby_list), 0);
		// Row 0 turns Bluetooth standby on before power off is sent.
		assertSentInOrder(receiver, from, sent(0, 0x09, 1), sent(0, 0x0A, 0));
		assertTrue(AppHost.await(() -> RemoteControlView.bluetoothStandbyState == 1, 3000));

		receiver.sleepNotice();
		assertTrue(AppHost.await(() -> c.sleepPowerOffAlert != null && c.sleepPowerOffAlert.isShowing(), 3000));
		assertEquals(UiResources.powerOffLabels[lang], ((TextView) c.sleepPowerOffAlert.findViewById(R.id.title)).getText().toString());
		assertEquals(UiResources.audioSetPowerOffMessages[lang], ((TextView) c.sleepPowerOffAlert.findViewById(R.id.body)).getText().toString());
		c.sleepPowerOffAlert.findViewById(R.id.bt_ok).performClick();
		AppHost.idle(100);
		assertFalse(c.sleepPowerOffAlert != null && c.sleepPowerOffAlert.isShowing());
	}

	@Test
	public void onlineMusicAppsAreAddedLaunchedAndDeleted() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		MainControl c = host.control;
		// A fake app with one launcher activity is registered, so the picker lists exactly one
		// installed app.
		ComponentName radio = new ComponentName("org.example.radio", "org.example.radio.Player");
		shadowOf(c.getPackageManager()).addActivityIfNotPresent(radio);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(c.getPackageManager()).addIntentFilterForActivity(radio, launcher);

		post(c, 40);
		ListView services = c.internetStreamingDialog.findViewById(R.id.service_list);
		addApp(c, services);
		assertEquals(2, services.getCount());
		// The added app's package is saved under the "Shortcut_App_PackageNamel_List" preference.
		assertTrue(prefs(c).getString("Shortcut_App_PackageNamel_List", "").contains("org.example.radio"));

		int from = receiver.log.size();
		// Row 0 of the service list adds apps, so the new app is row 1. Tapping it starts the app
		// and sends (0, 0x01, 8) to the receiver.
		click(services, 1);
		assertEquals("org.example.radio", shadowOf(c).getNextStartedActivity().getComponent().getPackageName());
		assertSentInOrder(receiver, from, sent(0, 0x01, 8));

		post(c, 40);
		c.internetStreamingDialog.findViewById(R.id.btn_delete).performClick();
		click((ListView) c.deleteAppDialog.findViewById(R.id.app_list), 0);
		c.deleteAppDialog.findViewById(R.id.btn_delete).performClick();
		// Deleting removes the package both from appIds and from the stored list.
		assertFalse(c.appIds.contains("org.example.radio"));
		assertFalse(prefs(c).getString("Shortcut_App_PackageNamel_List", "").contains("org.example.radio"));

		// Added again and taken out through the shortcut dialog: the stored list follows.
		addApp(c, services);
		// The options item with id 3 opens appShortcutDialog; tapping row 1 there removes the app
		// added again.
		c.onOptionsItemSelected(new RoboMenuItem(3));
		click((ListView) c.appShortcutDialog.findViewById(R.id.search_list), 1);
		assertFalse(prefs(c).getString("Shortcut_App_PackageNamel_List", "").contains("org.example.radio"));

		// Added once more, it then loses its launcher activity: the tap says so and the app goes on.
		addApp(c, services);
		shadowOf(c.getPackageManager()).removeActivity(radio);
		click(services, 1);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("is uninstalled App."));
		assertFalse(c.appIds.contains("org.example.radio"));
	}

	/** Adds the one installed app through the app picker. */
	static void addApp(MainControl c, ListView services) {
		// Row 0 of the service list opens the type picker, and its row 0 leads to the
		// installed-app list.
		click(services, 0);
		click((ListView) c.selectAppTypeDialog.findViewById(R.id.app_type_list), 0);
		ListView installed = c.appShortcutDialog.findViewById(R.id.search_list);
		assertEquals(1, installed.getCount());
		click(installed, 0);
	}

	static void back(MainControl c) {
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHost.idle(0);
	}

	@Test
	public void exitSendsPowerOffThenLeaveSavesAndFinishes() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		MainControl c = host.control;
		back(c);
		// The first Back only leaves the receiver's source screen, when one shows.
		if (c.exitDialog == null) {
			back(c);
		}
		assertTrue(c.exitDialog.isShowing());
		int from = receiver.log.size();
		c.exitDialog.findViewById(R.id.bt_ok).performClick();
		// Twenty-five short idle-and-sleep rounds let queued main-thread work run while real time
		// passes for the exit frames to go out.
		for (int i = 0; i < 25; i++) {
			AppHost.idle(100);
			Thread.sleep(20);
		}
		// Power off is sent before the leave frame.
		assertSentInOrder(receiver, from, sent(0, 0x0A, 0), sent(0, 0xFF, 1));
		expectExit(() -> AppHost.idle(1000));
		// The exit stores 1 under process_terminated_state.
		assertEquals(1, prefs(c).getInt("process_terminated_state", 0));
		// The receiver ends the link on the leave frame; the loss is seen before the next start.
		long end = System.currentTimeMillis() + 8000;
		// The wait ends early once commandSet turns false; otherwise it gives up after 8000 ms
		// without failing.
		while (RemoteControlView.commandSet && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
	}

	@Test
	public void exitWithBluetoothStandbyOffAsksFirst() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		MainControl c = host.control;
		// The init sequence ends with the clock frame; its standby reply must be in before the state is set.
		AppHost.await(() -> receiver.log.stream().anyMatch(l -> l.startsWith("app> 41 54 00 05")), 8000);
		receiver.bluetoothStandby = 0;
		RemoteControlView.bluetoothStandbyState = 0;
		back(c);
		if (c.exitDialog == null) {
			back(c);
		}
		int from = receiver.log.size();
		c.exitDialog.findViewById(R.id.bt_ok).performClick();
		AppHost.idle(300);
		assertTrue(c.standbyDialog.isShowing());
		// Row 1 declines standby: power off still goes out, but the standby frame never does.
		click((ListView) c.standbyDialog.findViewById(R.id.bluetooth_standby_list), 1);
		Thread.sleep(200);
		expectExit(() -> AppHost.idle(1000));
		assertSentInOrder(receiver, from, sent(0, 0x0A, 0));
		assertFalse(sentSince(receiver, from).contains(sent(0, 0x09, 1)));
	}

	@Test
	public void firstStartWithoutPermissionsExplainsAsksAndPointsToSettings() {
		Application app = RuntimeEnvironment.getApplication();
		// Every permission in AppHost.PERMISSIONS is denied, and the media audio permission is set
		// to want a rationale, so the explanation shows first.
		shadowOf(app).denyPermissions(AppHost.PERMISSIONS);
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true);
		// StartActivity starts MainControl for a result, and MainControl is built from that
		// intent.
		StartActivity start = Robolectric.buildActivity(StartActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		MainControl c = Robolectric.buildActivity(MainControl.class,
				shadowOf(start).getNextStartedActivityForResult().intent).setup().get();
		AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(UiResources.storagePermissionMessages[c.languageIndex], shadowOf(rationale).getMessage().toString());
		rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		ShadowActivity.PermissionsRequest request = shadowOf(c).getLastRequestedPermission();
		// The request code 1001 is then handed back with a denial.
		assertEquals(1001, request.requestCode);
		assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);

		c.onRequestPermissionsResult(1001, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(UiResources.noPermissionLabels[c.languageIndex], shadowOf(prompt).getTitle().toString());
		// The prompt's positive key ends the process, so it is pressed inside expectExit; the
		// app-details settings intent is still recorded after the exit.
		expectExit(() -> {
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			AppHost.idle(0);
		});
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(c).getNextStartedActivity().getAction());
	}
}
