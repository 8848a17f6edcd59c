/*
 * Serves the media authority from three in-memory lists of column maps, plus static helpers that
 * drive the app against it. query and delete share rows, which reads the one-column selection and
 * filters what table picks for the URI. A members URI gets a fresh list that joins each member to
 * its song, so delete matches member rows by value, not by identity. install must come before
 * start, which waits for the app's own scan of this library.
 */
package com.zendanor.denonbtremote;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The media library for tests, under the authority "media": songs (external/audio/media), playlists
 * (external/audio/playlists) and their members (external/audio/playlists/N/members), with the
 * "col=?" / "col = N" selections the app uses. Song paths are real small files in a temp dir.
 */
public class FakeMediaProvider extends ContentProvider
{
	static final String[] SONG_COLUMNS = { "_id", "title", "artist", "album", "album_id", "_data", "track" };
	/**
	 * Accepts exactly one "column = value" test: group 2 is either ? (taken from args[0]) or a
	 * literal token without spaces, such as "playlist_id = 100".
	 */
	static final Pattern WHERE = Pattern.compile("\\s*(\\w+)\\s*=\\s*(\\?|\\S+)\\s*");

	final List<Map<String, Object>> songs = new ArrayList<>();
	final List<Map<String, Object>> playlists = new ArrayList<>();
	final List<Map<String, Object>> members = new ArrayList<>();
	/**
	 * Ids for inserted playlists start at 200, above the fixture ids 1 to 4 and 100, and go up by
	 * one per insert.
	 */
	long nextId = 200;

	/**
	 * Registers the library (Alpha, Bravo, charlie, Delta, listed in case-blind order; playlist 100
	 * "Road" holding Bravo and Delta), gives every file ten seconds of media and clears the app's
	 * static player and list state.
	 */
	static FakeMediaProvider install(File dir) throws IOException
	{
		FakeMediaProvider p = Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
		p.song(dir, 1, "Alpha", "Ann", "First", 11, 1);
		p.song(dir, 2, "Bravo", "Bob", "Second", 12, 1);
		p.song(dir, 3, "charlie", "Ann", "First", 11, 2);
		p.song(dir, 4, "Delta", "Ann", "Third", 13, 1);
		p.playlist(100, "Road", 2, 4);
		// The second MediaInfo argument, 0, makes the shadow player prepare with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		RemoteControlView.mediaPlayer = null;
		RemoteControlView.mobilePlayState = 0;
		RemoteControlView.autoRandomOn = false;
		RemoteControlView.pausedByFocus = false;
		RemoteControlView.isSwitchingMode = false;
		SongList.listener = null;
		SongList.listType = 0;
		SongList.playType = 0;
		SongList.songIndex = 0;
		PlayListControl.saved_list_type = 0;
		PlayListControl.artist_name = "";
		PlayListControl.album_name = "";
		PlayListControl.savedArtistName = null;
		PlayListControl.savedAlbumName = null;
		PlayListControl.savedPlaylistName = null;
		return p;
	}

	/** Starts the app and waits until its own library scan has listed the songs. */
	static AppHost start() throws InterruptedException
	{
		AppHost host = AppHost.start(false);
		// The await result is not checked here; the wait ends when both the count and the titles
		// list reach 4.
		AppHost.await(() -> SongList.songCount == 4 && SongList.titles.size() == 4, 5000);
		return host;
	}

	/** Opens the music list as the main screen's music key does (message 4, request 999). */
	static PlayListControl openBrowser(AppHost host)
	{
		host.control.mainHandler.sendMessage(host.control.mainHandler.obtainMessage(4));
		AppHost.idle(0);
		ShadowActivity.IntentForResult started = shadowOf(host.control).getNextStartedActivityForResult();
		if (started.requestCode != 999)
			throw new AssertionError("request " + started.requestCode);
		// setup takes the browser through create, start and resume with the intent the app sent,
		// so the browser sees the app's extras.
		return Robolectric.buildActivity(PlayListControl.class, started.intent).setup().get();
	}

