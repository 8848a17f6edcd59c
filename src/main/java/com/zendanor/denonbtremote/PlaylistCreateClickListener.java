package com.zendanor.denonbtremote;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.resources.UiResources;

/**
 * Handles the create button of the new-playlist dialog.
 */
class PlaylistCreateClickListener implements View.OnClickListener {
		final PlayListControl playListControl;

		PlaylistCreateClickListener(final PlayListControl control) {
			playListControl = control;
		}

		@Override
		public void onClick(View v) {

			playListControl.vibrateFeedback();
			final EditText playlistInput = (EditText) playListControl.newPlaylistDialog.findViewById(R.id.editText1);
			String input = playlistInput.getText().toString().trim();
			// A name that is empty after trimming does nothing, and the dialog stays open.
			if (input.length() > 0) {

				// Adds the number of spaces in the name to nameSpaceCount. It is reset to 0 further
				// down.
				for (int n = 0; n < input.length(); n++) {
					if (input.charAt(n) == ' ') {
						++playListControl.nameSpaceCount;
					}
				}

					ContentResolver resolver = playListControl.getContentResolver();
					String[] playlistArgs = { input };
					// Exact-name match, with the name passed as a selection argument and not
					// concatenated into the query.
					Cursor cur = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Playlists.NAME + "=?", playlistArgs, null);

					if (cur != null) {
						cur.moveToFirst();
						// The playlist is inserted only when no row matched and the name differs
						// from the add-playlist label, which is kept for the list's first entry.
						if (cur.isAfterLast()) {
							if (input.equals(UiResources.addPlaylistLabels[(int) UiResources.sharedSettings[1]])) {
								if (playListControl.lang) {
									Toast.makeText(playListControl.getApplicationContext(), "Unuseable Folder Name", Toast.LENGTH_LONG).show();
								}
							} else {
								ContentValues values = new ContentValues();
								values.put(MediaStore.Audio.Playlists.NAME, input);
								resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
							}
						} else {
							if (playListControl.lang) {
								Log.w(playListControl.TAG, "Same Named Playlist");
							}
						}
						// If the query cursor is null nothing is inserted, but the reload and
						// dialog cleanup below still run.
						cur.close();
					} else {
						if (playListControl.lang) {
							Toast.makeText(playListControl.getApplicationContext(), "이름을 입력해 주세요", Toast.LENGTH_LONG).show();
						}
				    }
				    playListControl.spareFlag = false;
					playListControl.loadPlaylists();				
				
					//Keep the add-playlist label as the first folder entry.
					if(!SongList.playlistNames.get(0).equals(UiResources.addPlaylistLabels[(int) UiResources.sharedSettings[1]])) {
						SongList.playlistNames.add(0, UiResources.addPlaylistLabels[(int) UiResources.sharedSettings[1]]);
					}
					// The reload notified the adapter while the list was empty, so the refilled
					// list is announced again.
					PlayListControl.playlistAdapter.notifyDataSetChanged();
					
					playListControl.nameSpaceCount = 0;
					playListControl.updateEmptyView(1);
					
					//Close the IME.
					InputMethodManager inputMan = (InputMethodManager) playListControl.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMan.hideSoftInputFromWindow(v.getWindowToken(), 0);
					
					//If Multi-Select List was present at first and send to list is visible
					//save the selected items at this new folder.
					if (SongList.lastSelectedIndex >= 1 && playlistInput.getText().length() != 0) {
						if (playListControl.selectPlaylistDialog != null) {
							if (playListControl.selectPlaylistDialog.isShowing()) {
								
								if (playListControl.lang)
									Log.i(playListControl.TAG, "Auto Song Add to new list");
								
								//Add the songs into newly made list
								playListControl.savePlaylist(SongList.lastSelectedIndex - 1);
								playListControl.selectPlaylistDialog.dismiss();
							}
						}
					}

					playListControl.newPlaylistDialog.dismiss();

			}

		}
	}
