package com.zendanor.denonbtremote;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.resources.NewPlaylistDialog;
import app.resources.SettingsStore;
import app.resources.UiResources;

public class PlayListControl extends ListActivity implements View.OnClickListener, UiResources {
	/**
	 * Ids pushed onto mStack by the dialog show methods; onConfigurationChanged switches on the
	 * top id to decide which dialog to rebuild, and checkSelectDialogStatus looks for
	 * DIALOG_SELECT one below the top.
	 */
	private static final int	DIALOG_NEWPLAYLIST	= 20;
	private static final int	DIALOG_SELECT		= 22;
	private static final int	DIALOG_SELECT_PL	= 23;
	private static final int	DIALOG_MOVE			= 24;

	/**
	 * Static and built in onCreate over SongList's static lists: songAdapter shows titles,
	 * artistSongAdapter artistSongs, albumSongAdapter albumSongs and playlistTrackAdapter
	 * songListPlay.
	 */
	static SongItemAdapter		songAdapter;
	static SongItemAdapter		artistSongAdapter;
	static SongItemAdapter		albumSongAdapter;
	static SongItemAdapter		playlistTrackAdapter;
	public static Context		appContext;
	/**
	 * Holds the FinishHandler that onCreate builds with this activity.
	 */
	static Handler				msgHandler;
	/**
	 * Key under which the chosen file path is stored in resultIntent before setResult and finish.
	 */
	static String				extraKey			= "";
	/**
	 * List type to reopen; set when a track is played (0, 2, 5, 7 or 10) or by setSavedState,
	 * checked and possibly reset to 0 in onCreate, and restored by back from the songs list.
	 */
	static int					saved_list_type;
	/**
	 * savedArtistName, savedAlbumName and savedPlaylistName are copied into artist_name,
	 * album_name and CURRENT_PLAYLIST by onCreate and by back from the songs list.
	 */
	static String				savedArtistName;
	static String				savedAlbumName;
	static String				savedPlaylistName;
	static String				savedPlaylistId;
	static PlayListAdapter		artistAdapter;
	static PlayListAdapter		albumAdapter;
	static PlayListAdapter		albumListAdapter;
	static PlayListAdapter		playlistAdapter;
	/**
	 * Snapshots taken when a track is played: savedNames and savedIds hold the artist and album
	 * lists of the shown view, and savedSongs and savedPaths the titles and paths for types 5, 7
	 * and 10; back from the songs list copies them into the matching SongList lists for the saved
	 * type.
	 */
	static List<String>			savedNames			= new ArrayList<String>();
	static List<String>			savedIds			= new ArrayList<String>();
	static List<String>			savedSongs			= new ArrayList<String>();
	static List<String>			savedPaths			= new ArrayList<String>();
	/**
	 * Index 0 is the playlist row opened from list type 4 and read by playlistSearch(null); index
	 * 1 is the track row played from list type 5.
	 */
	static int[]				selected_index		= new int[2];
	/**
	 * Row of the click being handled; each row handler that sets it puts it back to -1 before
	 * returning, and tab clicks and back also reset it.
	 */
	static int					playlist_position	= -1;
	static int					select_mode			= 0;
	static String				album_name			= "";
	static String				artist_name			= "";
	static String				CURRENT_PLAYLIST	= "";

	/**
	 * Cancelled and cleared when leaving or playing from an album song list (types 7 and 10),
	 * together with hiding the album art.
	 */
	CountDownTimer				mTimer;
	Button						albumBtn;
	Button						totalBtn;
	Button						artistBtn;
	Button						playListBtn;
	ImageView					totalImg;
	ImageView					albumImg;
	ImageView					artistImg;
	ImageView					playListImg;
	TextView					songsTxt;
	TextView					artistsTxt;
	TextView					albumsTxt;
	TextView					playlistsTxt;
	AlertDialog					moveDialog;
	AlertDialog					selectDialog;
	NewPlaylistDialog			newPlaylistDialog;
	AlertDialog					selectPlaylistDialog;
	MoveItemAdapter				moveAdapter;
	CheckListAdapter			selectAdapter;
	/**
	 * One flag per row of songList, including the Select All row at index 0; showSelectDialog
	 * sizes it and clears every flag.
	 */
	boolean[]					selected;
	boolean						allSelected;
	Intent						resultIntent;
	Vibrator					vibrator;
	/**
	 * Created in onCreate; its pendingTitles feed the move dialog and its playlists list is
	 * rebuilt by loadPlaylists.
	 */
	SongList					lt;
	/**
	 * Counter field reused by the while loops in showMoveDialog and showSelectDialog; after a loop
	 * it equals the size of the list walked.
	 */
	int							loopIndex;
	int							nameSpaceCount;
	Typeface					typeface;
	int							current_orientation;
	/**
	 * When nonzero, the next onConfigurationChanged swaps the two values of screenOriginOffset.
	 */
	int							swapOriginPending;
	ImageView					albumArt;
	ListView					listView;
	ListView					playlist_listView;
	TextView					titleTxt;
	Button						addBtn;
	List<String>				tempList			= new ArrayList<String>();
	/**
	 * Stack of open dialog ids. Pushes use mStack[++mDepth], so slot 0 is never filled and the
	 * first dialog sits at index 1; with ten slots the deepest valid index is 9, and a tenth push
	 * without a pop would throw ArrayIndexOutOfBoundsException.
	 */
	int[]						mStack				= new int[10];
	int							mDepth				= 0;
	boolean						first				= true;
	String[]					selname				= new String[1000];
	SettingsStore				store				= new SettingsStore();
	boolean						moveUpTouched			= false;
	boolean						moveDownTouched			= false;
	boolean						spareFlag			= false;
	int							checkedRowCount			= 0;
	/**
	 * Gates every Log call here except the two Log.w lines in onCreate case 5.
	 */
	boolean						lang				= false;
	String						TAG					= "MCS_LOGIC";
	/**
	 * Read by showMoveDialog: true reloads pendingTitles from playlistNames, false keeps the
	 * current pendingTitles for a rebuilt dialog and sets the flag back to true.
	 */
	boolean						select				= true;
	/**
	 * Rows of the select dialog. It is assigned a SongList list itself rather than a copy, so the
	 * Select All row that showSelectDialog inserts at index 0 goes into that shared list.
	 */
	List<String>				songList			= new ArrayList<String>();

	// -----------------------------------------------------------------------------------
	//
	// QUERY METHODS
	//
	// -----------------------------------------------------------------------------------

