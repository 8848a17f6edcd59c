/*
 * Builds the Intro activity and checks its background view and showing dialog. It then advances
 * the main looper by two seconds and checks that the activity finishes with RESULT_OK and the
 * string extra "true".
 */
package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Test
	public void introShowsItsLayoutAndFinishesAfterTwoSeconds() {
		ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
		Intro intro = controller.get();
		assertNotNull(intro.findViewById(R.id.intro_background));
		assertTrue(intro.introDialog.isShowing());
		assertFalse(intro.isFinishing());

		// idleFor moves the main looper's clock forward 2000 ms and runs everything due by then,
		// so the delayed finish happens without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

		assertTrue(intro.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
		assertEquals("true", shadowOf(intro).getResultIntent().getStringExtra(Intro.extraKey));
	}
}
