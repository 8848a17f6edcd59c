package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.resources.UiResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startShowsTheMainRemoteScreen() {
		AppHost host = AppHost.start(false);
		MainControl control = host.control;
		ViewGroup content = control.findViewById(android.R.id.content);
		assertSame(control.mainView, content.getChildAt(0));
		// Slot 1 of sharedSettings, narrowed to int, picks the language used to index every label
		// array below.
		int lang = (int) UiResources.sharedSettings[1];
		assertEquals(UiResources.noDeviceConnectedLabels[lang], RemoteControlView.currentCommand);
		assertEquals(UiResources.sourceSelectLabels[lang], control.mainView.menuLabels.sourceItem.text);
		assertEquals(UiResources.quickSelectLabels[lang], control.mainView.menuLabels.keyItem.text);
		assertEquals(UiResources.onlineMusicLabels[lang], control.mainView.menuLabels.itemInfo.text);
		assertFalse(RemoteControlView.commandSet);
	}

	@Test
	public void pairedReceiverIsConnectedByItself() throws Exception {
		AppHost host = AppHost.start(true);
		StandInReceiver receiver = host.connect();
		assertTrue(RemoteControlView.commandSet);
		assertEquals(host.device.getName(), RemoteControlView.currentCommand);
		assertEquals(receiver.power, RemoteControlView.powerState);
	}
}
