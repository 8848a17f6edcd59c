/*
 * Drives the music browser through its tabs, its drill-down levels, the Back key and its playlist
 * dialogs, against a FakeMediaProvider library kept in a temporary folder. setUp installs the
 * library, then starts the host, then opens the browser from that host, so every test begins on a
 * fresh browser. Each helper ends with AppHost.idle, so the asserts read the state after a click
 * or key has been handled. Playlist edits are checked twice: in the rows shown and in
 * media.memberIds.
 */
package com.zendanor.denonbtremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The music browser and its playlists, over the FakeMediaProvider library. */
@RunWith(RobolectricTestRunner.class)
public class MusicBrowserTest {

	/**
	 * The folder is new for each test, so every test gets its own copy of the library files.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	FakeMediaProvider media;
	AppHost host;
	PlayListControl browser;

	@Before
	public void setUp() throws Exception {
		media = FakeMediaProvider.install(dir.getRoot());
		host = FakeMediaProvider.start();
		browser = FakeMediaProvider.openBrowser(host);
	}

	/**
	 * Each row is the item's String.valueOf text, so rows compare by their printed form, and a
	 * null item reads as "null".
	 */
	static List<String> rows(ListAdapter adapter) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.add(String.valueOf(adapter.getItem(i)));
		return rows;
	}

	List<String> shown() {
		return rows(browser.getListView().getAdapter());
	}

	void tab(int id) {
		browser.findViewById(id).performClick();
		AppHost.idle(0);
	}

	/**
	 * Both halves of a key press are sent, as a real Back key delivers them.
	 */
	void back() {
		browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHost.idle(0);
	}

	static void tapDialogRow(Dialog dialog, int listId, int row) {
		ListView list = dialog.findViewById(listId);
		// A fresh row view is built from the adapter and passed with the row number as both
		// position and id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppHost.idle(0);
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		AppHost.idle(0);
	}

	@Test
	public void tabsListTheLibrary() {
		tab(R.id.total);
		assertEquals(Arrays.asList("Alpha", "Bravo", "charlie", "Delta"), shown());
		tab(R.id.artist);
		assertEquals(Arrays.asList("Ann", "Bob"), shown());
		tab(R.id.album);
		assertEquals(Arrays.asList("First", "Second", "Third"), shown());
		tab(R.id.play_list);
		assertEquals(Arrays.asList("Road"), shown());
	}

	@Test
	public void drillDownAndBackWalkUpTheLevels() {
		tab(R.id.artist);
		FakeMediaProvider.tapRow(browser, 0); // Ann
		// listType is compared as a plain number: 9 after choosing an artist, 10 after choosing
		// that artist's album.
		assertEquals(9, SongList.listType);
		assertEquals(Arrays.asList("First", "Third"), shown());
		FakeMediaProvider.tapRow(browser, 0); // First
		assertEquals(10, SongList.listType);
		assertEquals(Arrays.asList("Alpha", "charlie"), shown());
		back();
		assertEquals(Arrays.asList("First", "Third"), shown());
		back();
		assertEquals(Arrays.asList("Ann", "Bob"), shown());
		back();
		assertEquals(0, SongList.listType);
		// Three Backs from an artist's album reach level 0, which lists all four songs.
		assertEquals(4, shown().size());

		tab(R.id.album);
		FakeMediaProvider.tapRow(browser, 0); // First
		assertEquals(Arrays.asList("Alpha", "charlie"), shown());
		back();
		assertEquals(6, SongList.listType);
		tab(R.id.play_list);
		FakeMediaProvider.tapRow(browser, 0); // Road
		assertEquals(Arrays.asList("Bravo", "Delta"), shown());
		back();
		assertEquals(4, SongList.listType);
		back();
		assertEquals(0, SongList.listType);
		// At level 0 one more Back finishes the browser instead of changing the list.
		assertFalse(browser.isFinishing());
		back();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void songOfAnArtistsAlbumComesBackAndPlays() {
		tab(R.id.artist);
		FakeMediaProvider.tapRow(browser, 0); // Ann
		FakeMediaProvider.tapRow(browser, 0); // First
		// Row 1 of the album First is charlie; picking it hands the choice back to the main
		// screen, which plays it.
		FakeMediaProvider.pick(host, browser, 1);
		assertEquals(media.path("charlie"), host.control.mainView.currentPath);
		assertTrue(RemoteControlView.mediaPlayer.isPlaying());
		// The queue becomes the album's two paths in list order, not the whole library.
		assertEquals(Arrays.asList(media.path("Alpha"), media.path("charlie")), SongList.folderTitles);
		assertEquals(2, SongList.albumTrackCount);
	}

	/** The add / delete key of the list, then its select dialog. */
	Dialog openSelectDialog() {
		browser.findViewById(R.id.btn_add_to_playlist).performClick();
		AppHost.idle(0);
		// On a song list this key opens selectDialog, whose row 0 is Select All, so songs start at
		// row 1.
		assertTrue(browser.selectDialog.isShowing());
		return browser.selectDialog;
	}

	@Test
	public void selectedSongsAreAddedToAPlaylist() {
		tab(R.id.total);
		Dialog select = openSelectDialog();
		tapDialogRow(select, R.id.select_list, 2); // Bravo: already in Road
		tapDialogRow(select, R.id.select_list, 3); // charlie: after Delta in case-sensitive order
		tapDialogRow(select, R.id.select_list, 1); // Alpha
		click(select, R.id.bt_ok);
		Dialog playlists = browser.selectPlaylistDialog;
		assertTrue(playlists.isShowing());
		// Two rows: row 0 makes a new playlist and row 1 is Road.
		assertEquals(2, ((ListView) playlists.findViewById(R.id.select_playlist)).getAdapter().getCount());
		tapDialogRow(playlists, R.id.select_playlist, 1); // Road
		// Road held ids 2 and 4. Bravo is skipped because it is already a member, and the new ids
		// go in as 1 then 3, even though charlie was tapped before Alpha.
		assertEquals(Arrays.asList(2L, 4L, 1L, 3L), media.memberIds(100));
		assertFalse(playlists.isShowing());
		assertFalse(select.isShowing());
		// After the add, both dialogs close and the song list is unchanged.
		assertEquals(Arrays.asList("Alpha", "Bravo", "charlie", "Delta"), shown());
	}

	@Test
	public void selectAllIntoANewPlaylist() {
		tab(R.id.album);
		FakeMediaProvider.tapRow(browser, 0); // First: Alpha, charlie
		Dialog select = openSelectDialog();
		tapDialogRow(select, R.id.select_list, 0); // Select All
		// Row 0 toggles all: one tap checks both songs, a second tap clears both.
		assertEquals(2, browser.checkedRowCount);
		tapDialogRow(select, R.id.select_list, 0); // none
		assertEquals(0, browser.checkedRowCount);
		click(select, R.id.bt_ok);
		// With nothing checked, OK leaves the select dialog open.
		assertTrue(select.isShowing());
		tapDialogRow(select, R.id.select_list, 0); // all again
		click(select, R.id.bt_ok);
		Dialog playlists = browser.selectPlaylistDialog;
		tapDialogRow(playlists, R.id.select_playlist, 0); // new playlist
		Dialog name = browser.newPlaylistDialog;
		assertTrue(name.isShowing());
		((EditText) name.findViewById(R.id.editText1)).setText(" Gym ");
		click(name, R.id.newplaylist_ok);
		assertFalse(name.isShowing());
		// The typed name is stored trimmed and appended after Road.
		assertEquals(Arrays.asList("Road", "Gym"), media.playlistNames());
		// The new playlist is row 2 of the still-open playlist dialog, after the new-playlist row
		// and Road.
		tapDialogRow(playlists, R.id.select_playlist, 2); // Gym
		assertEquals(Arrays.asList(1L, 3L), media.memberIds(200));
		assertEquals(Arrays.asList("Alpha", "charlie"), shown());
	}

	@Test
	public void songsAreDeletedFromAPlaylistAndPlaylistsDeleted() {
		tab(R.id.play_list);
		FakeMediaProvider.tapRow(browser, 0); // Road: Bravo, Delta
		Dialog select = openSelectDialog();
		tapDialogRow(select, R.id.select_list, 2); // Delta
		// Inside a playlist, the same key and OK remove the checked songs from it instead of
		// adding them.
		click(select, R.id.bt_ok);
		assertEquals(Arrays.asList(2L), media.memberIds(100));
		assertEquals(Arrays.asList("Bravo"), shown());
		// songTitles follows the edit and holds the one path left.
		assertEquals(Arrays.asList(media.path("Bravo")), SongList.songTitles);

		back();
		// At the playlist level the dialog lists playlists, so row 1 deletes Road itself.
		select = openSelectDialog();
		tapDialogRow(select, R.id.select_list, 1); // Road
		click(select, R.id.bt_ok);
		assertTrue(media.playlistNames().isEmpty());
		assertTrue(shown().isEmpty());

		// With no playlist left, adding songs asks for a new playlist's name at once.
		tab(R.id.total);
		select = openSelectDialog();
		tapDialogRow(select, R.id.select_list, 4); // Delta
		click(select, R.id.bt_ok);
		AppHost.idle(100);
		Dialog name = browser.newPlaylistDialog;
		assertTrue(name.isShowing());
		((EditText) name.findViewById(R.id.editText1)).setText("Solo");
		click(name, R.id.newplaylist_ok);
		// Once the name is saved, Solo is row 1 of selectPlaylistDialog, after the new-playlist
		// row.
		tapDialogRow(browser.selectPlaylistDialog, R.id.select_playlist, 1); // Solo
		assertEquals(Arrays.asList(4L), media.memberIds(200));
	}
}
