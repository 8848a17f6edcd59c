/*
 * Handles the keyboard action of the new-playlist dialog. When Done is pressed with a non-empty
 * name, it adds a MediaStore audio playlist with that name, unless a playlist of that name already
 * exists or the name equals the add-playlist label. It then reloads the playlists, puts the label
 * back in front and hides the keyboard. When SongList.playFlag is 1 and the select-playlist dialog
 * is open, it calls savePlaylist(0) and closes that dialog. Finally it closes the new-playlist
 * dialog. All the state it reads and writes belongs to the PlayListControl passed in.
 */
package com.zendanor.denonbtremote;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import app.resources.UiResources;

class NewPlaylistEditorActionListener implements TextView.OnEditorActionListener {
    final PlayListControl control;

    NewPlaylistEditorActionListener(PlayListControl hostPlayList) {
        this.control = hostPlayList;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The method returns true for every action, so the event is always consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.control.vibrateFeedback();
            EditText newListName = (EditText) this.control.newPlaylistDialog.findViewById(R.id.editText1);
            String tempString = newListName.getText().toString();
            // An empty name skips everything, so the dialog stays open. A name made only of spaces
            // is longer than zero, so it goes on.
            if (tempString.length() > 0) {
                int nameLength = tempString.length();
                // Spaces are counted into control.nameSpaceCount, which is zeroed again further down.
                for (int a = 0; a < nameLength; a++) {
                    if (tempString.charAt(a) == ' ') {
                        this.control.nameSpaceCount++;
                    }
                }
                ContentResolver resolver = this.control.getContentResolver();
                Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
                // The exact-name query blocks duplicates. A name equal to the add-playlist label
                // is also refused, because that label is kept as entry 0 of playlistNames.
                Cursor spareCursor = resolver.query(uri, null, "name=?", new String[]{tempString}, null);
                // ContentResolver.query returns null when the provider cannot run the query. In
                // that case nothing is inserted, and a toast is shown only when lang is set.
                if (spareCursor != null) {
                    spareCursor.moveToFirst();
                    if (!spareCursor.isAfterLast()) {
                        if (this.control.lang) {
                            Log.w(this.control.TAG, "Same Named Playlist");
                        }
                        spareCursor.close();
                    } else if (tempString.equals(UiResources.addPlaylistLabels[(int) UiResources.sharedSettings[1]])) {
                        if (this.control.lang) {
                            Toast.makeText(this.control.getApplicationContext(), "Unuseable Folder Name", 1).show();
                        }
                        spareCursor.close();
                    } else {
                        // Only this branch writes anything: a new playlist row whose name column
                        // holds the typed text.
                        ContentValues values = new ContentValues();
                        values.put("name", tempString);
                        resolver.insert(uri, values);
                        spareCursor.close();
                    }
                } else if (this.control.lang) {
                    Toast.makeText(this.control.getApplicationContext(), "이름을 입력해 주세요", 1).show();
                }
                // Whichever branch ran above, the list is reloaded and the dialog is closed below,
                // so a refused name also closes the dialog.
                this.control.spareFlag = false;
                this.control.loadPlaylists();
                // playlistNames must be non-empty after loadPlaylists, or get(0) throws.
                if (!((String) SongList.playlistNames.get(0)).equals(UiResources.addPlaylistLabels[(int) UiResources.sharedSettings[1]])) {
                    SongList.playlistNames.add(0, UiResources.addPlaylistLabels[(int) UiResources.sharedSettings[1]]);
                }
                // The reload notified the adapter while the list was empty, so the refilled list is
                // announced again.
                PlayListControl.playlistAdapter.notifyDataSetChanged();
                this.control.nameSpaceCount = 0;
                this.control.updateEmptyView(1);
                InputMethodManager imm = (InputMethodManager) this.control.getSystemService(Context.INPUT_METHOD_SERVICE);
                // This hides the keyboard of the window that holds the text field v.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The field still holds the non-empty text checked above, so in practice only
                // playFlag and the open select dialog decide this. savePlaylist(0) runs before
                // that dialog is dismissed.
                if (SongList.playFlag == 1 && newListName.getText().length() != 0) {
                    Dialog dialog = this.control.selectPlaylistDialog;
                    if (dialog != null && dialog.isShowing()) {
                        if (this.control.lang) {
                            Log.i(this.control.TAG, "Auto Song Add to new list");
                        }
                        this.control.savePlaylist(0);
                        this.control.selectPlaylistDialog.dismiss();
                    }
                }
                // This is dismissed last, so every Done with a non-empty name closes the
                // new-playlist dialog.
                this.control.newPlaylistDialog.dismiss();
            }
        }
        return true;
    }
}
