package com.zendanor.denonbtremote;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

	static final String[] PERMISSIONS = {
		Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
		Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE,
		Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/** Starts the app; with paired set, one supported receiver is paired before Intro returns. */
	static AppHost start(boolean paired)
	{
		AppHost host = new AppHost();
		// The app keeps its link state in statics, which outlive one run in the same process.
		RemoteControlView.commandSet = false;
		MainControl.sppConnected = false;
		MainControl.isConnecting = false;
		MainControl.selectedAddress = "";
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
		host.control = Robolectric.buildActivity(MainControl.class, main).setup().get();

		if (paired)
		{
			host.device = host.adapter.getRemoteDevice(StandInReceiver.ADDRESS);
			// The name is the app's own first supported model, long enough for its model code.
			shadowOf(host.device).setName(host.control.supportedModels.get(0) + "BT");
			shadowOf(host.adapter).setBondedDevices(Collections.singleton(host.device));
		}

		ShadowActivity.IntentForResult intro = shadowOf(host.control).getNextStartedActivityForResult();
		Intro splash = Robolectric.buildActivity(Intro.class, intro.intent).setup().get();
		idle(2000);
		shadowOf(host.control).receiveResult(intro.intent, shadowOf(splash).getResultCode(),
				shadowOf(splash).getResultIntent());
		idle(0);
		return host;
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
