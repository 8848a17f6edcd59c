/*
 * Decides what happens when the shared player finishes a track. A track that failed to load takes
 * a separate path driven by soundErrorAction. Otherwise, a currentIndex of 1 reloads the same
 * entry, and any other value advances through the list named by SongList.playType, rewinding to
 * entry 0 at the end of a sequential pass. In random mode, autoCheckFlags marks each index already
 * played, and checkedCount counts those marks to tell when a round is over; it is zeroed after
 * every pass. Every step works on static state in SongList and RemoteControlView together with
 * fields and methods of the host view.
 */
package com.zendanor.denonbtremote;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Completion callback for the shared RemoteControlView.mediaPlayer. It picks what plays next from
 * SongList.playType, currentIndex and the playerAuto/playerRandom flags, and always ends by
 * requesting a redraw.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * The host view whose flags, counters and playback methods every branch below uses.
     */
    final RemoteControlView control;

    PlaybackCompletionListener(RemoteControlView hostView) {
        this.control = hostView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.control.debugEnabled) {
            Log.i(this.control.logTag, "oncompletionlistener, sound_load_error_flag: " + this.control.soundLoadErrorFlag);
        }
        // The error flag is checked first, so a track that failed to load never reaches the
        // sequencing logic.
        if (!this.control.soundLoadErrorFlag) {
            // When currentIndex is 1, the entry at the current songIndex is loaded again without
            // advancing. Type 0 reads from paths and types 2, 5, 7 and 10 read from folderTitles.
            // Any other type does nothing here.
            if (this.control.currentIndex == 1) {
                switch (SongList.playType) {
                    case 0:
                        this.control.playSound(this.control.getListItem(SongList.paths, SongList.songIndex));
                        break;
                    case 2:
                    case 5:
                    case 7:
                    case 10:
                        this.control.playSound(this.control.getListItem(SongList.folderTitles, SongList.songIndex));
                        break;
                }
            } else {
                if (this.control.debugEnabled) {
                    Log.i(this.control.logTag, "player_auto: " + this.control.playerAuto + ", player_random: " + this.control.playerRandom + ", lt.type_save_song: " + SongList.playType);
                }
                if (this.control.debugEnabled) {
                    Log.i(this.control.logTag, "lt.nowposition: " + SongList.nowPosition + ", lt.artistTrackCount: " + SongList.artistTrackCount + ", lt.albumTrackCount: " + SongList.albumTrackCount);
                }
                // With playerAuto set, this is the only advance. Every later branch that moves or
                // rewinds needs playerAuto to be false, so the switch below at most counts flags
                // and then zeroes checkedCount.
                if (this.control.playerAuto) {
                    this.control.nextSong();
                }
                // Each type bounds its list differently: 0 uses songCount, 5 uses playlistTrackCount, and
                // 7, 2 and 10 use albumTrackCount. Any other type gets no further handling.
                switch (SongList.playType) {
                    case 0:
                        // The outer test is false only for plain sequential play before the last
                        // index, and that case takes the else branch. Example with songCount 10:
                        // nowPosition 8 goes to nextSong, and nowPosition 9 passes the inner test
                        // and rewinds. Random or auto play passes the outer test but fails the
                        // inner one, so nothing happens here.
                        if (this.control.playerRandom || this.control.playerAuto || SongList.nowPosition >= SongList.songCount - 1) {
                            if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition == SongList.songCount - 1) {
                                // pause is called only while the player reports that it is
                                // playing.
                                if (RemoteControlView.mediaPlayer.isPlaying()) {
                                    RemoteControlView.mediaPlayer.pause();
                                }
                                // These four steps put the view into its stopped state before
                                // entry 0 is loaded: animating is cleared, playStateChanged is
                                // raised, mobilePlayState is set to 1 and timer 11 is cancelled.
                                this.control.animating = false;
                                RemoteControlView.playStateChanged = true;
                                RemoteControlView.mobilePlayState = 1;
                                this.control.cancelTimer(11);
                                SongList.songIndex = 0;
                                // songRandom runs after songIndex is set to 0, so the path loaded
                                // next is the one at whatever index songRandom leaves behind.
                                this.control.songRandom();
                                this.control.playSound(this.control.getListItem(SongList.paths, SongList.songIndex));
                            }
                        } else {
                            this.control.nextSong();
                        }
                        if (this.control.playerRandom) {
                            // Entering with checkedCount at 0, the loop counts only the flags at
                            // indexes 0 through songCount-1, because each random pass zeroes the
                            // counter afterwards.
                            for (int i = 0; i <= SongList.songCount - 1; i++) {
                                if (RemoteControlView.autoCheckFlags[i] == 1) {
                                    this.control.checkedCount++;
                                }
                            }
                            // With songCount 10, 9 flagged entries keep the round going and 10
                            // flagged entries start a new one. The newly chosen songIndex is
                            // flagged so it is not counted as unplayed.
                            if (!this.control.playerAuto && this.control.checkedCount < SongList.songCount) {
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            } else if (!this.control.playerAuto && this.control.checkedCount == SongList.songCount) {
                                this.control.checkedCount = 1;
                                // Clearing every flag starts a new round, so the index nextSong
                                // chooses next is the first one flagged in that round.
                                for (int j = 0; j <= SongList.songCount - 1; j++) {
                                    RemoteControlView.autoCheckFlags[j] = 0;
                                }
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            }
                            // The loop adds to the counter rather than assigning it, so without
                            // this reset the counts would pile up across completions.
                            this.control.checkedCount = 0;
                        }
                        break;
                    case 5:
                        if (this.control.debugEnabled) {
                            Log.i(this.control.logTag, "In OnCompletionListener, lt.nowposition: " + SongList.nowPosition + ", lt.playcount2: " + SongList.playlistTrackCount);
                        }
                        // This has the same shape as type 0, but it is bounded by playlistTrackCount and
                        // loads from folderTitles when rewinding.
                        if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition < SongList.playlistTrackCount - 1) {
                            this.control.nextSong();
                        } else if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition == SongList.playlistTrackCount - 1) {
                            if (RemoteControlView.mediaPlayer.isPlaying()) {
                                RemoteControlView.mediaPlayer.pause();
                            }
                            this.control.animating = false;
                            RemoteControlView.playStateChanged = true;
                            RemoteControlView.mobilePlayState = 1;
                            this.control.cancelTimer(11);
                            SongList.songIndex = 0;
                            this.control.songRandom();
                            this.control.playSound(this.control.getListItem(SongList.folderTitles, SongList.songIndex));
                        }
                        if (this.control.playerRandom) {
                            // autoCheckFlags must hold at least playlistTrackCount entries here.
                            for (int i = 0; i <= SongList.playlistTrackCount - 1; i++) {
                                if (RemoteControlView.autoCheckFlags[i] == 1) {
                                    this.control.checkedCount++;
                                }
                            }
                            // Both branches need playerAuto to be false. A count above
                            // playlistTrackCount cannot occur, because the loop visits exactly
                            // playlistTrackCount flags.
                            if (!this.control.playerAuto && this.control.checkedCount < SongList.playlistTrackCount) {
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            } else if (!this.control.playerAuto && this.control.checkedCount == SongList.playlistTrackCount) {
                                this.control.checkedCount = 1;
                                for (int j = 0; j <= SongList.playlistTrackCount - 1; j++) {
                                    RemoteControlView.autoCheckFlags[j] = 0;
                                }
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            }
                            this.control.checkedCount = 0;
                        }
                        break;
                    case 7:
                        // Same as type 5, but bounded by albumTrackCount.
                        if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition < SongList.albumTrackCount - 1) {
                            this.control.nextSong();
                        } else if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition == SongList.albumTrackCount - 1) {
                            if (RemoteControlView.mediaPlayer.isPlaying()) {
                                RemoteControlView.mediaPlayer.pause();
                            }
                            this.control.animating = false;
                            RemoteControlView.playStateChanged = true;
                            RemoteControlView.mobilePlayState = 1;
                            this.control.cancelTimer(11);
                            SongList.songIndex = 0;
                            this.control.songRandom();
                            this.control.playSound(this.control.getListItem(SongList.folderTitles, SongList.songIndex));
                        }
                        if (this.control.playerRandom) {
                            for (int i = 0; i <= SongList.albumTrackCount - 1; i++) {
                                if (RemoteControlView.autoCheckFlags[i] == 1) {
                                    this.control.checkedCount++;
                                }
                            }
                            if (!this.control.playerAuto && this.control.checkedCount < SongList.albumTrackCount) {
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            } else if (!this.control.playerAuto && this.control.checkedCount == SongList.albumTrackCount) {
                                // Unlike the other types, this restart pauses without checking
                                // isPlaying and also updates the play state and timer, but it
                                // leaves animating unchanged.
                                RemoteControlView.mediaPlayer.pause();
                                RemoteControlView.playStateChanged = true;
                                RemoteControlView.mobilePlayState = 1;
                                this.control.cancelTimer(11);
                                this.control.checkedCount = 1;
                                for (int j = 0; j <= SongList.albumTrackCount - 1; j++) {
                                    RemoteControlView.autoCheckFlags[j] = 0;
                                }
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            }
                            this.control.checkedCount = 0;
                        }
                        break;
                    case 2:
                    // Types 2 and 10 share the albumTrackCount bound. Starting a new round does not
                    // pause here, unlike type 7.
                    case 10:
                        if (this.control.debugEnabled) {
                            Log.i(this.control.logTag, "player_random: " + this.control.playerRandom + ", player_auto: " + this.control.playerAuto + ", lt.nowposition: " + SongList.nowPosition + ", lt.albumTrackCount-1: " + (SongList.albumTrackCount - 1));
                        }
                        // Example with albumTrackCount 3: nowPosition 0 or 1 advances, and 2
                        // rewinds and reloads entry 0 from folderTitles.
                        if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition < SongList.albumTrackCount - 1) {
                            this.control.nextSong();
                        } else if (!this.control.playerRandom && !this.control.playerAuto && SongList.nowPosition == SongList.albumTrackCount - 1) {
                            if (RemoteControlView.mediaPlayer.isPlaying()) {
                                RemoteControlView.mediaPlayer.pause();
                            }
                            this.control.animating = false;
                            RemoteControlView.playStateChanged = true;
                            RemoteControlView.mobilePlayState = 1;
                            this.control.cancelTimer(11);
                            SongList.songIndex = 0;
                            this.control.songRandom();
                            this.control.playSound(this.control.getListItem(SongList.folderTitles, SongList.songIndex));
                        }
                        if (this.control.playerRandom) {
                            for (int i = 0; i <= SongList.albumTrackCount - 1; i++) {
                                if (RemoteControlView.autoCheckFlags[i] == 1) {
                                    this.control.checkedCount++;
                                }
                            }
                            if (!this.control.playerAuto && this.control.checkedCount < SongList.albumTrackCount) {
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            } else if (!this.control.playerAuto && this.control.checkedCount == SongList.albumTrackCount) {
                                this.control.checkedCount = 1;
                                for (int j = 0; j <= SongList.albumTrackCount - 1; j++) {
                                    RemoteControlView.autoCheckFlags[j] = 0;
                                }
                                RemoteControlView.autoRandomOn = true;
                                this.control.nextSong();
                                RemoteControlView.autoCheckFlags[SongList.songIndex] = 1;
                            }
                            this.control.checkedCount = 0;
                        }
                        break;
                }
            }
        } else {
            // soundErrorAction 7 calls reset and soundErrorAction 6 calls nextSong. Any other value only clears
            // the error flag.
            if (this.control.soundErrorAction == 7) {
                this.control.reset();
            }
            // These are two separate ifs, but one value can match only one of them, so at most one
            // action runs.
            if (this.control.soundErrorAction == 6) {
                this.control.nextSong();
            }
            // The flag is cleared last, so the next completion takes the normal path again.
            this.control.soundLoadErrorFlag = false;
        }
        // postInvalidate queues the redraw on the UI thread, so it works whichever thread delivers
        // the callback.
        this.control.postInvalidate();
    }
}