	/** Taps a row of the browser's list. */
	static void tapRow(PlayListControl browser, int row)
	{
		ListView list = browser.getListView();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppHost.idle(0);
	}

	/** Taps a song row and hands the browser's result back to the main screen (request 999). */
	static void pick(AppHost host, PlayListControl browser, int row)
	{
		tapRow(browser, row);
		Intent result = shadowOf(browser).getResultIntent();
		// The request intent names PlayListControl so the shadow can match it to the recorded
		// request and deliver the browser's result code and intent as onActivityResult would.
		shadowOf(host.control).receiveResult(new Intent(host.control, PlayListControl.class),
				shadowOf(browser).getResultCode(), result);
		AppHost.idle(0);
	}

	/** Path of the song with the given title. */
	String path(String title)
	{
		// Exact, case-sensitive search; "Charlie" finds nothing and returns null, since the
		// fixture title is "charlie".
		for (Map<String, Object> row : songs)
		{
			if (row.get("title").equals(title))
				return (String) row.get("_data");
		}
		return null;
	}

	/** Adds a song whose _data is a new small file in dir. */
	Map<String, Object> song(File dir, long id, String title, String artist, String album, long albumId, int track)
			throws IOException
	{
		// Each song's _data is a real file, dir/<id>.mp3, holding 64 zero bytes.
		File file = new File(dir, id + ".mp3");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			out.write(new byte[64]);
		}
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("_id", id);
		row.put("title", title);
		row.put("artist", artist);
		row.put("album", album);
		row.put("album_id", albumId);
		row.put("_data", file.getAbsolutePath());
		row.put("track", track);
		songs.add(row);
		return row;
	}

	/**
	 * Each audio id becomes a member row whose play_order is its index, so playlist 100 holds
	 * Bravo at 0 and Delta at 1.
	 */
	void playlist(long id, String name, long... audioIds)
	{
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("_id", id);
		row.put("name", name);
		playlists.add(row);
		for (int i = 0; i < audioIds.length; i++)
		{
			Map<String, Object> member = new LinkedHashMap<>();
			member.put("playlist_id", id);
			member.put("audio_id", audioIds[i]);
			member.put("play_order", i);
			members.add(member);
		}
	}

	/** Audio ids of a playlist's members in play order. */
	List<Long> memberIds(long playlistId)
	{
		List<Long> ids = new ArrayList<>();
		// Goes through rows rather than the members list, so the ids come back sorted by
		// play_order and include members the app inserted.
		for (Map<String, Object> member : rows(membersUri(playlistId), null, null))
		{
			// Going through a string accepts whatever type audio_id was stored as: a Long from the
			// fixture, or the type the ContentValues of an insert carried.
			ids.add(Long.valueOf(String.valueOf(member.get("audio_id"))));
		}
		return ids;
	}

	List<String> playlistNames()
	{
		List<String> names = new ArrayList<>();
		for (Map<String, Object> row : playlists)
		{
			names.add((String) row.get("name"));
		}
		return names;
	}

	static Uri membersUri(long playlistId)
	{
		return Uri.parse("content://media/external/audio/playlists/" + playlistId + "/members");
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	/**
	 * Picks the rows for a URI by its path segments: songs and playlists are the stored lists
	 * themselves, while a members URI gets a new list built on every call.
	 */
	private List<Map<String, Object>> table(Uri uri)
	{
		List<String> seg = uri.getPathSegments();
		if (seg.contains("members"))
		{
			long playlistId = Long.parseLong(seg.get(seg.indexOf("playlists") + 1));
			List<Map<String, Object>> joined = new ArrayList<>();
			for (Map<String, Object> member : members)
			{
				if (((Number) member.get("playlist_id")).longValue() != playlistId)
					continue;
				// Starts from a copy of the member and adds the song's columns with putIfAbsent,
				// so playlist_id, audio_id and play_order keep the member's values while the song
				// supplies _id, title and the rest.
				Map<String, Object> row = new LinkedHashMap<>(member);
				for (Map<String, Object> song : songs)
				{
					// Ids are compared as strings, so a Long 4 in the song matches an Integer or
					// string 4 in an inserted member.
					if (String.valueOf(song.get("_id")).equals(String.valueOf(member.get("audio_id"))))
					{
						for (Map.Entry<String, Object> e : song.entrySet())
							row.putIfAbsent(e.getKey(), e.getValue());
					}
				}
				joined.add(row);
			}
			// Rows come back in play_order, not in insertion order; a member whose audio id
			// matches no song still appears, with only its own columns.
			joined.sort((a, b) -> Integer.compare(((Number) a.get("play_order")).intValue(),
					((Number) b.get("play_order")).intValue()));
			return joined;
		}
		return seg.contains("playlists") ? playlists : songs;
	}

	private List<Map<String, Object>> rows(Uri uri, String selection, String[] args)
	{
		List<Map<String, Object>> out = new ArrayList<>();
		String column = null;
		String value = null;
		if (selection != null)
		{
			Matcher m = WHERE.matcher(selection);
			if (!m.matches())
				throw new IllegalArgumentException("selection " + selection);
			column = m.group(1);
			value = m.group(2).equals("?") ? args[0] : m.group(2);
		}
		for (Map<String, Object> row : table(uri))
		{
			// Values are compared as strings, so "2" selects the row whose Long _id is 2; with no
			// selection, every row passes.
			if (column == null || value.equals(String.valueOf(row.get(column))))
				out.add(row);
		}
		return out;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder)
	{
		List<Map<String, Object>> found = rows(uri, selection, args);
		// With no projection, the columns are those of the first row found, in map insertion
		// order, or SONG_COLUMNS when nothing matched; a column that a row lacks becomes null.
		String[] columns = projection != null ? projection
				: found.isEmpty() ? SONG_COLUMNS : found.get(0).keySet().toArray(new String[0]);
		MatrixCursor cursor = new MatrixCursor(columns);
		for (Map<String, Object> row : found)
		{
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++)
				values[i] = row.get(columns[i]);
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		Map<String, Object> row = new LinkedHashMap<>();
		for (String key : values.keySet())
			row.put(key, values.get(key));
		// A members URI adds a member whose playlist_id comes from the path, overriding any value
		// in the ContentValues; any other URI adds a playlist row and returns its URI, e.g.
		// .../playlists/200.
		if (uri.getPathSegments().contains("members"))
		{
			List<String> seg = uri.getPathSegments();
			row.put("playlist_id", Long.parseLong(seg.get(seg.indexOf("playlists") + 1)));
			row.put("play_order", Integer.valueOf(String.valueOf(row.get("play_order"))));
			members.add(row);
			return uri;
		}
		long id = nextId++;
		row.put("_id", id);
		playlists.add(row);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args)
	{
		List<Map<String, Object>> gone = rows(uri, selection, args);
		List<Map<String, Object>> store = uri.getPathSegments().contains("members") ? members : table(uri);
		int count = 0;
		for (Map<String, Object> row : gone)
		{
			for (int i = store.size() - 1; i >= 0; i--)
			{
				Map<String, Object> stored = store.get(i);
				// Song and playlist rows are the stored maps and are found by identity. Member
				// rows from rows are joined copies, so a member is matched by its audio_id and
				// playlist_id. Walking the list backwards keeps a removal from skipping the next
				// entry.
				if (stored == row || (store == members && stored.get("audio_id").equals(row.get("audio_id"))
						&& stored.get("playlist_id").equals(row.get("playlist_id"))))
				{
					store.remove(i);
					count++;
				}
			}
		}
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args)
	{
		return 0;
	}

	@Override
	public String getType(Uri uri)
	{
		return null;
	}
}
