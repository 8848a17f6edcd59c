package com.zendanor.denonbtremote;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the host's part under Robolectric: starts the app from its launcher activity as a user
 * would (StartActivity, MainControl, the Intro splash returned under request 998), with Bluetooth on,
 * the permissions granted and, when asked, one paired stand-in receiver.
 */
public class AppHost
{
	MainControl control;
	BluetoothAdapter adapter;
	BluetoothDevice device;
	StandInReceiver receiver;
	static AppHost last;

	static final String[] PERMISSIONS = {
		Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
		Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE,
		Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/** Starts the app; with paired set, one supported receiver is paired before Intro returns. */
	static AppHost start(boolean paired)
	{
		// A link left up by an earlier start in this process stops polling the shared reply buffer.
		if (last != null)
		{
			last.control.mainView.reset();
		}
		AppHost host = new AppHost();
		last = host;
		// The app keeps its link state in statics, which outlive one run in the same process.
		RemoteControlView.commandSet = false;
		MainControl.sppConnected = false;
		MainControl.isConnecting = false;
		MainControl.selectedAddress = "";
		MainControl.connectedDeviceName = "";
		MainControl.macAddress = "";
		MainControl.pairedAddresses.clear();
		MainControl.deviceList.clear();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(PERMISSIONS);
		host.adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(host.adapter).setState(BluetoothAdapter.STATE_ON);
		shadowOf(host.adapter).setEnabled(true);
		shadowOf(host.adapter).setBondedDevices(Collections.<BluetoothDevice>emptySet());

		StartActivity start = Robolectric.buildActivity(StartActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		Intent main = shadowOf(start).getNextStartedActivityForResult().intent;
		// The system's A2DP service, with no A2DP device connected; MainControl asks for it in onRestart.
		shadowOf(host.adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp.class));
		ActivityController<MainControl> controller = Robolectric.buildActivity(MainControl.class, main).setup();
		host.control = controller.get();

		if (paired)
		{
			host.pair();
		}

		// The splash covers MainControl, which is stopped meanwhile and restarted when it returns.
		ShadowActivity.IntentForResult intro = shadowOf(host.control).getNextStartedActivityForResult();
		controller.pause().stop();
		Intro splash = Robolectric.buildActivity(Intro.class, intro.intent).setup().get();
		idle(2000);
		controller.restart();
		shadowOf(host.control).receiveResult(intro.intent, shadowOf(splash).getResultCode(),
				shadowOf(splash).getResultIntent());
		controller.resume();
		idle(0);
		return host;
	}

	/** Pairs the stand-in receiver with the phone. */
	void pair()
	{
		device = adapter.getRemoteDevice(StandInReceiver.ADDRESS);
		// The name is the app's own first supported model, long enough for its model code.
		shadowOf(device).setName(control.supportedModels.get(0) + "BT");
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
	}

	/** Runs the main looper for the given time, and what is due now. */
	static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, on real time as the app's timers run, until the condition holds or the time is over. */
	static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
		{
			idle(50);
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	/** Waits for the app's own connect to the paired receiver, then lets the stand-in answer on the link. */
	StandInReceiver connect() throws Exception
	{
		if (!await(() -> control.connectionManager != null && control.connectionManager.connectedThread != null, 8000))
		{
			throw new AssertionError("the app did not connect");
		}
		Field field = ConnectedThread.class.getDeclaredField("socket");
		field.setAccessible(true);
		receiver = new StandInReceiver();
		receiver.attach((BluetoothSocket) field.get(control.connectionManager.connectedThread));
		await(() -> RemoteControlView.commandSet && RemoteControlView.powerState == receiver.power, 5000);
		return receiver;
	}
}