	private void addToPlaylist(String playlistId, List<String> songIds) {
		// Reads the playlist's members first to learn which audio ids it already holds and the
		// largest play_order, then inserts each new id after them in the order of songIds. For
		// example, members with play_order 0, 1 and 4 give maxOrder 4; adding ids A, B and C where
		// B is already present inserts A at 5 and C at 6, since offset only grows on an insert. An
		// empty playlist leaves maxOrder at -1, so the first song gets play_order 0. A null cursor
		// inserts nothing.
		ContentResolver resolver = getContentResolver();
		ContentValues values = new ContentValues();
		String[] projection = {"audio_id", "play_order"};
		List<String> existingIds = new ArrayList<String>();
		if (lang) {
			Log.i(TAG, "Add_To_Playlist(), PlaylistId: " + playlistId);
		}
		// Long.valueOf throws NumberFormatException when playlistId is not a decimal number, so
		// callers must pass a MediaStore playlist _id.
		Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.valueOf(playlistId));
		Cursor cursor = MainControl.appContext.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			int idColumn = cursor.getColumnIndex("audio_id");
			int orderColumn = cursor.getColumnIndex("play_order");
			boolean hasRows = cursor.moveToFirst();
			int maxOrder = -1;
			if (hasRows) {
				do {
					existingIds.add(cursor.getString(idColumn));
					String order = cursor.getString(orderColumn);
					// play_order comes back as a string and is parsed on each row to keep the
					// running maximum.
					if (maxOrder < Integer.valueOf(order).intValue()) {
						maxOrder = Integer.valueOf(order);
					}
				} while (cursor.moveToNext());
			}
			int offset = 1;
			// The label lets the duplicate check below skip straight to the next song.
			songLoop: for (int i = 0; i < songIds.size(); i++) {
				String songId = songIds.get(i);
				if (lang) {
					Log.i(TAG, "Add_To_Playlist(), i: " + i + ", SongIdToInsert: " + songId);
				}
				// skip songs that are already in the playlist
				if (existingIds.size() > 0) {
					// existingIds is not extended with the ids inserted in this call, so an id
					// repeated within songIds is only checked against the members read at the
					// start.
					for (int j = 0; j < existingIds.size(); j++) {
						if (songId.equals(existingIds.get(j))) {
							continue songLoop;
						}
					}
				}
				// values is reused for each row, so it is cleared before the two fields are put.
				values.clear();
				values.put("play_order", Integer.valueOf(maxOrder + offset));
				values.put("audio_id", songId);
				resolver.insert(uri, values);
				offset++;
			}
			// The cursor is closed only after the inserts finish; with a null cursor there is
			// nothing to close.
			cursor.close();
		}
	}

	// -----------------------------------------------------------------------------------
	//
	// COMMON METHODS
	//
	// -----------------------------------------------------------------------------------

	private void changeTabs(int tab_idx) {
		// Tab 0 is songs, 1 artists, 2 albums and 3 playlists. The chosen tab gets its selected
		// drawable and orange text while the other three get their plain drawable and steel gray
		// text; any other value changes nothing.
		switch (tab_idx) {
			case 0:
				totalImg.setBackgroundResource(R.drawable.popup_tab_songs_selected);
				albumImg.setBackgroundResource(R.drawable.popup_tab_albums);
				artistImg.setBackgroundResource(R.drawable.popup_tab_artists);
				playListImg.setBackgroundResource(R.drawable.popup_tab_playlists);

				songsTxt.setTextColor(UiResources.orangeColor);
				albumsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				artistsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				playlistsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);

				break;

			case 1:
				totalImg.setBackgroundResource(R.drawable.popup_tab_songs);
				albumImg.setBackgroundResource(R.drawable.popup_tab_albums);
				artistImg.setBackgroundResource(R.drawable.popup_tab_artists_selected);
				playListImg.setBackgroundResource(R.drawable.popup_tab_playlists);

				songsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				albumsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				artistsTxt.setTextColor(UiResources.orangeColor);
				playlistsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);

				break;

			case 2:
				totalImg.setBackgroundResource(R.drawable.popup_tab_songs);
				albumImg.setBackgroundResource(R.drawable.popup_tab_albums_selected);
				artistImg.setBackgroundResource(R.drawable.popup_tab_artists);
				playListImg.setBackgroundResource(R.drawable.popup_tab_playlists);

				songsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				albumsTxt.setTextColor(UiResources.orangeColor);
				artistsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				playlistsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);

				break;

			case 3:
				totalImg.setBackgroundResource(R.drawable.popup_tab_songs);
				albumImg.setBackgroundResource(R.drawable.popup_tab_albums);
				artistImg.setBackgroundResource(R.drawable.popup_tab_artists);
				playListImg.setBackgroundResource(R.drawable.popup_tab_playlists_selected);

				songsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				albumsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				artistsTxt.setTextColor(UiResources.steelBlueGrayAlt4Color);
				playlistsTxt.setTextColor(UiResources.orangeColor);

				break;

		}
	}

	/**
	 * Type 0 lists playlist names for deletion, even when there are none; type 1 lists the open
	 * playlist's tracks only when songListPlay is not empty; any other type returns without a
	 * dialog. Before showSelectDialog reads it, songList is pointed at the shared list.
	 */
	private void showDeleteDialog(int type) {
		if (lang) {
			Log.i(TAG, "Delete_Dialog()");
		}
		if (type != 0) {
			if (type == 1 && SongList.songListPlay.size() > 0) {
				songList = SongList.songListPlay;
				showSelectDialog();
			}
			return;
		}
		songList = SongList.playlistNames;
		showSelectDialog();
	}

	final void removeFromPlaylist(String playlistId, List<String> songIds, List<String> indices) {
		// Deletes the given audio ids from the playlist in MediaStore, then rebuilds songListPlay
		// and songTitles and copies them into the saved and playing lists. songIds and indices
		// are parallel: indices.get(i) is the list row of songIds.get(i).
		ContentResolver resolver = getContentResolver();
		List<String> songs = new ArrayList<String>();
		List<String> paths = new ArrayList<String>();
		List<String> removed = new ArrayList<String>();
		// The same members URI serves every delete, and each delete matches rows by audio_id.
		Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.valueOf(playlistId));
		songs.clear();
		paths.clear();
		removed.clear();
		songs.addAll(SongList.songListPlay);
		paths.addAll(SongList.songTitles);
		for (int i = songIds.size() - 1; i >= 0; i--) {
			// Only a delete that removes exactly one row counts. If the same audio id appears
			// twice in the playlist, both rows go and the call returns 2, so its row index is not
			// added to removed and the local lists keep that row.
			if (resolver.delete(uri, "audio_id = ?", new String[] {songIds.get(i)}) == 1) {
				removed.add(indices.get(i));
			}
		}
		// removed holds the rows from the last id back, so walking it forward removes the highest
		// row first and the rows still to remove keep their places.
		for (int i = 0; i < removed.size(); i++) {
			// Integer.valueOf(...).intValue() gives a primitive int, so List.remove(int) removes
			// by position rather than by matching a String; songs and paths must stay the same
			// length for one index to hit both.
			String result_song = songs.remove(Integer.valueOf(removed.get(i)).intValue());
			String result_path = paths.remove(Integer.valueOf(removed.get(i)).intValue());
			if (lang) {
				Log.w(TAG,
						"tempIndex: " + i + ", result_song: " + result_song + ", result_path: " + result_path
								+ ", index: " + Integer.valueOf(removed.get(i)));
			}
		}
		// playlistTrackAdapter was built over SongList.songListPlay in onCreate, so the list is
		// refilled in place rather than replaced, and the adapter is then notified.
		SongList.songListPlay.clear();
		SongList.songTitles.clear();
		SongList.songListPlay.addAll(songs);
		SongList.songTitles.addAll(paths);
		// The saved copies are refreshed too, so going back from the songs list restores the
		// edited playlist rather than the old one.
		savedSongs.clear();
		savedSongs.addAll(SongList.songListPlay);
		savedPaths.clear();
		savedPaths.addAll(SongList.songTitles);
		// The playing lists are replaced as well, so playback follows the edited playlist.
		SongList.playingSongs.clear();
		SongList.folderTitles.clear();
		SongList.playingSongs.addAll(SongList.songListPlay);
		SongList.folderTitles.addAll(SongList.songTitles);
		if (lang) {
			Log.w(TAG, "lt.song_list_play.size(): " + SongList.songListPlay.size());
		}
		// The adapter is static and set in onCreate, so the null check covers a call before any
		// activity has been created.
		BaseAdapter adapter = playlistTrackAdapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Callers pass the row count, or 1 when they only want the message hidden. Zero shows the
	 * no-playlist text for list type 4 or the empty-playlist text for type 5; for any other type
	 * the previous text stays but is still shown. Any other size hides the view.
	 */
	final void updateEmptyView(int size) {
		TextView emptyText = (TextView) findViewById(R.id.empty);
		// sharedSettings[0] scales design pixels to screen pixels, and sharedSettings[1] picks the entry
		// of each UiResources text array.
		double[] sharedValues = UiResources.sharedSettings;

		// Sizes are in screen pixels: at scale 0.5 the base size is (int) 13.5 = 13 px, and the
		// empty message below uses 54 * 0.5 = 27 px.
		emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 27));
		emptyText.setTypeface(typeface);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Side margins of 10 design pixels keep a long message off the screen edges.
		params.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		emptyText.setLayoutParams(params);

		switch (size) {
			case 0:

				if (SongList.listType == 4) {
					emptyText.setText(UiResources.noPlaylistMessages[(int) sharedValues[1]]);
				} else if (SongList.listType == 5) {
					emptyText.setText(UiResources.noSongsInPlaylistMessages[(int) sharedValues[1]]);
				}
				emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (54 * sharedValues[0]));
				emptyText.setTextColor(UiResources.lightSteelColor);
				emptyText.setVisibility(View.VISIBLE);
				break;
			default:
				emptyText.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Fills artistAlbumNames and artistAlbumIds with one entry per distinct album, sorted by album
	 * name, skipping files under ringtones or notifications folders. Nothing runs for a null or
	 * empty artist, and the two SongList lists are cleared only when the query returns a row, so
	 * an empty result leaves their old contents.
	 */
	private void loadArtistAlbums(String artist) {
		String[] projection = {"album", "album_id", "_data"};
		ArrayList<String> albums = new ArrayList<String>();
		ArrayList<String> albumNames = new ArrayList<String>();
		if (artist != null && !artist.isEmpty()) {
			Cursor cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "artist=?",
							new String[] {artist_name}, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int albumColumn = cursor.getColumnIndex("album");
					int albumIdColumn = cursor.getColumnIndex("album_id");
					int dataColumn = cursor.getColumnIndex("_data");
					albums.clear();
					albumNames.clear();
					SongList.artistAlbumNames.clear();
					SongList.artistAlbumIds.clear();
					do {
						String data = cursor.getString(dataColumn);
						// Albums are told apart by name alone, so the first row of a name keeps
						// its album_id; for example, two rows of an album named Blue with album
						// ids 5 and 9 add only the id of whichever row the cursor returns first.
						if (!albumNames.contains(cursor.getString(albumColumn))
								&& !data.toLowerCase().contains("/ringtones/")
								&& !data.toLowerCase().contains("/notifications/")) {
							// Name and id are joined with the /===/ separator so that one sort
							// orders the pairs by name; the loop below splits them back into field
							// 0 and field 1.
							albums.add(cursor.getString(albumColumn) + "/===/" + cursor.getString(albumIdColumn));
							albumNames.add(cursor.getString(albumColumn));
						}
					} while (cursor.moveToNext());
					// Natural String order is case-sensitive, so upper-case names sort before
					// lower-case ones.
					Collections.sort(albums);
				}
				for (int i = 0; i < albums.size(); i++) {
					SongList.artistAlbumNames.add(albums.get(i).split("/===/")[0]);
					SongList.artistAlbumIds.add(albums.get(i).split("/===/")[1]);
				}
				cursor.close();
			}
		}
	}

	/**
	 * Returns the MediaStore _id of each matching song, in the order the list on screen uses, and
	 * refills SongList lists as side effects. scanType title reads every song, artist filters on
	 * artist equal to optionName, and any other value filters on album equal to optionName.
	 * Ringtone and notification files are skipped in every branch, and a null cursor or an empty
	 * result returns an empty list.
	 */
	private List<String> getSongIds(String scanType, String optionName) {
		List<String> ids = new ArrayList<String>();
		List<String> items = new ArrayList<String>();
		String[] projection = {"artist", "title", "album", "album_id", "_data", "_id", "track"};
		ids.clear();
		if (lang) {
			Log.i(TAG, "Get_Song_ID: ScanType - " + scanType + ", OptionName - " + optionName);
		}
		Cursor cursor;
		if (scanType.equals("title")) {
			cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		} else if (scanType.equals("artist")) {
			cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "artist=?",
							new String[] {optionName}, null);
			// The artist search lists are cleared whether or not rows come back, so an empty
			// result leaves them empty.
			SongList.artistSearchArtists.clear();
			SongList.artistSearchAlbums.clear();
		} else {
			cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "album=?",
							new String[] {optionName}, null);
			// Likewise for an album scan, the album search lists start empty.
			SongList.albumSearchArtists.clear();
			SongList.albumSearchAlbums.clear();
		}
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int titleColumn = cursor.getColumnIndex("title");
				int artistColumn = cursor.getColumnIndex("artist");
				int albumColumn = cursor.getColumnIndex("album");
				int dataColumn = cursor.getColumnIndex("_data");
				int idColumn = cursor.getColumnIndex("_id");
				int trackColumn = cursor.getColumnIndex("track");
				// An album scan orders by track number; the other scans order by title.
				if (scanType.equals("album")) {
					do {
						String data = cursor.getString(dataColumn);
						if (!data.toLowerCase().contains("/ringtones/")
								&& !data.toLowerCase().contains("/notifications/")) {
							String track = cursor.getString(trackColumn);
							// zero-pad the track number so that album songs sort by track
							String padding;
							if (track != null) {
								padding = "";
								// For example, track "7" gets nine leading 0s and becomes "0000000007",
								// and track "12" becomes "0000000012", so string order matches
								// number order. A track of 10 or more characters gets no padding.
								for (int i = 0; i < 10 - track.length(); i++) {
									padding = padding + "0";
								}
							} else {
								// A null track gets no padding, and string concatenation turns
								// null into the text null, so such rows get the key null and sort
								// after every numbered track because letters follow digits.
								padding = "";
							}
							String sortKey = padding + track;
							// Fields are [0] sort key, [1] title, [2] path, [3] artist, [4] album
							// and [5] _id; the loop below reads them back by these positions.
							items.add(sortKey + "/===/" + cursor.getString(titleColumn) + "/===/"
									+ cursor.getString(dataColumn) + "/===/" + cursor.getString(artistColumn)
									+ "/===/" + cursor.getString(albumColumn) + "/===/"
									+ cursor.getString(idColumn));
						}
					} while (cursor.moveToNext());
					if (lang) {
						Log.i(TAG, "Extraction end");
					}
					// Natural order on the joined string: rows with the same track key fall back
					// to title, then path.
					Collections.sort(items);
					SongList.albumPaths.clear();
					SongList.albumSongs.clear();
					// albumTrackCount is rebuilt to equal the number of ids returned.
					SongList.albumTrackCount = 0;
					// Each kept row appends to ids, albumPaths, albumSongs and the two album
					// search lists, so index i refers to the same song in all of them.
					for (int i = 0; i < items.size(); i++) {
						String item = items.get(i).toString();
						ids.add(item.split("/===/")[5]);
						SongList.albumPaths.add(item.split("/===/")[2]);
						SongList.albumSongs.add(item.split("/===/")[1]);
						SongList.albumTrackCount++;
						if (lang) {
							Log.i(TAG, "index: " + SongList.albumTrackCount + ", " + item.split("/===/")[1]);
						}
						SongList.albumSearchArtists.add(item.split("/===/")[3]);
						SongList.albumSearchAlbums.add(item.split("/===/")[4]);
					}
				} else {
					do {
						String data = cursor.getString(dataColumn);
						if (!data.toLowerCase().contains("/ringtones/")
								&& !data.toLowerCase().contains("/notifications/")) {
							// Fields are [0] title, [1] path, [2] artist, [3] album and [4] _id.
							// Sorting orders by the lower-case title, then the joined string, as
							// SongList orders the song list, so the ids line up with its rows.
							items.add(cursor.getString(titleColumn) + "/===/" + cursor.getString(dataColumn)
									+ "/===/" + cursor.getString(artistColumn) + "/===/"
									+ cursor.getString(albumColumn) + "/===/" + cursor.getString(idColumn));
						}
					} while (cursor.moveToNext());
					Collections.sort(items, new Comparator<String>() {
						@Override
						public int compare(String a, String b) {
							// For example, titles apple and Banana give keys starting apple and
							// banana, so apple comes first, whereas plain String order would put
							// Banana first because upper-case letters sort before lower-case ones.
							return (a.split("/===/")[0].toLowerCase() + "/===/" + a)
									.compareTo(b.split("/===/")[0].toLowerCase() + "/===/" + b);
						}
					});
					// Only an artist scan with a name resets albumPaths and albumTrackCount. albumPaths
					// then holds this artist's paths in the same order as the returned ids.
					// albumSongs is cleared here and not refilled.
					if (scanType.equals("artist") && optionName != null) {
						SongList.albumPaths.clear();
						SongList.albumSongs.clear();
						SongList.albumTrackCount = 0;
					}
					for (int i = 0; i < items.size(); i++) {
						String item = items.get(i).toString();
						ids.add(item.split("/===/")[4]);
						if (scanType.equals("artist") && optionName != null) {
							SongList.albumPaths.add(item.split("/===/")[1]);
							SongList.albumTrackCount++;
						}
						// The artist search lists are filled only in an artist scan, one entry per
						// returned id.
						if (scanType.equals("artist")) {
							SongList.artistSearchArtists.add(item.split("/===/")[2]);
							SongList.artistSearchAlbums.add(item.split("/===/")[3]);
						}
					}
				}
			}
			cursor.close();
			return ids;
		}
		if (lang) {
			Log.i(TAG, "cur is null");
		}
		// Reached only when the query returned no cursor; ids is still empty.
		return ids;
	}

	/**
	 * Returns song ids for one album of one artist and rebuilds albumPaths, albumSongs,
	 * artistSongs, artistListSave, albumListSave, albumTrackCount and, for an artist scan, the
	 * artist search lists, all in the same row order. The artist scan keeps only rows whose album
	 * equals album and sorts them by zero-padded track number as getSongIds does for albums.
	 */
	private List<String> getArtistAlbumSongIds(String scanType, String artist, String album) {
		List<String> ids = new ArrayList<String>();
		List<String> items = new ArrayList<String>();
		String[] projection = {"artist", "title", "album", "album_id", "_data", "_id", "track"};
		ids.clear();
		if (lang) {
			Log.i(TAG, "Get_Song_ID: " + scanType + ", Artist - " + artist + ", Album - " + album);
		}
		Cursor cursor;
		if (scanType.equals("title")) {
			cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		} else if (scanType.equals("artist")) {
			cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "artist=?",
							new String[] {artist}, null);
			SongList.artistSearchArtists.clear();
			SongList.artistSearchAlbums.clear();
		} else {
			cursor = MainControl.appContext.getContentResolver()
					.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "album=?",
							new String[] {artist}, null);
			SongList.albumSearchArtists.clear();
			SongList.albumSearchAlbums.clear();
		}
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int titleColumn = cursor.getColumnIndex("title");
				int artistColumn = cursor.getColumnIndex("artist");
				int albumColumn = cursor.getColumnIndex("album");
				int dataColumn = cursor.getColumnIndex("_data");
				int idColumn = cursor.getColumnIndex("_id");
				int trackColumn = cursor.getColumnIndex("track");
				// These lists are cleared only when the query returns at least one row; an empty
				// result keeps their previous contents while ids comes back empty.
				SongList.albumPaths.clear();
				SongList.albumSongs.clear();
				SongList.artistSongs.clear();
				SongList.artistListSave.clear();
				SongList.albumListSave.clear();
				SongList.albumTrackCount = 0;
				if (scanType.equals("artist")) {
					do {
						String data = cursor.getString(dataColumn);
						if (!data.toLowerCase().contains("/ringtones/")
								&& !data.toLowerCase().contains("/notifications/")
								&& album.equals(cursor.getString(albumColumn))) {
							String track = cursor.getString(trackColumn);
							// zero-pad the track number so that album songs sort by track
							String padding;
							if (track != null) {
								padding = "";
								for (int i = 0; i < 10 - track.length(); i++) {
									padding = padding + "0";
								}
							} else {
								padding = "";
							}
							String sortKey = padding + track;
							items.add(sortKey + "/===/" + cursor.getString(titleColumn) + "/===/"
									+ cursor.getString(dataColumn) + "/===/" + cursor.getString(artistColumn)
									+ "/===/" + cursor.getString(albumColumn) + "/===/"
									+ cursor.getString(idColumn));
						}
					} while (cursor.moveToNext());
					Collections.sort(items);
					// Both artistSongs and albumSongs get the title, so the two lists match after
					// an artist scan.
					for (int i = 0; i < items.size(); i++) {
						String item = items.get(i).toString();
						ids.add(item.split("/===/")[5]);
						SongList.albumPaths.add(item.split("/===/")[2]);
						SongList.albumSongs.add(item.split("/===/")[1]);
						SongList.artistSongs.add(item.split("/===/")[1]);
						// artistListSave and artistSearchArtists take field [3] (artist);
						// albumListSave and artistSearchAlbums take field [4] (album).
						SongList.artistListSave.add(item.split("/===/")[3]);
						SongList.albumListSave.add(item.split("/===/")[4]);
						SongList.albumTrackCount++;
						SongList.artistSearchArtists.add(item.split("/===/")[3]);
						SongList.artistSearchAlbums.add(item.split("/===/")[4]);
					}
				} else {
					do {
						String data = cursor.getString(dataColumn);
						if (!data.toLowerCase().contains("/ringtones/")
								&& !data.toLowerCase().contains("/notifications/")) {
							items.add(cursor.getString(titleColumn) + "/===/" + cursor.getString(dataColumn)
									+ "/===/" + cursor.getString(artistColumn) + "/===/"
									+ cursor.getString(albumColumn) + "/===/" + cursor.getString(idColumn));
						}
					} while (cursor.moveToNext());
					// This branch uses natural String order on the joined row, so titles sort
					// case-sensitively; the fields are [0] title, [1] path, [2] artist, [3] album
					// and [4] _id.
					Collections.sort(items);
					for (int i = 0; i < items.size(); i++) {
						String item = items.get(i).toString();
						ids.add(item.split("/===/")[4]);
						SongList.albumPaths.add(item.split("/===/")[1]);
						SongList.albumSongs.add(item.split("/===/")[0]);
						SongList.artistSongs.add(item.split("/===/")[0]);
						SongList.artistListSave.add(item.split("/===/")[2]);
						SongList.albumListSave.add(item.split("/===/")[3]);
						SongList.albumTrackCount++;
						if (scanType.equals("artist")) {
							SongList.artistSearchArtists.add(item.split("/===/")[2]);
							SongList.artistSearchAlbums.add(item.split("/===/")[3]);
						}
					}
				}
			}
			cursor.close();
			return ids;
		}
		if (lang) {
			Log.i(TAG, "cur is null");
		}
		return ids;
	}

	private void layout_activity() {
		// Sizes every part from a 1020 x 1665 design scaled by sharedSettings[0]. The title 180 plus
		// body 1305 plus bottom 180 make 1665, and four tabs 255 wide fill 1020. At a scale of 0.5
		// the background is 510 x 832.
		View background = (LinearLayout) findViewById(R.id.playlist_back);
		View titleArea = (LinearLayout) findViewById(R.id.title_area);
		View bodyArea = (RelativeLayout) findViewById(R.id.body_area);
		View bottomArea = (RelativeLayout) findViewById(R.id.bottom_area);
		View totalArea = (LinearLayout) findViewById(R.id.total_area);
		View albumArea = (LinearLayout) findViewById(R.id.album_area);
		View artistArea = (LinearLayout) findViewById(R.id.artist_area);
		LinearLayout playListArea = (LinearLayout) findViewById(R.id.play_list_area);
		double[] sharedValues = UiResources.sharedSettings;
		FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams((int) (sharedValues[0] * 1020.0),
				(int) (sharedValues[0] * 1665.0));
		// A positive vertical origin offset centres the background and pushes it down by that many
		// pixels; otherwise it is pinned to the bottom and centred across.
		int offsetY = UiResources.screenOriginOffset[1];
		if (offsetY > 0) {
			backgroundParams.gravity = Gravity.CENTER;
			backgroundParams.topMargin += offsetY;
		} else {
			backgroundParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		background.setLayoutParams(backgroundParams);
		background.setBackgroundResource(R.drawable.popup_background);
		titleArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 180.0)));
		// The title text takes 800 of the 1020 design pixels, leaving room for the 132-pixel add
		// button placed right and centred vertically.
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 800.0),
				(int) (sharedValues[0] * 180.0));
		titleParams.setMargins((int) (sharedValues[0] * 60.0), (int) (sharedValues[0] * 60.0), 0, 0);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		titleTxt.setTextColor(UiResources.paleBlueColor);
		titleTxt.setLayoutParams(titleParams);
		LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 132.0),
				(int) (sharedValues[0] * 132.0));
		addParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		addBtn.setLayoutParams(addParams);
		// The list gets the full body height of 1305 design pixels, so at scale 0.5 it is 652 px
		// tall.
		bodyArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 1305.0)));
		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (sharedValues[0] * 1305.0));
		listView.setLayoutParams(listParams);
		bottomArea.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (sharedValues[0] * 180.0)));
		totalArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0), (int) (sharedValues[0] * 180.0)));
		albumArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0), (int) (sharedValues[0] * 180.0)));
		artistArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0), (int) (sharedValues[0] * 180.0)));
		LinearLayout.LayoutParams playListAreaParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0),
				(int) (sharedValues[0] * 180.0));
		playListArea.setLayoutParams(playListAreaParams);

		// Each tab shows a 96-pixel icon 10 pixels from its top, then a label 70 pixels high (51
		// for playlists) with 42-pixel text; 10 + 96 + 70 = 176 of the 180-pixel tab height.
		LinearLayout.LayoutParams totalIconParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 96.0),
				(int) (sharedValues[0] * 96.0));
		totalIconParams.topMargin = (int) (sharedValues[0] * 10.0);
		totalIconParams.gravity = Gravity.CENTER_HORIZONTAL;
		totalImg.setLayoutParams(totalIconParams);
		LinearLayout.LayoutParams albumIconParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 96.0),
				(int) (sharedValues[0] * 96.0));
		albumIconParams.topMargin = (int) (sharedValues[0] * 10.0);
		albumIconParams.gravity = Gravity.CENTER_HORIZONTAL;
		albumImg.setLayoutParams(albumIconParams);
		LinearLayout.LayoutParams artistIconParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 96.0),
				(int) (sharedValues[0] * 96.0));
		artistIconParams.topMargin = (int) (sharedValues[0] * 10.0);
		artistIconParams.gravity = Gravity.CENTER_HORIZONTAL;
		artistImg.setLayoutParams(artistIconParams);
		LinearLayout.LayoutParams playListIconParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 96.0),
				(int) (sharedValues[0] * 96.0));
		playListIconParams.topMargin = (int) (sharedValues[0] * 10.0);
		playListIconParams.gravity = Gravity.CENTER_HORIZONTAL;
		playListImg.setLayoutParams(playListIconParams);

		LinearLayout.LayoutParams songsTextParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0),
				(int) (sharedValues[0] * 70.0));
		songsTextParams.gravity = Gravity.CENTER_HORIZONTAL;
		songsTxt.setLayoutParams(songsTextParams);
		songsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 42.0));
		LinearLayout.LayoutParams artistsTextParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0),
				(int) (sharedValues[0] * 70.0));
		artistsTextParams.gravity = Gravity.CENTER_HORIZONTAL;
		artistsTxt.setLayoutParams(artistsTextParams);
		artistsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 42.0));
		LinearLayout.LayoutParams albumsTextParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0),
				(int) (sharedValues[0] * 70.0));
		albumsTextParams.gravity = Gravity.CENTER_HORIZONTAL;
		albumsTxt.setLayoutParams(albumsTextParams);
		albumsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 42.0));
		LinearLayout.LayoutParams playlistsTextParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0),
				(int) (sharedValues[0] * 51.0));
		playlistsTextParams.gravity = Gravity.CENTER_HORIZONTAL;
		playlistsTxt.setLayoutParams(playlistsTextParams);
		playlistsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 42.0));

		// Each tab button is given the full 255 by 180 tab size.
		totalBtn.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0), (int) (sharedValues[0] * 180.0)));
		albumBtn.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0), (int) (sharedValues[0] * 180.0)));
		artistBtn.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 255.0), (int) (sharedValues[0] * 180.0)));
		playListBtn.setLayoutParams(new LinearLayout.LayoutParams((int) (255.0 * sharedValues[0]), (int) (sharedValues[0] * 180.0)));
	}

	/**
	 * Shows the move dialog over lt.pendingTitles in multiple choice mode, with its touch, item
	 * click, OK, cancel and dismiss events handed to listener objects built with this activity.
	 */
	private void showMoveDialog() {
		if (lang) {
			Log.i(TAG, "Move_Dialog()");
		}
		moveDialog = new AlertDialog.Builder(this).create();
		// show() comes before setContentView so the dialog window exists when its layout is set;
		// every findViewById below runs against that window.
		moveDialog.show();
		moveDialog.setContentView(R.layout.select_dialog);
		// Pushes DIALOG_MOVE so a configuration change can rebuild this dialog.
		mStack[++mDepth] = DIALOG_MOVE;
		View dialogLayout = (LinearLayout) moveDialog.findViewById(R.id.select_dialog);
		View titleArea = (LinearLayout) moveDialog.findViewById(R.id.title_area);
		View dialogIcon = (ImageView) moveDialog.findViewById(R.id.dialog_icon);
		TextView title = (TextView) moveDialog.findViewById(R.id.title);
		title.setText(UiResources.moveLabels[(int) UiResources.sharedSettings[1]]);
		title.setTypeface(typeface);
		View titleLine = (LinearLayout) moveDialog.findViewById(R.id.title_line);
		ListView selectList = (ListView) moveDialog.findViewById(R.id.select_list);
		if (select) {
			lt.pendingTitles.clear();
			loopIndex = 0;
			// pendingTitles becomes a copy of whatever playlistNames holds at this moment.
			while (loopIndex < SongList.playlistNames.size()) {
				lt.pendingTitles.add((String) SongList.playlistNames.get(loopIndex));
				loopIndex++;
			}
		} else {
			select = true;
		}
		moveAdapter = new MoveItemAdapter(this, this, R.layout.move_item, lt.pendingTitles);
		selectList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		selectList.setAdapter(moveAdapter);
		selectList.setOnTouchListener(new MoveListTouchListener(this));
		selectList.setOnItemClickListener(new MoveListItemClickListener(this));
		View bottomArea = (RelativeLayout) moveDialog.findViewById(R.id.bottom_area);
		TextView okText = (TextView) moveDialog.findViewById(R.id.text_ok);
		double[] sharedValues = UiResources.sharedSettings;
		okText.setText(UiResources.okLabels[(int) sharedValues[1]]);
		okText.setTypeface(typeface);
		TextView cancelText = (TextView) moveDialog.findViewById(R.id.text_cancel);
		cancelText.setText(UiResources.cancelLabels[(int) sharedValues[1]]);
		cancelText.setTypeface(typeface);
		Button okButton = (Button) moveDialog.findViewById(R.id.bt_ok);
		okButton.setOnClickListener(new PlayListMoveClickListener(this));
		Button cancelButton = (Button) moveDialog.findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(new PlayListCancelClickListener(this));
		moveDialog.setOnDismissListener(new MoveListDismissListener(this));
		// The move dialog is 480 by 762 design pixels, much smaller than the full-screen dialogs;
		// its list takes 582 of that height.
		dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (sharedValues[0] * 480.0), (int) (sharedValues[0] * 762.0)));
		dialogLayout.setBackgroundResource(R.drawable.popup_list_bg_02);
		titleArea.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) (78.0 * sharedValues[0])));
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 45.0),
				(int) (sharedValues[0] * 45.0));
		iconParams.setMargins((int) (sharedValues[0] * 30.0), (int) (sharedValues[0] * 20.0), 0, 0);
		dialogIcon.setLayoutParams(iconParams);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int) (sharedValues[0] * 10.0), (int) (sharedValues[0] * 28.0), 0, 0);
		title.setLayoutParams(titleParams);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 34.0));
		// The negative top padding pulls the title text up by 7 design pixels.
		title.setPadding(0, (int) (sharedValues[0] * -7.0), 0, 0);
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		lineParams.setMargins((int) (sharedValues[0] * 10.0), 0, (int) (sharedValues[0] * 10.0), 0);
		titleLine.setLayoutParams(lineParams);
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (sharedValues[0] * 582.0));
		listParams.setMargins((int) (sharedValues[0] * 30.0), 0, (int) (sharedValues[0] * 30.0), 0);
		selectList.setLayoutParams(listParams);
		LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomParams.setMargins((int) (sharedValues[0] * 10.0), (int) (sharedValues[0] * 20.0), (int) (sharedValues[0] * 10.0), 0);
		bottomArea.setLayoutParams(bottomParams);
		okText.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 226.0), (int) (sharedValues[0] * 59.0)));
		okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 26.0));
		LinearLayout.LayoutParams cancelTextParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 226.0),
				(int) (sharedValues[0] * 59.0));
		cancelTextParams.leftMargin = (int) (sharedValues[0] * 8.0);
		cancelText.setLayoutParams(cancelTextParams);
		cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 26.0));
		okButton.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 226.0), (int) (sharedValues[0] * 59.0)));
		okButton.setBackgroundResource(R.drawable.dialog_list_button2);
		LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams((int) (sharedValues[0] * 226.0),
				(int) (sharedValues[0] * 59.0));
		cancelButtonParams.leftMargin = (int) (sharedValues[0] * 8.0);
		cancelButton.setLayoutParams(cancelButtonParams);
		cancelButton.setBackgroundResource(R.drawable.dialog_list_button2);
	}

	final void showNewPlaylistDialog() {
		// Shows the name entry dialog with the keyboard forced open. It is shifted down by
		// screenOriginOffset[1] when that is positive and bottom-aligned otherwise.
		newPlaylistDialog = new NewPlaylistDialog(this);
		newPlaylistDialog.show();
		newPlaylistDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		int[] point = UiResources.screenOriginOffset;
		if (point[1] > 0) {
			WindowManager.LayoutParams attributes = newPlaylistDialog.getWindow().getAttributes();
			attributes.y += point[1];
			newPlaylistDialog.getWindow().setAttributes(attributes);
		} else {
			newPlaylistDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		// Pushes DIALOG_NEWPLAYLIST; onConfigurationChanged dismisses and reshows this dialog, and
		// the reshow pushes again.
		mStack[++mDepth] = DIALOG_NEWPLAYLIST;
		View dialogLayout = (LinearLayout) newPlaylistDialog.findViewById(R.id.new_playlist_dialog);
		View titleArea = (LinearLayout) newPlaylistDialog.findViewById(R.id.title_area);
		TextView title = (TextView) newPlaylistDialog.findViewById(R.id.title);
		double[] sharedValues = UiResources.sharedSettings;
		title.setText(UiResources.newPlaylistLabels[(int) sharedValues[1]]);
		int textColor = UiResources.paleBlueColor;
		title.setTextColor(textColor);
		title.setTypeface(typeface);
		View topArea = (LinearLayout) newPlaylistDialog.findViewById(R.id.top_area);
		EditText nameEdit = (EditText) newPlaylistDialog.findViewById(R.id.editText1);
		nameEdit.setTypeface(typeface);
		nameEdit.setOnEditorActionListener(new NewPlaylistEditorActionListener(this));
		Button okButton = (Button) newPlaylistDialog.findViewById(R.id.newplaylist_ok);
		okButton.setOnClickListener(new PlaylistCreateClickListener(this));
		newPlaylistDialog.setOnDismissListener(new PlaylistNameDismissListener(this));
		dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 1665.0)));
		titleArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 180.0)));
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int) (sharedValues[0] * 60.0), (int) (sharedValues[0] * 60.0), 0, 0);
		title.setLayoutParams(titleParams);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		topParams.topMargin = (int) (sharedValues[0] * 20.0);
		topArea.setLayoutParams(topParams);
		// Across the 1020-pixel width the row holds 20 + 724 for the name field and 20 + 240 for
		// OK, 1004 pixels in all.
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams((int) (724.0 * sharedValues[0]),
				(int) (sharedValues[0] * 180.0));
		editParams.leftMargin = (int) (sharedValues[0] * 20.0);
		editParams.gravity = Gravity.CENTER;
		nameEdit.setPadding((int) (sharedValues[0] * 20.0), 0, (int) (sharedValues[0] * 20.0), 0);
		nameEdit.setLayoutParams(editParams);
		nameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		nameEdit.setBackgroundResource(R.drawable.popup_bg_05);
		LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams((int) (240.0 * sharedValues[0]),
				(int) (sharedValues[0] * 180.0));
		okParams.leftMargin = (int) (sharedValues[0] * 20.0);
		okButton.setLayoutParams(okParams);
		okButton.setText(UiResources.okLabels[(int) sharedValues[1]]);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		okButton.setTextColor(textColor);
	}

	final void savePlaylist(int position) {
		// Adds selectedItems to the playlist at position in playlistIds, then closes the
		// playlist picker and the select dialog if they are showing.
		vibrateFeedback();
		if (lang) {
			Log.i(TAG, "Playlist_Save_Routine(), position: " + position);
		}
		// savedText becomes the chosen playlist's id, read from playlistIds at the same position.
		SongList.savedText = (String) SongList.playlistIds.get(position);
		addToPlaylist(SongList.savedText, SongList.selectedItems);
		Dialog playlistDialog = selectPlaylistDialog;
		// Each dialog is dismissed only if it exists and is showing, so one that was never built
		// or is already closed is left alone.
		if (playlistDialog != null && playlistDialog.isShowing()) {
			selectPlaylistDialog.dismiss();
		}
		Dialog dialog = selectDialog;
		if (dialog != null && dialog.isShowing()) {
			selectDialog.dismiss();
		}
	}

	/**
	 * Shows a full-size multiple-choice list of songList with a Select All row on top; the title
	 * and OK label depend on SongList.listType. OK goes to PlayListActionClickListener, cancel to
	 * PlayListClearListener and dismiss to SelectAllTrimDismissListener.
	 */
	final void showSelectDialog() {
		if (lang) {
			Log.i(TAG, "Select_Dialog()");
		}
		selectDialog = new AlertDialog.Builder(this).create();
		selectDialog.show();
		selectDialog.setContentView(R.layout.select_dialog);
		int[] point = UiResources.screenOriginOffset;
		// As with the other full-size dialogs, a positive vertical offset moves the window down;
		// otherwise the window sits at the bottom.
		if (point[1] > 0) {
			WindowManager.LayoutParams attributes = selectDialog.getWindow().getAttributes();
			attributes.y += point[1];
			selectDialog.getWindow().setAttributes(attributes);
		} else {
			selectDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		// Pushes DIALOG_SELECT and clears allSelected for the new list.
		mStack[++mDepth] = DIALOG_SELECT;
		allSelected = false;
		View dialogLayout = (LinearLayout) selectDialog.findViewById(R.id.select_dialog);
		View titleArea = (LinearLayout) selectDialog.findViewById(R.id.title_area);
		TextView title = (TextView) selectDialog.findViewById(R.id.title);
		View bottomArea = (RelativeLayout) selectDialog.findViewById(R.id.bottom_area);
		Button okButton = (Button) selectDialog.findViewById(R.id.bt_ok);
		ListView selectList = (ListView) selectDialog.findViewById(R.id.select_list);
		double[] sharedValues = UiResources.sharedSettings;
		// Type 4 deletes playlists and type 5 deletes playlist tracks, both with a delete button;
		// every other type adds the chosen songs to a playlist.
		int listType = SongList.listType;
		if (listType == 4) {
			title.setText(UiResources.deletePlaylistLabels[(int) sharedValues[1]]);
			okButton.setText(UiResources.deleteLabels[(int) sharedValues[1]]);
		} else if (listType == 5) {
			title.setText(UiResources.deleteSongLabels[(int) sharedValues[1]]);
			okButton.setText(UiResources.deleteLabels[(int) sharedValues[1]]);
		} else {
			title.setText(UiResources.addToPlaylistLabels[(int) sharedValues[1]]);
			okButton.setText(UiResources.okLabels[(int) sharedValues[1]]);
		}
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		title.setTextColor(UiResources.paleBlueColor);
		title.setTypeface(typeface);
		// Select All is inserted only for a non-empty list whose first row is not already Select
		// All, so reopening the dialog on the same list does not add a second one; an empty list
		// stays empty.
		if (songList.size() > 0 && !songList.get(0).equals("Select All")) {
			songList.add(0, "Select All");
		}
		// Flags are sized after the insert, so 3 songs give 4 flags and flag i matches row i, with
		// row 0 being Select All.
		selected = new boolean[songList.size()];
		loopIndex = 0;
		while (loopIndex < selected.length) {
			selected[loopIndex] = false;
			loopIndex++;
		}
		// checkedRowCount starts at zero for the new list.
		checkedRowCount = 0;
		selectList.setAdapter(selectAdapter = new CheckListAdapter(this, this, R.layout.select_item, songList));
		selectList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		selectList.setOnItemClickListener(new SelectDialogItemClickListener(this));
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		int textColor = UiResources.paleBlueColor;
		okButton.setTextColor(textColor);
		okButton.setOnClickListener(new PlayListActionClickListener(this));
		Button cancelButton = (Button) selectDialog.findViewById(R.id.bt_cancel);
		cancelButton.setText(UiResources.cancelLabels[(int) sharedValues[1]]);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		cancelButton.setTextColor(textColor);
		cancelButton.setOnClickListener(new PlayListClearListener(this));
		selectDialog.setOnDismissListener(new SelectAllTrimDismissListener(this));
		dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 1665.0)));
		dialogLayout.setBackgroundResource(R.drawable.popup_background);
		titleArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 180.0)));
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int) (sharedValues[0] * 60.0), (int) (sharedValues[0] * 60.0), 0, 0);
		title.setLayoutParams(titleParams);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		selectList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (sharedValues[0] * 1305.0)));
		bottomArea.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (sharedValues[0] * 180.0)));
		// OK and cancel each take half of the 1020-pixel width.
		okButton.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 510.0), (int) (sharedValues[0] * 180.0)));
		cancelButton.setLayoutParams(new LinearLayout.LayoutParams((int) (510.0 * sharedValues[0]), (int) (sharedValues[0] * 180.0)));
	}

	/**
	 * Shows the playlist picker over playlistAdapter, which reads SongList.playlistNames; item
	 * clicks go to PlaylistPickItemClickListener, and cancel and dismiss go to their own
	 * listeners.
	 */
	final void showSelectPlaylistDialog() {
		if (lang) {
			Log.i(TAG, "Select_Playlist_Dialog()");
		}
		selectPlaylistDialog = new AlertDialog.Builder(this).create();
		selectPlaylistDialog.show();
		selectPlaylistDialog.setContentView(R.layout.select_playlist);
		int[] point = UiResources.screenOriginOffset;
		if (point[1] > 0) {
			WindowManager.LayoutParams attributes = selectPlaylistDialog.getWindow().getAttributes();
			attributes.y += point[1];
			selectPlaylistDialog.getWindow().setAttributes(attributes);
		} else {
			selectPlaylistDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		// Pushes DIALOG_SELECT_PL so a configuration change dismisses and rebuilds the picker.
		mStack[++mDepth] = DIALOG_SELECT_PL;
		View dialogLayout = (LinearLayout) selectPlaylistDialog.findViewById(R.id.select_playlist_dialog);
		View titleArea = (LinearLayout) selectPlaylistDialog.findViewById(R.id.title_area);
		TextView title = (TextView) selectPlaylistDialog.findViewById(R.id.title);
		double[] sharedValues = UiResources.sharedSettings;
		title.setText(UiResources.selectPlaylistLabels[(int) sharedValues[1]]);
		int textColor = UiResources.paleBlueColor;
		title.setTextColor(textColor);
		title.setTypeface(typeface);
		playlist_listView = (ListView) selectPlaylistDialog.findViewById(R.id.select_playlist);
		// the first row of the playlist names is the entry for a new playlist
		if (SongList.playlistNames.size() == 0
				|| !((String) SongList.playlistNames.get(0)).equals(UiResources.addPlaylistLabels[(int) sharedValues[1]])) {
			// The label is added to playlistNames only, not to playlistIds; for example, names
			// Rock and Jazz become the label, Rock and Jazz while playlistIds keeps its two ids.
			SongList.playlistNames.add(0, UiResources.addPlaylistLabels[(int) sharedValues[1]]);
		}
		playlist_listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		playlist_listView.setAdapter(playlistAdapter);
		playlist_listView.setOnItemClickListener(new PlaylistPickItemClickListener(this));
		View bottomArea = (RelativeLayout) selectPlaylistDialog.findViewById(R.id.bottom_area);
		Button cancelButton = (Button) selectPlaylistDialog.findViewById(R.id.bt_cancel);
		cancelButton.setText(UiResources.cancelLabels[(int) sharedValues[1]]);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		cancelButton.setTextColor(textColor);
		cancelButton.setTypeface(typeface);
		cancelButton.setOnClickListener(new PlaylistPickCancelClickListener(this));
		selectPlaylistDialog.setOnDismissListener(new PlaylistPickDismissListener(this));
		dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 1665.0)));
		dialogLayout.setBackgroundResource(R.drawable.popup_background);
		titleArea.setLayoutParams(new LinearLayout.LayoutParams((int) (sharedValues[0] * 1020.0), (int) (sharedValues[0] * 180.0)));
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int) (sharedValues[0] * 60.0), (int) (sharedValues[0] * 60.0), 0, 0);
		title.setLayoutParams(titleParams);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (sharedValues[0] * 60.0));
		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (sharedValues[0] * 1305.0));
		playlist_listView.setLayoutParams(listParams);
		bottomArea.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Cancel spans the full 1020-pixel width, centred in the bottom area.
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams((int) (1020.0 * sharedValues[0]),
				(int) (sharedValues[0] * 180.0));
		cancelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		cancelButton.setLayoutParams(cancelParams);
		// NewPlaylistDialogTimer starts, with a 50 ms span, only when no playlists were loaded.
		if (SongList.playlistCount == 0) {
			new NewPlaylistDialogTimer(this, 50L, 50L).start();
		}
	}

	final void vibrateFeedback() {
		// Vibrates for 50 ms only when sharedSettings[2] is exactly 1.0.
		if (UiResources.sharedSettings[2] == 1.0) {
			// The vibrator service is fetched once in onCreate.
			vibrator.vibrate(50L);
		}
	}

	public void playlistSearch(String playlistId) {
		// Loads a playlist's members into songListPlay, songTitles, albumIds and the artist and
		// album save lists, one entry per row in each, so indices line up. A null id uses the
		// playlist at selected_index[0]. The playing lists are cleared and refilled only when
		// playType is 5.
		Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external",
				Long.valueOf(playlistId == null ? (String) SongList.playlistIds.get(selected_index[0]) : playlistId));
		if (lang) {
			Log.i(TAG, "test playlist_search()");
		}
		SongList.songListPlay.clear();
		SongList.songTitles.clear();
		SongList.artistListSave.clear();
		SongList.albumListSave.clear();
		SongList.albumIds.clear();
		if (SongList.playType == 5) {
			SongList.playingSongs.clear();
			SongList.folderTitles.clear();
		}
		// The track count is rebuilt from zero and ends equal to the number of member rows.
		SongList.playlistTrackCount = 0;
		String[] projection = {"playlist_id", "title", "_data", "audio_id", "play_order", "artist", "album"};
		Cursor cursor = MainControl.appContext.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int playlistIdColumn = cursor.getColumnIndex("playlist_id");
				int titleColumn = cursor.getColumnIndex("title");
				int dataColumn = cursor.getColumnIndex("_data");
				int audioIdColumn = cursor.getColumnIndex("audio_id");
				int playOrderColumn = cursor.getColumnIndex("play_order");
				int artistColumn = cursor.getColumnIndex("artist");
				int albumColumn = cursor.getColumnIndex("album");
				do {
					// getColumnIndex returns -1 for a column the cursor lacks; each field then
					// falls back to an empty string so the lists still get one entry per row.
					if (playlistIdColumn >= 0) {
						cursor.getString(playlistIdColumn);
					}
					String album = "";
					String title;
					if (titleColumn >= 0) {
						title = cursor.getString(titleColumn);
					} else {
						title = "";
					}
					String data;
					if (dataColumn >= 0) {
						data = cursor.getString(dataColumn);
					} else {
						data = "";
					}
					String audioId = audioIdColumn >= 0 ? cursor.getString(audioIdColumn) : "";
					if (playOrderColumn >= 0) {
						cursor.getString(playOrderColumn);
					}
					String artist = artistColumn >= 0 ? cursor.getString(artistColumn) : "";
					if (albumColumn >= 0) {
						album = cursor.getString(albumColumn);
					}
					// One append to each list per row, whatever columns were present, keeps the
					// five lists, and for playType 5 the playing lists, in step.
					SongList.songListPlay.add(title);
					SongList.songTitles.add(data);
					SongList.albumIds.add(audioId);
					SongList.artistListSave.add(artist);
					SongList.albumListSave.add(album);
					if (SongList.playType == 5) {
						SongList.playingSongs.add(title);
						SongList.folderTitles.add(data);
					}
					SongList.playlistTrackCount++;
				} while (cursor.moveToNext());
			}
			// With a null cursor the lists stay cleared and the count stays zero.
			cursor.close();
		}
	}

	void layout_album_art() {
		// Places the 400 x 400 art at (40, 160) in design pixels, scaled by sharedSettings[0], plus
		// screenOriginOffset. For example, scale 0.5 and screenOriginOffset (0, 100) give 200 x 200 at x 20, y
		// 180.
		double size = UiResources.sharedSettings[0];
		int x = (int) (40 * size) + UiResources.screenOriginOffset[0];
		int y = (int) (size * 160) + UiResources.screenOriginOffset[1];

		FrameLayout.LayoutParams album_params = new FrameLayout.LayoutParams((int) (size * 400),
				(int) (size * 400));
		album_params.setMargins(x, y, 0, 0);
		albumArt.setLayoutParams(album_params);
	}

	public void checkSelectDialogStatus() {
		// Pops the top dialog id; the depth never drops below 0. When the entry below the top is
		// the select dialog and it is still showing, it is dismissed and SelectDialogReopenTimer is started
		// with a 10 ms span.
		int depth = mDepth;
		// depth > 1 is needed because slot 0 never holds a dialog, so the entry under the top only
		// exists from depth 2 on.
		if (depth > 1 && mStack[depth - 1] == DIALOG_SELECT) {
			Dialog dialog = selectDialog;
			if (dialog != null && dialog.isShowing()) {
				selectDialog.dismiss();
				new SelectDialogReopenTimer(this, 10L, 10L).start();
			}
		}
		int currentDepth = mDepth;
		// The popped slot is zeroed, which matches no dialog id.
		if (currentDepth > 0) {
			mStack[currentDepth] = 0;
			mDepth = currentDepth - 1;
		}
	}

	// -----------------------------------------------------------------------------------
	//
	// MAIN ACTIVITY-RELATED METHODS
	//
	// -----------------------------------------------------------------------------------

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View view) {
		// A tab click handles no row, so the row marker is cleared first.
		playlist_position = -1;
		switch (view.getId()) {
			case R.id.album:
				if (lang) {
					Log.i(TAG, "onClick: R.id.album");
				}
				changeTabs(2);
				titleTxt.setText(UiResources.albumsLabels[(int) UiResources.sharedSettings[1]]);
				// The albums tab shows list type 6 with the add button hidden; no query runs,
				// since the adapter reads uniqueAlbums as already loaded.
				SongList.listType = 6;
				updateEmptyView(1);
				setListAdapter(albumAdapter);
				addBtn.setVisibility(View.GONE);
				break;
			case R.id.artist:
				if (lang) {
					Log.i(TAG, "onClick: R.id.artist");
				}
				changeTabs(1);
				titleTxt.setText(UiResources.artistsLabels[(int) UiResources.sharedSettings[1]]);
				// The artists tab shows list type 1 over uniqueArtists, also without the add
				// button.
				SongList.listType = 1;
				updateEmptyView(1);
				setListAdapter(artistAdapter);
				addBtn.setVisibility(View.GONE);
				break;
			case R.id.btn_add_to_playlist: {
				// The add button depends on the list shown: type 0 offers all titles, types 2 and
				// 10 artistSongs and type 7 albumSongs for adding to a playlist; type 4 offers
				// playlists and type 5 the open playlist's tracks for deletion; other types do
				// nothing.
				int listType = SongList.listType;
				if (listType == 0) {
					songList = SongList.titles;
					showSelectDialog();
				} else if (listType == 2 || listType == 10) {
					songList = SongList.artistSongs;
					showSelectDialog();
				} else if (listType == 7) {
					songList = SongList.albumSongs;
					showSelectDialog();
				} else if (listType == 4) {
					showDeleteDialog(0);
				} else if (listType == 5) {
					showDeleteDialog(1);
				} else if (lang) {
					Log.i(TAG, "btn hidden, listtype: " + SongList.listType);
				}
				break;
			}
			case R.id.play_list:
				if (lang) {
					Log.i(TAG, "onClick: R.id.play_list");
				}
				changeTabs(3);
				titleTxt.setText(UiResources.playlistsLabels[(int) UiResources.sharedSettings[1]]);
				SongList.listType = 4;
				// Type 4 passes the real number of names so an empty playlist tab shows its
				// message; the add button becomes a delete button.
				updateEmptyView(SongList.playlistNames.size());
				setListAdapter(playlistAdapter);
				addBtn.setBackgroundResource(R.drawable.btn_delete);
				addBtn.setVisibility(View.VISIBLE);
				break;
			case R.id.total:
				if (lang) {
					Log.i(TAG, "onClick: R.id.total");
				}
				changeTabs(0);
				titleTxt.setText(UiResources.songsLabels[(int) UiResources.sharedSettings[1]]);
				SongList.listType = 0;
				// albumIds is reloaded so that it matches the full song list again.
				SongList.albumIds = getSongIds("title", null);
				updateEmptyView(1);
				setListAdapter(songAdapter);
				addBtn.setBackgroundResource(R.drawable.btn_add_to_playlist);
				addBtn.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// Feedback runs after every click, including ids not handled above.
		vibrateFeedback();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Relays the activity for the new configuration, then rebuilds only the dialog whose id is
		// on top of mStack; dialogs under it are left as they are.
		current_orientation = 0;
		// Swaps the x and y of screenOriginOffset when swapOriginPending is set; both onCreate and this method reset
		// swapOriginPending to 0.
		if (swapOriginPending != 0) {
			int[] point = UiResources.screenOriginOffset;
			int x = point[0];
			point[0] = point[1];
			point[1] = x;
			swapOriginPending = 0;
		}

		first = false;

		layout_activity();

		if (mDepth > 0) {

			switch (mStack[mDepth]) {
				// A showing new playlist dialog is closed and shown again at once so it is laid
				// out with the new sizes.
				case DIALOG_NEWPLAYLIST:
					if (newPlaylistDialog != null) {
						if (newPlaylistDialog.isShowing()) {
							newPlaylistDialog.dismiss();
							showNewPlaylistDialog();
						}
					}
					break;

				case DIALOG_SELECT:
					if (selectDialog != null) {
						if (selectDialog.isShowing()) {
							// The select dialog is not rebuilt here: select is set false, the
							// dialog dismissed, and PlayListTimeoutTimer started with a 50 ms
							// span.
							select = false;
							selectDialog.dismiss();
							new PlayListTimeoutTimer(this, 50L, 50L).start();
						}
					}
					break;

				case DIALOG_SELECT_PL:
					if (selectPlaylistDialog != null) {
						if (selectPlaylistDialog.isShowing()) {
							selectPlaylistDialog.dismiss();
							showSelectPlaylistDialog();
						}
					}
					break;

				case DIALOG_MOVE:
					if (moveDialog != null) {
						if (moveDialog.isShowing()) {
							// select = false makes showMoveDialog keep the current pendingTitles
							// instead of copying playlistNames again.
							select = false;
							moveDialog.dismiss();
							showMoveDialog();
						}
					}
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.play_list);
		current_orientation = 0;
		swapOriginPending = 0;
		// The album art view is made in code, hidden, and added over the layout at 400 design
		// pixels square before layout_album_art positions it.
		albumArt = new ImageView(this);
		albumArt.setVisibility(View.GONE);
		albumArt.setImageResource(R.drawable.no_album_art);
		getLayoutInflater();
		double[] sharedValues = UiResources.sharedSettings;
		addContentView(albumArt, new FrameLayout.LayoutParams((int) (sharedValues[0] * 400.0), (int) (sharedValues[0] * 400.0)));
		layout_album_art();
		// appContext is set before SongList and the adapters are built with this activity.
		appContext = this;
		lt = new SongList(this);
		resultIntent = new Intent();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		typeface = Typeface.createFromAsset(getAssets(), "fonts/droidsans.ttf");
		// Each adapter wraps one of SongList's static lists, which the query and click code fills
		// in place.
		songAdapter = new SongItemAdapter(this, this, R.layout.song_item, SongList.titles);
		artistAdapter = new PlayListAdapter(this, this, R.layout.play_song_item, SongList.uniqueArtists);
		artistSongAdapter = new SongItemAdapter(this, this, R.layout.song_item, SongList.artistSongs);
		albumAdapter = new PlayListAdapter(this, this, R.layout.play_song_item, SongList.uniqueAlbums);
		albumSongAdapter = new SongItemAdapter(this, this, R.layout.song_item, SongList.albumSongs);
		albumListAdapter = new PlayListAdapter(this, this, R.layout.play_song_item, SongList.artistAlbumNames);
		playlistAdapter = new PlayListAdapter(this, this, R.layout.play_song_item, SongList.playlistNames);
		playlistTrackAdapter = new SongItemAdapter(this, this, R.layout.song_item, SongList.songListPlay);
		msgHandler = new FinishHandler(this);
		titleTxt = (TextView) findViewById(R.id.title);
		titleTxt.setText(UiResources.songsLabels[(int) sharedValues[1]]);
		titleTxt.setTypeface(typeface);
		addBtn = (Button) findViewById(R.id.btn_add_to_playlist);
		addBtn.setOnClickListener(this);
		listView = (ListView) findViewById(android.R.id.list);
		totalImg = (ImageView) findViewById(R.id.total_icon);
		totalImg.setBackgroundResource(R.drawable.popup_tab_songs);
		albumImg = (ImageView) findViewById(R.id.album_icon);
		albumImg.setBackgroundResource(R.drawable.popup_tab_albums);
		artistImg = (ImageView) findViewById(R.id.artist_icon);
		artistImg.setBackgroundResource(R.drawable.popup_tab_artists);
		playListImg = (ImageView) findViewById(R.id.play_list_icon);
		playListImg.setBackgroundResource(R.drawable.popup_tab_playlists);
		songsTxt = (TextView) findViewById(R.id.text_songs);
		songsTxt.setText(UiResources.songsPlainLabels[(int) sharedValues[1]]);
		songsTxt.setTextColor(UiResources.orangeColor);
		songsTxt.setTypeface(typeface);
		artistsTxt = (TextView) findViewById(R.id.text_artist);
		artistsTxt.setText(UiResources.artistsPlainLabels[(int) sharedValues[1]]);
		int unselectedColor = UiResources.steelBlueGrayAlt4Color;
		artistsTxt.setTextColor(unselectedColor);
		artistsTxt.setTypeface(typeface);
		albumsTxt = (TextView) findViewById(R.id.text_albums);
		albumsTxt.setText(UiResources.albumsPlainLabels[(int) sharedValues[1]]);
		albumsTxt.setTextColor(unselectedColor);
		albumsTxt.setTypeface(typeface);
		playlistsTxt = (TextView) findViewById(R.id.text_playlists);
		playlistsTxt.setText(UiResources.playlistsPlainLabels[(int) sharedValues[1]]);
		playlistsTxt.setTextColor(unselectedColor);
		playlistsTxt.setTypeface(typeface);
		totalBtn = (Button) findViewById(R.id.total);
		totalBtn.setOnClickListener(this);
		albumBtn = (Button) findViewById(R.id.album);
		albumBtn.setOnClickListener(this);
		artistBtn = (Button) findViewById(R.id.artist);
		artistBtn.setOnClickListener(this);
		playListBtn = (Button) findViewById(R.id.play_list);
		playListBtn.setOnClickListener(this);
		if (lang) {
			Log.i(TAG, "load list type: " + saved_list_type);
		}
		if (lang) {
			Log.i(TAG, "load ArtistName: " + artist_name + ", AlbumName: " + album_name);
		}
		// fall back to the song list when the saved artist or album is missing
		int savedType = saved_list_type;
		// Types 6 and 7 need an album name, and types 2 and 10 need both an artist and an album
		// name; otherwise the song list is opened, so type 7 with an empty album name becomes 0.
		// These checks read artist_name and album_name as they stand before the saved names are
		// copied in below.
		if (savedType != 6 && savedType != 7) {
			if (savedType == 10 || savedType == 2) {
				String artist = artist_name;
				if (artist != null && !artist.isEmpty()) {
					String album = album_name;
					if (album == null || album.isEmpty()) {
						saved_list_type = 0;
					}
				} else {
					saved_list_type = 0;
				}
			}
		} else {
			String album = album_name;
			if (album == null || album.isEmpty()) {
				saved_list_type = 0;
			}
		}
		if (lang) {
			Log.i(TAG, "Saved list type: " + saved_list_type);
		}
		if (lang) {
			Log.i(TAG, "SavedPlayListName: " + savedPlaylistName);
		}
		// The saved names are copied into the current ones after the check, and loadPlaylists runs
		// before the switch so case 5 can look up CURRENT_PLAYLIST among the names.
		SongList.listType = saved_list_type;
		album_name = savedAlbumName;
		artist_name = savedArtistName;
		CURRENT_PLAYLIST = savedPlaylistName;
		loadPlaylists();
		int listType = SongList.listType;
		// The add button is an add button for types 0, 2, 7 and 10, a delete button for 4 and 5,
		// and hidden otherwise.
		if (listType != 0 && listType != 2 && listType != 7 && listType != 10) {
			if (listType != 4 && listType != 5) {
				addBtn.setVisibility(View.GONE);
			} else {
				addBtn.setBackgroundResource(R.drawable.btn_delete);
				addBtn.setVisibility(View.VISIBLE);
			}
		} else {
			addBtn.setBackgroundResource(R.drawable.btn_add_to_playlist);
			addBtn.setVisibility(View.VISIBLE);
		}
		layout_activity();
		if (lang) {
			Log.i(TAG, "Create Playlist - type: " + SongList.listType);
		}
		// Reopens the saved view; each case sets the tab, title and list type, most set an
		// adapter, and some refill the SongList lists first.
		switch (SongList.listType) {
			case 0:
				changeTabs(0);
				titleTxt.setText(UiResources.songsLabels[(int) sharedValues[1]]);
				SongList.listType = 0;
				updateEmptyView(1);
				setListAdapter(songAdapter);
				break;
			case 1:
				changeTabs(1);
				titleTxt.setText(UiResources.artistsLabels[(int) sharedValues[1]]);
				SongList.listType = 1;
				updateEmptyView(1);
				setListAdapter(artistAdapter);
				break;
			case 2:
				changeTabs(1);
				titleTxt.setText(artist_name);
				SongList.listType = 2;
				updateEmptyView(1);
				// The artist's songs are rebuilt from the library lists by matching artist names,
				// then getSongIds refreshes albumIds and, for a non-null name, albumPaths for that
				// artist.
				for (int i = 0; i < SongList.artistTrackCount; i++) {
					SongList.artistSongs.remove(0);
				}
				SongList.artistTrackCount = 0;
				SongList.artistPaths.clear();
				SongList.artistSongs.clear();
				// Rebuilds the artist's songs from the total lists; SongList.songCount bounds the
				// index into artists, paths and titles.
				for (int i = 0; i < SongList.songCount; i++) {
					if (artist_name.equals(SongList.artists.get(i))) {
						SongList.artistPaths.add((String) SongList.paths.get(i));
						SongList.artistSongs.add((String) SongList.titles.get(i));
						SongList.artistTrackCount++;
					}
				}
				SongList.albumIds = getSongIds("artist", artist_name);
				setListAdapter(artistSongAdapter);
				break;
			case 4:
			case 5:
				changeTabs(3);
				// Type 5 reopens the playlist only if its saved name is still among the loaded
				// playlist names; otherwise it falls back to the playlist list, type 4.
				if (SongList.listType == 5) {
					int i = 0;
					boolean valid;
					while (true) {
						if (i >= SongList.playlistNames.size()) {
							valid = false;
							break;
						}
						if (CURRENT_PLAYLIST.equals(SongList.playlistNames.get(i))) {
							valid = true;
							break;
						}
						i++;
					}
					if (lang) {
						Log.i(TAG, "Is the PlayListName Valid? " + valid);
					}
					if (valid) {
						titleTxt.setText(CURRENT_PLAYLIST);
						SongList.listType = 5;
						// The tracks in songListPlay come from earlier loading, such as
						// playlistSearch or removeFromPlaylist, so the adapter is told its list
						// may have changed.
						playlistTrackAdapter.notifyDataSetChanged();
						for (int j = 0; j < SongList.songListPlay.size(); j++) {
							// These two logs run whether or not lang is set.
							Log.w(TAG, "song list play, i: " + j + ", " + (String) SongList.songListPlay.get(j));
							Log.w(TAG, "path list play, i: " + j + ", " + (String) SongList.songTitles.get(j));
						}
						setListAdapter(playlistTrackAdapter);
						updateEmptyView(SongList.songListPlay.size());
						break;
					}
					titleTxt.setText(UiResources.playlistsLabels[(int) UiResources.sharedSettings[1]]);
					SongList.listType = 4;
					setListAdapter(playlistAdapter);
					updateEmptyView(SongList.playlistNames.size());
					break;
				}
				titleTxt.setText(UiResources.playlistsLabels[(int) sharedValues[1]]);
				SongList.listType = 4;
				setListAdapter(playlistAdapter);
				updateEmptyView(SongList.playlistNames.size());
				break;
			case 6:
			case 7: {
				changeTabs(2);
				// Both album types open the album's songs as type 7; only a saved type 7 shows the
				// album name as the title.
				if (SongList.listType == 7) {
					titleTxt.setText(album_name);
				} else {
					titleTxt.setText(UiResources.albumsLabels[(int) sharedValues[1]]);
				}
				SongList.listType = 7;
				updateEmptyView(1);
				if (lang) {
					Log.i(TAG, "AlbumName: " + album_name);
				}
				// Only the side effects are used here: albumPaths, albumSongs and the album search
				// lists are refilled, and albumIds is not replaced.
				getSongIds("album", album_name);
				setListAdapter(albumSongAdapter);
				break;
			}
			// Type 8 shows the artist list under the albums tab.
			case 8:
				changeTabs(2);
				titleTxt.setText(UiResources.albumsLabels[(int) sharedValues[1]]);
				updateEmptyView(1);
				SongList.listType = 8;
				setListAdapter(artistAdapter);
				break;
			// Type 9 sets the tab and title but no adapter.
			case 9:
				changeTabs(2);
				titleTxt.setText(UiResources.albumsLabels[(int) sharedValues[1]]);
				updateEmptyView(1);
				SongList.listType = 9;
				break;
			case 10: {
				changeTabs(1);
				titleTxt.setText(album_name);
				updateEmptyView(1);
				// Type 10 reloads the artist's albums and then the chosen album's songs into
				// albumSongs.
				loadArtistAlbums(artist_name);
				getArtistAlbumSongIds("artist", artist_name, album_name);
				setListAdapter(albumSongAdapter);
				break;
			}
			default:
				break;
		}
		// Scrolls so the last chosen row sits at the top of the list.
		listView.setSelectionFromTop(SongList.selectedIndex, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves up one level of the list types: 1, 4, 6 and 8 go to the songs list (0), 2 and
		// 9 to artists (1), 5 to playlists (4), 7 to albums (6) and 10 to the artist's albums (9).
		// These cases return false without passing the key to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The empty message is hidden before any view change.
			updateEmptyView(1);
			if (lang) {
				Log.i(TAG, "onKeyDown: " + SongList.listType);
			}
			playlist_position = -1;
			switch (SongList.listType) {
				case 0: {
					// restore the list that was shown before
					SongList.listType = saved_list_type;
					album_name = savedAlbumName;
					artist_name = savedArtistName;
					CURRENT_PLAYLIST = savedPlaylistName;
					// Type 7 restores the album search lists, types 2 and 10 the artist search
					// lists, and type 5 the playlist save lists and tracks; the list type changes
					// but the adapter and title are not switched, and each path breaks out to
					// super.onKeyDown.
					int savedType = saved_list_type;
					if (savedType == 7) {
						SongList.albumSearchArtists.clear();
						SongList.albumSearchArtists.addAll(savedNames);
						SongList.albumSearchAlbums.clear();
						SongList.albumSearchAlbums.addAll(savedIds);
						break;
					}
					if (savedType != 2 && savedType != 10) {
						if (savedType == 5) {
							SongList.artistListSave.clear();
							SongList.artistListSave.addAll(savedNames);
							SongList.albumListSave.clear();
							SongList.albumListSave.addAll(savedIds);
							SongList.songListPlay.clear();
							SongList.songListPlay.addAll(savedSongs);
							SongList.songTitles.clear();
							SongList.songTitles.addAll(savedPaths);
						}
						break;
					}
					SongList.artistSearchArtists.clear();
					SongList.artistSearchArtists.addAll(savedNames);
					SongList.artistSearchAlbums.clear();
					SongList.artistSearchAlbums.addAll(savedIds);
					break;
				}
				case 1:
				case 4:
				case 6:
				case 8:
					SongList.listType = 0;
					changeTabs(0);
					titleTxt.setText(UiResources.songsLabels[(int) UiResources.sharedSettings[1]]);
					SongList.albumIds = getSongIds("title", null);
					setListAdapter(songAdapter);
					addBtn.setBackgroundResource(R.drawable.btn_add_to_playlist);
					addBtn.setVisibility(View.VISIBLE);
					return false;
				case 2:
					SongList.listType = 1;
					titleTxt.setText(UiResources.artistsLabels[(int) UiResources.sharedSettings[1]]);
					setListAdapter(artistAdapter);
					addBtn.setVisibility(View.GONE);
					return false;
				case 5:
					SongList.listType = 4;
					titleTxt.setText(UiResources.playlistsLabels[(int) UiResources.sharedSettings[1]]);
					setListAdapter(playlistAdapter);
					addBtn.setBackgroundResource(R.drawable.btn_delete);
					addBtn.setVisibility(View.VISIBLE);
					return false;
				case 7: {
					SongList.listType = 6;
					// Leaving an album's songs cancels the timer and hides the album art.
					CountDownTimer timer = mTimer;
					if (timer != null) {
						timer.cancel();
						mTimer = null;
					}
					albumArt.setVisibility(View.GONE);
					if (lang) {
						Log.i(TAG, "Album Name: " + album_name);
					}
					titleTxt.setText(UiResources.albumsLabels[(int) UiResources.sharedSettings[1]]);
					setListAdapter(albumAdapter);
					addBtn.setVisibility(View.GONE);
					return false;
				}
				case 9:
					SongList.listType = 1;
					titleTxt.setText(UiResources.artistsLabels[(int) UiResources.sharedSettings[1]]);
					setListAdapter(artistAdapter);
					return false;
				case 10: {
					SongList.listType = 9;
					CountDownTimer timer = mTimer;
					if (timer != null) {
						timer.cancel();
						mTimer = null;
					}
					albumArt.setVisibility(View.GONE);
					if (lang) {
						Log.i(TAG, "Artist Name: " + artist_name);
					}
					titleTxt.setText(artist_name);
					// Type 10 goes back to the artist's album list, titled with the artist name.
					setListAdapter(albumListAdapter);
					addBtn.setVisibility(View.GONE);
					return false;
				}
				default:
					break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		if (lang) {
			Log.i(TAG, "onListItemClick, lt.ListType: " + SongList.listType + ", position: " + position);
		}
		int listType = SongList.listType;
		int i = 0;
		switch (listType) {
			// Type 0 plays from the full song list: the chosen row's path goes back in
			// resultIntent and the activity finishes. The lines after finish() still run, since
			// finish returns normally.
			case 0: {
				SongList.playType = 0;
				saved_list_type = 0;
				SongList.selectedIndex = position;
				playlist_position = position;
				resultIntent.putExtra(extraKey, (String) SongList.paths.get(SongList.selectedIndex));
				setResult(RESULT_OK, resultIntent);
				SongList.state = 1;
				finish();
				playlist_position = -1;
				break;
			}
			// Choosing an artist opens that artist's albums as type 9.
			case 1: {
				String artist = artist_name = (String) SongList.uniqueArtists.get(position);
				titleTxt.setText(artist);
				SongList.listType = 9;
				updateEmptyView(1);
				SongList.artistAlbumNames.clear();
				SongList.artistAlbumIds.clear();
				new ArrayList<String>().clear();
				if (lang) {
					Log.i(TAG, "SelectedArtist: " + artist_name);
				}
				loadArtistAlbums(artist_name);
				setListAdapter(albumListAdapter);
				playlist_position = -1;
				break;
			}
			// Type 2 plays from the artist's songs: the playing lists are filled from artistSongs
			// and artistPaths, and the view and its search lists are saved for the next onCreate.
			case 2: {
				SongList.selectedIndex = position;
				playlist_position = position;
				SongList.playType = 2;
				SongList.playingSongs.clear();
				SongList.folderTitles.clear();
				SongList.playingSongs.addAll(SongList.artistSongs);
				SongList.folderTitles.addAll(SongList.artistPaths);
				resultIntent.putExtra(extraKey, (String) SongList.artistPaths.get(SongList.selectedIndex));
				setResult(RESULT_OK, resultIntent);
				SongList.state = 2;
				saved_list_type = 2;
				savedArtistName = artist_name;
				savedAlbumName = album_name;
				savedNames.clear();
				savedNames.addAll(SongList.artistSearchArtists);
				savedIds.clear();
				savedIds.addAll(SongList.artistSearchAlbums);
				finish();
				playlist_position = -1;
				break;
			}
			// Choosing a playlist loads its members with playlistSearch(null), which reads
			// selected_index[0], so that index is set first.
			case 4: {
				SongList.savedText = (String) SongList.playlistIds.get(position);
				selected_index[0] = position;
				playlist_position = position;
				SongList.listType = 5;
				playlistSearch(null);
				if (lang) {
					Log.i(TAG, "selected playlist id: " + SongList.savedText);
				}
				if (lang) {
					Log.i(TAG, "lt.artist_list_save.size(): " + SongList.artistListSave.size());
				}
				if (lang) {
					Log.i(TAG, "lt.album_list_total.size(): " + SongList.albumListTotal.size());
				}
				// The flags are indexed by library row below and by playlist row after, so they
				// must cover both.
				SongList.selectedFlags = new boolean[Math.max(SongList.paths.size(), SongList.songTitles.size())];
				// Only the first paths.size() flags are set here; Java fills a new boolean array
				// with false, so the rest start false anyway.
				for (int j = 0; j < SongList.paths.size(); j++) {
					SongList.selectedFlags[j] = false;
				}
				// mark playlist entries whose file is not in the song list
				SongList.selectedCount = 0;
				// For example, a playlist of 3 entries whose second path is missing from
				// paths ends with selectedFlags = false, true, false and selectedCount = 1. The
				// match is exact string equality.
				for (int j = 0; j < SongList.songTitles.size(); j++) {
					SongList.found = false;
					for (int k = 0; k < SongList.paths.size(); k++) {
						if (((String) SongList.songTitles.get(j)).equals(SongList.paths.get(k))) {
							SongList.found = true;
							SongList.selectedFlags[j] = false;
							break;
						}
						if (SongList.found) {
							break;
						}
					}
					if (!SongList.found) {
						SongList.selectedFlags[j] = true;
						SongList.selectedCount++;
					}
				}
				updateEmptyView(SongList.songListPlay.size());
				// CURRENT_PLAYLIST takes the name at the same row as the id read from playlistIds.
				String playlistName = CURRENT_PLAYLIST = (String) SongList.playlistNames.get(position);
				titleTxt.setText(playlistName);
				setListAdapter(playlistTrackAdapter);
				SongList.lastListPosition = position;
				addBtn.setBackgroundResource(R.drawable.btn_delete);
				addBtn.setVisibility(View.VISIBLE);
				playlist_position = -1;
				break;
			}
			// Type 5 plays from the open playlist and saves its name, id, artist and album lists,
			// titles and paths so onCreate and back can rebuild it.
			case 5: {
				selected_index[1] = position;
				SongList.playType = 5;
				SongList.selectedIndex = position;
				playlist_position = position;
				SongList.playingSongs.clear();
				SongList.folderTitles.clear();
				SongList.playingSongs.addAll(SongList.songListPlay);
				SongList.folderTitles.addAll(SongList.songTitles);
				if (lang) {
					Log.i(TAG, "lt.artist_list_save.size(): " + SongList.artistListSave.size());
				}
				if (lang) {
					Log.i(TAG, "lt.album_list_total.size(): " + SongList.albumListTotal.size());
				}
				resultIntent.putExtra(extraKey, (String) SongList.songTitles.get(position));
				setResult(RESULT_OK, resultIntent);
				SongList.state = 4;
				saved_list_type = 5;
				savedPlaylistName = CURRENT_PLAYLIST;
				savedPlaylistId = SongList.savedText;
				savedNames.clear();
				savedNames.addAll(SongList.artistListSave);
				savedIds.clear();
				savedIds.addAll(SongList.albumListSave);
				savedSongs.clear();
				savedSongs.addAll(SongList.songListPlay);
				savedPaths.clear();
				savedPaths.addAll(SongList.songTitles);
				finish();
				playlist_position = -1;
				break;
			}
			case 6:
				// Choosing an album opens its songs as type 7; getSongIds fills albumPaths and
				// albumSongs in track order and returns the ids.
				album_name = (String) SongList.uniqueAlbums.get(position);
				SongList.albumTrackCount = 0;
				SongList.albumPaths.clear();
				SongList.albumSongs.clear();
				if (lang) {
					Log.i(TAG, "AlbumName: " + album_name + ", lt.count: " + SongList.songCount);
				}
				titleTxt.setText(album_name);
				SongList.albumIds = getSongIds("album", album_name);
				setListAdapter(albumSongAdapter);
				SongList.listType = 7;
				SongList.lastListPosition = position;
				playlist_position = position;
				addBtn.setBackgroundResource(R.drawable.btn_add_to_playlist);
				addBtn.setVisibility(View.VISIBLE);
				playlist_position = -1;
				break;
			case 7: {
				SongList.playType = 7;
				SongList.selectedIndex = position;
				playlist_position = position;
				SongList.playingSongs.clear();
				SongList.folderTitles.clear();
				SongList.albumTrackCount = 0;
				if (lang) {
					Log.i(TAG, "AlbumName: " + album_name + ", lt.count: " + SongList.songCount);
				}
				CountDownTimer timer = mTimer;
				if (timer != null) {
					timer.cancel();
					mTimer = null;
				}
				albumArt.setVisibility(View.GONE);
				// albumTrackCount counts every song in albums with this album name, whatever its
				// artist.
				for (; i < SongList.songCount; i++) {
					if (album_name.equals(SongList.albums.get(i))) {
						SongList.albumTrackCount++;
					}
				}
				// Playback uses the album list as shown, so selectedIndex indexes albumPaths and
				// folderTitles alike.
				SongList.playingSongs.addAll(SongList.albumSongs);
				SongList.folderTitles.addAll(SongList.albumPaths);
				resultIntent.putExtra(extraKey, (String) SongList.albumPaths.get(SongList.selectedIndex));
				setResult(RESULT_OK, resultIntent);
				SongList.state = 2;
				saved_list_type = 7;
				savedAlbumName = album_name;
				savedArtistName = artist_name;
				savedNames.clear();
				savedNames.addAll(SongList.albumSearchArtists);
				savedIds.clear();
				savedIds.addAll(SongList.albumSearchAlbums);
				savedSongs.clear();
				savedSongs.addAll(SongList.playingSongs);
				savedPaths.clear();
				savedPaths.addAll(SongList.folderTitles);
				finish();
				playlist_position = -1;
				break;
			}
			// Type 8 builds the chosen artist's album list from sortedRows instead of a new query,
			// then shows it as type 9.
			case 8: {
				String artist = artist_name = (String) SongList.uniqueArtists.get(position);
				playlist_position = position;
				titleTxt.setText(artist);
				SongList.listType = 9;
				updateEmptyView(1);
				SongList.artistAlbumNames.clear();
				SongList.artistAlbumIds.clear();
				List<String> albums = new ArrayList<String>();
				albums.clear();
				if (lang) {
					Log.i(TAG, "SelectedArtist: " + artist_name);
				}
				// Only the first SongList.songCount rows of sortedRows are read.
				for (int j = 0; j < SongList.songCount; j++) {
					// The sortedRows fields used are [2] artist, [3] album and [5] album id.
					String item = ((String) SongList.sortedRows.get(j)).toString();
					String itemArtist = item.split("/===/")[2];
					String album = item.split("/===/")[3];
					String albumId = item.split("/===/")[5];
					if (artist_name.equals(itemArtist)) {
						int k = 0;
						while (true) {
							// An album is added the first time its name is seen for the artist,
							// keeping that row's album id; later rows with the same name are
							// skipped.
							if (k >= albums.size()) {
								albums.add(album + "/===/" + albumId);
								break;
							}
							if (albums.get(k).split("/===/")[0].equals(album)) {
								break;
							}
							k++;
						}
					}
				}
				// Sorting the joined strings orders the albums by name, case-sensitively, before
				// they are split back into names and ids.
				Collections.sort(albums);
				for (int j = 0; j < albums.size(); j++) {
					SongList.artistAlbumNames.add(albums.get(j).split("/===/")[0]);
					SongList.artistAlbumIds.add(albums.get(j).split("/===/")[1]);
				}
				setListAdapter(albumListAdapter);
				playlist_position = -1;
				break;
			}
			case 9: {
				// Choosing an album of the artist loads only that artist's songs of it, as type
				// 10.
				album_name = (String) SongList.artistAlbumNames.get(position);
				String albumId = (String) SongList.artistAlbumIds.get(position);
				titleTxt.setText(album_name);
				updateEmptyView(1);
				SongList.lastListPosition = position;
				playlist_position = position;
				SongList.albumTrackCount = 0;
				SongList.albumPaths.clear();
				SongList.albumSongs.clear();
				if (lang) {
					Log.i(TAG, "AlbumName: " + album_name + ", lt.count: " + SongList.songCount);
				}
				SongList.albumIds = getArtistAlbumSongIds("artist", artist_name, album_name);
				setListAdapter(artistSongAdapter);
				SongList.listType = 10;
				addBtn.setBackgroundResource(R.drawable.btn_add_to_playlist);
				addBtn.setVisibility(View.VISIBLE);
				playlist_position = -1;
				break;
			}
			// Type 10 plays from the artist's album: albumSongs and albumPaths become the playing
			// lists, and the artist search lists, songs and paths are saved.
			case 10: {
				SongList.playType = 10;
				SongList.selectedIndex = position;
				playlist_position = position;
				SongList.playingSongs.clear();
				SongList.folderTitles.clear();
				SongList.albumTrackCount = 0;
				if (lang) {
					Log.i(TAG, "AlbumName: " + album_name + ", lt.count: " + SongList.songCount);
				}
				CountDownTimer timer = mTimer;
				if (timer != null) {
					timer.cancel();
					mTimer = null;
				}
				albumArt.setVisibility(View.GONE);
				// albumPaths already holds this artist's album in track order (case 9), so only the
				// songs are counted here.
				for (; i < SongList.songCount; i++) {
					if (album_name.equals(SongList.albums.get(i))
							&& artist_name.equals(((String) SongList.sortedRows.get(i)).split("/===/")[2])) {
						SongList.albumTrackCount++;
					}
				}
				SongList.playingSongs.addAll(SongList.albumSongs);
				SongList.folderTitles.addAll(SongList.albumPaths);
				resultIntent.putExtra(extraKey, (String) SongList.albumPaths.get(SongList.selectedIndex));
				setResult(RESULT_OK, resultIntent);
				SongList.state = 2;
				saved_list_type = 10;
				savedAlbumName = album_name;
				savedArtistName = artist_name;
				savedNames.clear();
				savedNames.addAll(SongList.artistSearchArtists);
				savedIds.clear();
				savedIds.addAll(SongList.artistSearchAlbums);
				savedSongs.clear();
				savedSongs.addAll(SongList.playingSongs);
				savedPaths.clear();
				savedPaths.addAll(SongList.folderTitles);
				finish();
				playlist_position = -1;
				break;
			}
			default:
				break;
		}
		// Feedback runs after every row click, including the types that finish the activity.
		vibrateFeedback();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Records a view to reopen and preloads its lists: type 10 loads the artist's albums and that
	 * album's songs, type 7 the album's songs, and type 5 the playlist's tracks when an id is
	 * given. Type 5 without an id is saved as type 4 instead. playType is set to type in every
	 * case.
	 */
	void setSavedState(int type, String artist, String album, String playlistName, String playlistId) {
		SongList.playType = type;
		saved_list_type = type;
		savedArtistName = artist;
		savedAlbumName = album;
		savedPlaylistName = playlistName;
		savedPlaylistId = playlistId;
		album_name = album;
		artist_name = artist;
		CURRENT_PLAYLIST = playlistName;
		if (type == 10) {
			loadArtistAlbums(artist);
			SongList.albumIds = getArtistAlbumSongIds("artist", artist_name, album_name);
			return;
		}
		if (type == 7) {
			SongList.albumIds = getSongIds("album", album);
			return;
		}
		if (type == 5) {
			if (playlistId != null) {
				playlistSearch(playlistId);
				return;
			}
			saved_list_type = 4;
		}
	}

	public void loadPlaylists() {
		// Rebuilds the playlist names and ids from MediaStore in cursor order, one pair per row,
		// so playlistNames.get(i) and playlistIds.get(i) describe the same playlist; playlistCount
		// ends equal to the row count. The add-playlist row from showSelectPlaylistDialog is gone
		// until that dialog inserts it again.
		playlistAdapter.clear();
		lt.playlists.clear();
		SongList.playlistNames.clear();
		SongList.playlistIds.clear();
		SongList.playlistCount = 0;
		String[] projection = {"_id", "name", "_data"};
		Cursor cursor = MainControl.appContext.getContentResolver()
				.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int idColumn = cursor.getColumnIndex("_id");
				int nameColumn = cursor.getColumnIndex("name");
				int dataColumn = cursor.getColumnIndex("_data");
				do {
					String playlistId = cursor.getString(idColumn);
					String name = cursor.getString(nameColumn);
					cursor.getString(dataColumn);
					lt.playlists.add(name);
					SongList.playlistNames.add(name);
					SongList.playlistIds.add(playlistId);
					SongList.playlistCount++;
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
	}
}
