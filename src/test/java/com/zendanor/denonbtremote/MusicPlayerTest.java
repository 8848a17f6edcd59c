/*
 * Plays the fake library's songs on RemoteControlView and checks next and previous, completion,
 * repeat, shuffle, pauses for calls and audio focus, the rescan and unmount broadcasts, and what
 * an exit saves for the next start. Songs are chosen through the browser with
 * FakeMediaProvider.pick. On-screen keys are hit by turning design coordinates into touch points
 * with the view's private offset and scale fields. Completion is driven through the shadow
 * player's completion listener, so each call moves the queue one step. State is carried in statics
 * on RemoteControlView, SongList and PlayListControl, and the restart test clears them by hand to
 * act as a new process.
 */
package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playing the phone's music on the main screen, and the library rescan / unmount. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	FakeMediaProvider media;
	AppHost host;
	RemoteControlView view;

	@Before
	public void setUp() throws Exception {
		media = FakeMediaProvider.install(dir.getRoot());
		host = FakeMediaProvider.start();
		view = host.control.mainView;
		// Bravo's album (12) has a cover in the media library.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The supplier builds a new stream from the same bytes on each open, so every read of the
		// cover gets the whole image, including the read after the restart test's second start.
		shadowOf(host.control.getContentResolver()).registerInputStreamSupplier(
				Uri.parse("content://media/external/audio/albumart/12"),
				() -> new ByteArrayInputStream(png.toByteArray()));
	}

	/** Picks the song at row of the songs tab (Alpha, Bravo, charlie, Delta). */
	void play(int row) {
		// A new browser is opened for each pick; the row counts over the songs tab.
		FakeMediaProvider.pick(host, FakeMediaProvider.openBrowser(host), row);
	}

	/** Taps the main screen at the centre of a key's design rectangle. */
	void tap(float designX, float designY) throws Exception {
		// calculatePosition runs first so the offset and scale fields hold current values. Screen
		// x is offsetX + designX × scaleX; with offsetX 20 and scaleX 0.5, the next key at design
		// x 680 is hit at 360.
		view.calculatePosition(0);
		float x = field("offsetX") + designX * field("scaleX");
		float y = field("offsetY") + designY * field("scaleY");
		long now = SystemClock.uptimeMillis();
		// DOWN and UP share one point and are 50 ms apart, so the view sees a short tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		AppHost.idle(0);
	}

	float field(String name) throws Exception {
		// The four offset and scale floats are private, so they are read from this view by
		// reflection.
		Field f = RemoteControlView.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getFloat(view);
	}

	String title() throws Exception {
		Field f = RemoteControlView.class.getDeclaredField("playTitle");
		f.setAccessible(true);
		return (String) f.get(view);
	}

	void complete() {
		// Fires the listener as if the current song had run to its end, then idles so the next
		// song is set up.
		shadowOf(RemoteControlView.mediaPlayer).invokeCompletionListener();
		AppHost.idle(0);
	}

	boolean playing() {
		return RemoteControlView.mediaPlayer.isPlaying();
	}

	@Test
	public void pickedSongPlaysAndNextAndPreviousStep() throws Exception {
		play(1);
		assertTrue(playing());
		assertEquals(media.path("Bravo"), view.currentPath);
		assertEquals("Bravo", title());
		assertTrue(view.layout.artSlot.bitmap != view.defaultAlbumArt);
		tap(680, 1540); // next
		assertEquals(media.path("charlie"), view.currentPath);
		assertEquals("charlie", title());
		assertTrue(playing());
		tap(160, 1540); // previous
		// Two taps on previous are needed to get from charlie back to Alpha.
		tap(160, 1540);
		assertEquals(media.path("Alpha"), view.currentPath);
		assertTrue(playing());
	}

	@Test
	public void completionAdvancesAndTheQueueEndStopsAtTheFirstSong() throws Exception {
		play(2);
		complete();
		assertEquals(media.path("Delta"), view.currentPath);
		assertTrue(playing());
		// Delta is last in the queue, so this completion ends the queue instead of playing on.
		complete();
		assertFalse(playing());
		assertEquals(1, RemoteControlView.mobilePlayState);
		assertEquals(media.path("Alpha"), view.currentPath);
	}

	@Test
	public void repeatOneReplaysTheSong() throws Exception {
		play(0);
		tap(285, 1320); // repeat: one
		// currentIndex reads 1 after one tap on the repeat key, and with that value a completion
		// restarts the same song.
		assertEquals(1, view.currentIndex);
		complete();
		assertEquals(media.path("Alpha"), view.currentPath);
		assertTrue(playing());
	}

	@Test
	public void shuffleCoversEachSongOncePerRound() throws Exception {
		Field random = RemoteControlView.class.getDeclaredField("random");
		random.setAccessible(true);
		// The seeded Random gives the same shuffle order on every run, so a failure can be
		// reproduced.
		random.set(view, new Random(7));
		play(0);
		tap(795, 1320); // shuffle
		assertTrue(view.playerRandom);
		List<String> played = new ArrayList<>();
		played.add(view.currentPath);
		// One start plus eleven completions gives twelve paths, which is three rounds of the four
		// songs.
		for (int i = 0; i < 11; i++) {
			complete();
			assertTrue(playing());
			played.add(view.currentPath);
		}
		for (int round = 0; round < 3; round++) {
			// Round r is played[4r..4r+3], so round 1 is entries 4 to 7. Four distinct paths in a
			// round mean no song came back before all four had played.
			assertEquals("round " + round + " of " + played, 4,
					new HashSet<>(played.subList(round * 4, round * 4 + 4)).size());
		}
	}

	@Test
	public void callOrFocusLossPausesAndPlaybackResumes() throws Exception {
		play(0);
		TelephonyManager phone = (TelephonyManager) host.control.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		AppHost.idle(0);
		assertFalse(playing());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// Playback is checked only after 1100 ms of idle, so a resume that runs after a delay
		// still counts.
		AppHost.idle(1100);
		assertTrue(playing());

		AudioManager audio = (AudioManager) host.control.getSystemService(Context.AUDIO_SERVICE);
		// Uses the listener from the app's last focus request, so the calls below reach the same
		// code the system would.
		AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(playing());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		AppHost.idle(1100);
		assertTrue(playing());
	}

	@Test
	public void scannerFinishedRebuildsTheListsAndUnmountPauses() throws Exception {
		// Adds a fifth song file before the scan-finished broadcast, so the rebuild has one more
		// song to find.
		media.song(dir.getRoot(), 5, "Echo", "Eve", "Fifth", 15, 1);
		Uri storage = Uri.parse("file:///storage/emulated/0");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, storage));
		AppHost.idle(0);
		assertEquals(5, SongList.songCount);
		// paths and titles are parallel lists, so Echo's index in titles finds its path.
		assertEquals(media.path("Echo"), SongList.paths.get(SongList.titles.indexOf("Echo")));
		assertTrue(SongList.uniqueArtists.contains("Eve"));
		// autoCheckFlags is resized to the new song count.
		assertEquals(5, RemoteControlView.autoCheckFlags.length);

		play(4);
		assertEquals(media.path("Echo"), view.currentPath);
		assertTrue(playing());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, storage));
		AppHost.idle(0);
		assertFalse(playing());
		assertEquals(1, RemoteControlView.mobilePlayState);
	}

	@Test
	public void exitSavesTheLastSongAndRepeatAndANewStartLoadsThem() throws Exception {
		play(1);
		tap(285, 1320); // repeat: one
		SettingsAppsExitTest.back(host.control);
		// When the first Back only leaves another screen, a second Back brings up the exit dialog.
		if (host.control.exitDialog == null) {
			SettingsAppsExitTest.back(host.control);
		}
		host.control.exitDialog.findViewById(R.id.bt_ok).performClick();
		// Confirming exit ends the process; expectExit turns that into a caught SecurityException.
		SettingsAppsExitTest.expectExit(() -> AppHost.idle(3000));

		// A new process: none of the old statics, the same settings and library.
		RemoteControlView.sourceMode = 0;
		RemoteControlView.mobileAudioInfoId = 0;
		RemoteControlView.currentAlbumId = 0;
		SongList.nowPosition = 0;
		SongList.folderTitles.clear();
		SongList.playingSongs.clear();
		PlayListControl.savedSongs.clear();
		PlayListControl.savedPaths.clear();
		media = FakeMediaProvider.install(dir.getRoot());
		host = FakeMediaProvider.start();
		view = host.control.mainView;
		// The second start restores Bravo, repeat one, its 10-second length and its cover from the
		// saved state.
		assertEquals(media.path("Bravo"), view.currentPath);
		assertEquals(1, view.currentIndex);
		assertEquals(10, view.durationSeconds);
		assertTrue(view.layout.artSlot.bitmap != view.defaultAlbumArt);
		RemoteControlView.sourceMode = 2; // a receiver on its Bluetooth input shows the phone's player
		// Play resumes the restored song rather than the first in the list, and next steps on from
		// it.
		tap(420, 1540); // play
		assertTrue(playing());
		assertEquals(media.path("Bravo"), view.currentPath);
		assertEquals("Bravo", title());
		tap(680, 1540); // next
		assertEquals(media.path("charlie"), view.currentPath);
	}
}
