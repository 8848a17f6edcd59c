/*
 * Reads every audio row in the external media store through a cursor that the constructor opens.
 * rebuildSongLists turns those rows into static lists sorted by title, with matching indexes, plus
 * artist and album name lists sorted without regard to case. All lists and counters are static, so
 * every SongList instance shares one copy of the data. A cursor left null by a failed query makes
 * the rebuild only log.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources.UiResources;

public class SongList implements UiResources  {

    // Separator between the fields of one song row
    private static final String songRowDelimiter = "/===/";

    /**
     * Shared by all instances. rebuildSongLists clears and refills titles, paths, artists, albums,
     * albumIds, sortedRows, uniqueArtists and uniqueAlbums, and only clears trackNumbers and
     * genres.
     */
    static List albumIds = new ArrayList<>();
    static List songRows = new ArrayList<>();
    static List titles = new ArrayList<>();
    static List paths = new ArrayList<>();
    static List trackNumbers = new ArrayList<>();
    static List genres = new ArrayList<>();
    static List sortedRows = new ArrayList<>();
    static List artists = new ArrayList<>();
    static List uniqueArtists = new ArrayList<>();
    static List playlists = new ArrayList<>();
    static List playlistNames = new ArrayList<>();
    static List composers = new ArrayList<>();
    static List albums = new ArrayList<>();
    static List uniqueAlbums = new ArrayList<>();
    static List sortKeys = new ArrayList<>();
    static List keyList = new ArrayList<>();
    static List displayNames = new ArrayList<>();
    static List moveQueue = new ArrayList<>();
    static List indexList = new ArrayList<>();
    static List checkedList = new ArrayList<>();
    static List pendingNames = new ArrayList<>();
    static List pendingSongs = new ArrayList<>();
    static List pendingArtists = new ArrayList<>();
    static List pendingAlbums = new ArrayList<>();
    static List pendingPlaylists = new ArrayList<>();
    static List pendingGenres = new ArrayList<>();
    static List pendingComposers = new ArrayList<>();
    static List pendingIds = new ArrayList<>();
    static List pendingUris = new ArrayList<>();
    static List pendingTracks = new ArrayList<>();
    static List pendingFolders = new ArrayList<>();
    static List pendingStates = new ArrayList<>();
    static boolean isLoaded = false;
    static String savedName;
    static String savedText;
    static String savedFolder;
    /**
     * albumCount and artistCount are reset and recounted by rebuildSongLists, one per distinct
     * album or artist name among the songs it keeps.
     */
    static int albumCount;
    static int albumIndex;
    static int artistCount;
    static int artistIndex;
    /**
     * Each rebuild makes songOrder, albumOrder and selectedFlags anew, with one zero or false slot
     * per kept song. For example, 120 rows of which 20 are ringtones give length 100.
     */
    static int[] songOrder;
    static int[] albumOrder;
    static int sortMode;
    static int pathCount;
    static int albumTotal;
    static int loadedCount;
    static int pendingCount;
    static boolean[] selectedFlags;
    static int selectedTotal;
    static int songCount;
    static int titleCount;
    static int queryCount;
    /**
     * Rebuild guard: rebuildSongLists sets it to 1 for its run and back to 0 at the end. A call
     * that finds 1 returns without touching any list.
     */
    static int updateLock = 0;

    // What the music browser (PlayListControl) shows and what the player plays from
    static int listType;
    static int playType;
    static int state;
    static int selectedIndex;
    static int lastListPosition;
    static int songIndex;
    static int nowPosition;
    static int albumTrackCount;
    static int artistTrackCount;
    static int playlistTrackCount;
    static int playlistCount;
    static int selectedCount;
    static boolean found;
    static List albumSongs = new ArrayList<>();
    static List albumPaths = new ArrayList<>();
    static List artistSongs = new ArrayList<>();
    static List artistPaths = new ArrayList<>();
    static List artistAlbumNames = new ArrayList<>();
    static List artistAlbumIds = new ArrayList<>();
    static List albumSearchArtists = new ArrayList<>();
    static List albumSearchAlbums = new ArrayList<>();
    static List artistSearchArtists = new ArrayList<>();
    static List artistSearchAlbums = new ArrayList<>();
    static List artistListSave = new ArrayList<>();
    static List albumListSave = new ArrayList<>();
    static List albumListTotal = new ArrayList<>();
    static List playlistIds = new ArrayList<>();
    static List songListPlay = new ArrayList<>();
    static List songTitles = new ArrayList<>();
    static List selectedItems = new ArrayList<>();
    static List playingSongs = new ArrayList<>();
    static List folderTitles = new ArrayList<>();
    // The player's names for the same lists: the queue and the columns saved with it
    static List songList = playingSongs;
    static List pathList = folderTitles;
    static List nameList = artistListSave;
    static List idList = albumListSave;
    static List albumNameList = albumSearchArtists;
    static List albumIdList = albumSearchAlbums;
    static List playlistNameList = artistSearchArtists;
    static List playlistIdList = artistSearchAlbums;
    static String selectedSong;
    static String selectedPath;
    static List moveTitles = new ArrayList<>();
    static List movePaths = new ArrayList<>();
    static boolean moveComplete;
    static int playFlag;
    static int lastSelectedIndex;

    /**
     * Cursor from the constructor's query. Each rebuild moves it back to its first row before
     * reading.
     */
    Cursor cursor;

    /**
     * Set only by the two-argument constructor, and null otherwise.
     */
    Handler handler = null;

    boolean updating = false;

    List pendingTitles = new ArrayList<>();
    List pendingPaths = new ArrayList<>();

    Uri emptyUri = Uri.parse("");

    static int cursorPos = 0;
    static int lastRow = 0;
    static int totalRows = 0;

    /**
     * One UpdateThread for the whole class, built by the first SongList created and given that
     * instance. Later instances keep it.
     */
    static UpdateThread listener = null;
    static boolean isFirstQuery = true;

    /**
     * Projection for the query. rebuildSongLists finds each column by name, so reordering this
     * array does not change the parsing.
     */
    public String[] queryColumns = {
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ALBUM_ID
    };

    boolean debugLog = false;
    String logTag = "MCS_LOGIC_ListItem";

    int titleColumn;
    int artistColumn;
    int albumColumn;
    int dataColumn;
    int songIdColumn;
    int albumIdColumn;

    static boolean isScanning = false;

    /**
     * Constructor
     *
     * @param context Context
     */
    SongList(Context context) {
        super();
        if (debugLog) Log.i(logTag, "list Constructor");

        // With no selection, arguments or sort order, every audio row on external storage comes
        // back in provider order, and rebuildSongLists does the sorting. Unlike the other
        // constructor, a failing query here throws out of the constructor.
        Cursor cur = MainControl.appContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, queryColumns, null, null, null);
        this.cursor = cur;
        if (listener == null) listener = new UpdateThread(this);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param hand    Handler
     */
    SongList(Context context, Handler hand) {
        super();
        if (debugLog) Log.i(logTag, "list Constructor, handler");
        handler = hand;

        Cursor cur = null;
        // A failing query is printed and leaves cursor null, so the object is still built.
        try {
            cur = MainControl.appContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, queryColumns, null, null, null);
        } catch(Exception e) {
            e.printStackTrace();
        }
        this.cursor = cur;
        if (listener == null) {
            listener = new UpdateThread(this);
        }
    }

    public void rebuildSongLists() {
        List sorted =  new ArrayList<>();
        List sortedArtists = new ArrayList<>();
        List sortedAlbums = new ArrayList<>();
        if (debugLog) Log.w(logTag, "list updateSongList()");

        Cursor cur = cursor;
        if (cur == null) Log.w(logTag, "Cur is NULL");
        if (cur != null) {
            Log.w(logTag, "Cur count: " + cur.getCount() + ", ColCount: " + cur.getColumnCount() + ", LockState: " + updateLock);
            if (updateLock == 0) {
                updateLock = 1;
                albumIds.clear();
                titles.clear();
                paths.clear();
                trackNumbers.clear();
                genres.clear();
                artists.clear();
                albums.clear();
                uniqueArtists.clear();
                artistCount = 0;
                uniqueAlbums.clear();
                albumCount = 0;
                sortedRows.clear();
                songCount = 0;
                // An empty cursor skips the loop, leaving every list empty, the counts at 0 and
                // the arrays below at length 0.
                if (cur.moveToFirst()) {
                    titleColumn = cur.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    artistColumn = cur.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                    albumColumn = cur.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                    dataColumn = cur.getColumnIndex(MediaStore.Audio.Media.DATA);
                    songIdColumn = cur.getColumnIndex(MediaStore.Audio.Media._ID);
                    albumIdColumn = cur.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);

                    do {
                        String artist = cur.getString(artistColumn);
                        String album = cur.getString(albumColumn);
                        String path = cur.getString(dataColumn);
                        // Skip ringtones and notification sounds
                        if (!path.toLowerCase().contains("/ringtones/") && !path.toLowerCase().contains("/notifications/")) {

                            // A missing artist or album becomes <unknown>, so all such songs share
                            // one entry in the distinct artist and album lists.
                            if (artist == null) artist = "<unknown>";
                            if (album == null) album = "<unknown>";
                            // The lower-case title in front is the sort key
                            String entry = cur.getString(titleColumn).toLowerCase() + songRowDelimiter + cur.getString(titleColumn) + songRowDelimiter + cur.getString(dataColumn) + songRowDelimiter + artist + songRowDelimiter + album + songRowDelimiter
                                    + cur.getString(songIdColumn) + songRowDelimiter + cur.getString(albumIdColumn);
                            sorted.add(entry);
                            songCount++;
                            // Exact, case-sensitive match by linear scan, so ABBA and Abba count
                            // as two artists.
                            if (!uniqueArtists.contains(artist)) {
                                uniqueArtists.add(artist);
                                sortedArtists.add(artist.toLowerCase() + songRowDelimiter + artist);
                                artistCount++;
                            }
                            if (!uniqueAlbums.contains(album)) {
                                uniqueAlbums.add(album);
                                sortedAlbums.add(album.toLowerCase() + songRowDelimiter + album);
                                albumCount++;
                            }
                        }
                    } while (cur.moveToNext());
                }

                songOrder = new int[songCount];
                albumOrder = new int[songCount];
                selectedFlags = new boolean[songCount];
                // Sorting the whole strings orders them by lower-cased title first. Beta and alpha
                // come out as alpha, Beta, while a plain sort of the titles puts Beta first
                // because upper case sorts before lower case. Equal keys fall back to the rest of
                // the row.
                Collections.sort(sorted);
                Collections.sort(sortedArtists);
                Collections.sort(sortedAlbums);
                sortedRows.clear();
                // Drop the sort key again
                for (int i = 0; i < sorted.size(); i++) {
                    String string = ((String) sorted.get(i));
                    // The delimiter is 5 characters, so adding 5 starts just after it. In
                    // alpha/===/Alpha/===/... indexOf gives 5, and the kept row starts at 10 with
                    // Alpha.
                    sortedRows.add(string.substring(string.indexOf(songRowDelimiter) + 5, string.length()));
                }
                // In the loop these lists only tracked names already seen, in insertion order.
                // Here they are refilled in sorted order with the display name from field 1 of
                // each pair, so abba/===/ABBA gives ABBA.
                uniqueArtists.clear();
                for (int i = 0; i < sortedArtists.size(); i++) {
                    uniqueArtists.add(((String) sortedArtists.get(i)).split(songRowDelimiter)[1]);
                }

                uniqueAlbums.clear();
                for (int i = 0; i < sortedAlbums.size(); i++) {
                    uniqueAlbums.add(((String) sortedAlbums.get(i)).split(songRowDelimiter)[1]);
                }
                // Fields 0 to 4 of each row go, in that order, to titles, paths, artists, albums
                // and albumIds, so index j in each list refers to the same song.
                for (int j = 0; j < sortedRows.size(); j++) {
                    String row = ((String)sortedRows.get(j)).toString();
                    titles.add(row.split(songRowDelimiter)[0]);
                    paths.add(row.split(songRowDelimiter)[1]);
                    artists.add(row.split(songRowDelimiter)[2]);
                    albums.add(row.split(songRowDelimiter)[3]);
                    albumIds.add(row.split(songRowDelimiter)[4]);
                }
                updateLock = 0;
            }
        }
    }
}
