/*
 * Reacts to media broadcasts. When a scan finishes, it requeries external audio, rebuilds SongList
 * through titleText, resizes the per-song flags and refreshes every PlayListControl adapter that
 * exists. For list type 5 it also marks titles missing from the paths. When media is unmounted, it
 * pauses local playback and notifies the handler.
 */
package com.zendanor.denonbtremote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

/** Broadcast Listener */
class MediaScanReceiver extends BroadcastReceiver {
	final MainControl control;

	MediaScanReceiver(MainControl aControl) {
		this.control = aControl;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {

		final String action = intent.getAction();

		if (control.debugEnabled)
			Log.i(control.logTag, "Broadcast message input test: " + action);

		// Calls equals on the action, so an intent with no action throws here.
		if (action.equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
			if (control.debugEnabled)
				Log.i(control.logTag, "ACTION_MEDIA_SCANNER_FINISHED");

			control.mainView.titleText.queryColumns = new String[] { MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
					MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID, };

			// The previous cursor is closed before the field is replaced with the new query
			// result.
			if (control.mainView.titleText.cursor != null) {
				control.mainView.titleText.cursor.close();
			}

			// This query can return null, and rebuildSongLists receives whatever this field holds.
			control.mainView.titleText.cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					control.mainView.titleText.queryColumns, null, null, null);

			// The list indexes are reset before rebuildSongLists rebuilds the lists from the new
			// cursor.
			SongList.updateLock = 0;
			SongList.artistIndex = 0;
			SongList.albumIndex = 0;
			control.mainView.titleText.rebuildSongLists();
			// The per-song flags must have one entry per song in SongList.songCount.
			if (control.mainView.autoCheckFlags.length != SongList.songCount) {
				control.mainView.autoCheckFlags = new int[SongList.songCount];
			}

			if (control.mainView.titleText.cursor != null) {
				control.mainView.titleText.cursor.close();
			}

			control.mainView.autoCheckFlags = new int[SongList.songCount];

			// The adapters are static and may never have been created, so each one is checked for
			// null before notifying.
			if (PlayListControl.songAdapter != null) {
				PlayListControl.songAdapter.notifyDataSetChanged();
			}
			if (PlayListControl.artistSongAdapter != null) {
				PlayListControl.artistSongAdapter.notifyDataSetChanged();
			}
			if (PlayListControl.albumSongAdapter != null) {
				PlayListControl.albumSongAdapter.notifyDataSetChanged();
			}
			if (PlayListControl.playlistTrackAdapter != null) {
				PlayListControl.playlistTrackAdapter.notifyDataSetChanged();
			}

			if (PlayListControl.artistAdapter != null) {
				PlayListControl.artistAdapter.notifyDataSetChanged();
			}
			if (PlayListControl.albumAdapter != null) {
				PlayListControl.albumAdapter.notifyDataSetChanged();
			}
			if (PlayListControl.albumListAdapter != null) {
				PlayListControl.albumListAdapter.notifyDataSetChanged();
			}
			if (PlayListControl.playlistAdapter != null) {
				PlayListControl.playlistAdapter.notifyDataSetChanged();
			}

			// Marks each title that has no equal entry in paths. For example, titles [a, b, c]
			// with paths [a, c] give flags [false, true, false] and selectedCount 1.
			if (SongList.listType == 5) {
				SongList.selectedFlags = new boolean[Math.max(SongList.paths.size(), SongList.songTitles.size())];
				for (int q = 0; q < SongList.paths.size(); q++) {
					// selectedFlags is sized above to cover both paths and songTitles.
					SongList.selectedFlags[q] = false;
				}

				SongList.selectedCount = 0;

				for (int n = 0; n < SongList.songTitles.size(); n++) {
					SongList.found = false;
					for (int m = 0; m < SongList.paths.size(); m++) {
						if (SongList.songTitles.get(n).equals(SongList.paths.get(m))) {
							SongList.found = true;
							SongList.selectedFlags[n] = false;
							break;
						} else if (SongList.found) {
							break;
						}
					}

					if (!SongList.found) {
						SongList.selectedFlags[n] = true;
						SongList.selectedCount++;

						if (control.debugEnabled)
							Log.i(control.logTag, "delect Song : " + SongList.songTitles.get(n));
						if (control.debugEnabled)
							Log.i(control.logTag, "count : " + n);
					}
				}
			}
		} else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
			if (control.debugEnabled) {
				Log.i(control.logTag, "SD Card umounted");
			}
			// Playback is paused only if it is currently playing; then mobilePlayState is set to 1
			// and message 31 is sent to the handler.
			if (control.mainView.mediaPlayer.isPlaying()) {
				if (control.debugEnabled) {
					Log.i(control.logTag, "Mobile is now playing");
				}
				control.mainView.mediaPlayer.pause();
				control.mainView.mobilePlayState = 1;
				Message mobilePlayList = control.mainHandler.obtainMessage(31);
				control.mainHandler.sendMessage(mobilePlayList);
			}
		} else if (action.equals(Intent.ACTION_MEDIA_SCANNER_STARTED)) {
			if (control.debugEnabled) {
				Log.i(control.logTag, "SD Card scanner started");
			}
		}
	}
}
