/*
 * Link bytes arrive through writeData on the link thread and collect in readBuffer under
 * bufferLock; PollThread calls checkPacket, which cuts out checksummed frames and passes each to
 * dispatch outside the lock, where they update the static receiver state and post UiHandler
 * messages. Outgoing frames and UI requests both leave as UiHandler messages, frames through
 * sendPacket as message 30. Touches go through controlAt to press on finger down and release on
 * finger up, which start or stop held-key timers and post dialog requests. Timer work is started
 * and stopped by small integer ids, and local music plays on the static MediaPlayer over
 * SongList's static queue.
 */
package com.zendanor.denonbtremote;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * The main screen. It draws the remote for the current source (0 main, 1 tuner, 2 and 96 the
 * phone's player, 3 USB, 91 external input), turns touches into frames or dialog messages, parses
 * the receiver's replies into the statics below, and plays the phone's music.
 * Every control is one rectangle of the design screen (DESIGN_WIDTH x DESIGN_HEIGHT); the same
 * table drives drawing and touch.
 */
public class RemoteControlView extends View
{
	/**
	 * Gates the Log calls in checkPacket, dispatch and playSound.
	 */
	boolean debugEnabled = false;
	String logTag = "RemoteControlView";

	// Screen
	float displayScale;
	/**
	 * Loaded once in the constructor and set on the paint before every text draw.
	 */
	Typeface defaultTypeface;
	/**
	 * Both sizes come from getMetrics, and calculatePosition falls back to them while the view has
	 * no size yet.
	 */
	int screenWidth;
	int screenHeight;
	/**
	 * Taken from getRealMetrics, so unlike screenHeight it covers the whole physical display.
	 */
	int deviceHeight;
	/**
	 * Static, so it is shared by every view; calculatePosition reads it to choose between
	 * stretching and centring.
	 */
	static boolean fitToScreen;
	static boolean useOverscanMargin;
	/**
	 * With mobilePlayState 1 it tints the play key amber in onDraw and hides the elapsed time in
	 * drawPlayer.
	 */
	boolean isLocked;
	/**
	 * Fill of the REC badge; the constructor makes it red with alpha 0, so as set here only the
	 * badge's text is visible.
	 */
	Paint flagPaint;
	/**
	 * Set true when playback starts and false on pause, a hold stop or a load error.
	 */
	boolean animating;
	/**
	 * 0 means no key is lit. PlayHoldStopTimer also sets it to 0, and release uses that to tell a
	 * finished hold from a tap.
	 */
	int dimIndex;
	/**
	 * A false flag shows its banner; VolumeBannerHideTask, ConnectedBannerHideTask and
	 * CopyDoneBannerHideTask are scheduled 1.5 s, 2 s and 3 s after the banner shows.
	 */
	boolean volumeBannerHidden = true;
	boolean connectedBannerHidden = true;
	boolean copyDoneBannerHidden = true;
	/**
	 * Supplies the texts of the SOURCE and ONLINE keys and the line above the quick-select keys.
	 */
	MenuLabels menuLabels;
	/**
	 * Holds the album art drawn by drawPlayer and the notice line drawn beside the quick-select
	 * label.
	 */
	AlarmModel layout;
	Bitmap defaultAlbumArt;
	/**
	 * While true, each file list entry also starts the preset list watch timer (id 8).
	 */
	boolean autoScroll;
	Vibrator vibrator;
	static boolean vibrateEnabled;
	/**
	 * The connected device's name, drawn as the top line; statusText is the line under it.
	 */
	static String currentCommand = "";
	static String statusText = "";
	static boolean isInternetStreamVisible;
	boolean flagA;
	boolean isListShowing;
	String currentItem;
	boolean isFolderEmpty;

	// Link and protocol
	static boolean writing = true;
	static int bufferedCount;
	static boolean isParsing;
	/**
	 * True from a non-empty name in applyConnectedDevice until reset; while false, keys that need
	 * the receiver are grey and ignored.
	 */
	static boolean commandSet;
	/**
	 * Sent as the last byte of the clock sync frame.
	 */
	static int timeDisplayMode;
	/**
	 * Cleared by a 0x03 state reply and by reset.
	 */
	static boolean featureStateRequested;
	/**
	 * Cancelled and cleared when the matching 0x04 reply arrives; supportedFeatureTimer likewise
	 * on 0x06.
	 */
	Timer supportedModeTimer;
	Timer supportedFeatureTimer;
	/**
	 * showScreen(12) restarts it when it exists; reset cancels it but keeps the object so it can
	 * be restarted.
	 */
	CountDownTimer featureStateTimer;
	/**
	 * 1 to 3 from mode codes 0x81 to 0x83; sourceName shows 1 as FM and 2 as AM.
	 */
	static int tunerBand;
	/**
	 * Set when the rewind or fast-forward timer starts; PlayHoldStopTimer clears it.
	 */
	static boolean commandPending;
	/**
	 * press clears it; release reads true as a long press already acted on and then skips no song.
	 */
	boolean commandSent;
	static int connectionType;
	static int connectionToggle;
	static int autoConnectEnabled;
	/**
	 * Every outgoing frame and every request to the UI goes through this handler as a message.
	 */
	Handler uiHandler;

	// Receiver state, filled by the replies (R1..R11)
	static int[] states = new int[4];
	/**
	 * Filled from a 0x04 reply, one boolean per payload byte; bytes past 18 are ignored.
	 */
	static boolean[] supportedFunctions = new boolean[18];
	/**
	 * Filled from a 0x06 reply, the first four payload bytes.
	 */
	static boolean[] bluetoothSelected = new boolean[4];
	/**
	 * Raw mode byte of the last 0x01 reply; status frames start with it.
	 */
	static byte currentModeCode;
	/**
	 * Panel kind derived from currentModeCode: 0, 1, 2, 3 or 91.
	 */
	int currentMode;
	/**
	 * Chooses the panel that is drawn and touched; soundResult may set it to mobileAudioInfoId,
	 * and reset keeps it when it is 2 or 96.
	 */
	static int sourceMode;
	/**
	 * code - 70 for codes 0x52 to 0x57, so 12 to 17; sourceName subtracts 11, e.g. 0x52 = 82, 82 -
	 * 70 = 12, shown as INPUT 1.
	 */
	static int subMode;
	/**
	 * 1 means on: the POWER key then reads POWER ON and is drawn as active.
	 */
	static int powerState;
	static int bluetoothStandbyState;
	static boolean isRecording;
	static boolean presetEnabled;
	static int presetMode;
	/**
	 * Set to 1 each time a preset name reply arrives.
	 */
	static int pendingMode;
	/**
	 * Static and padded to PRESET_COUNT empty strings by the constructor, so dispatch can set any
	 * index 0..55; a mode change blanks every entry.
	 */
	static List<String> presetLabels = new ArrayList<String>();
	/**
	 * Marks the presets the receiver has named since the last mode change.
	 */
	boolean[] presetVisible = new boolean[PRESET_COUNT];
	/**
	 * Its first k entries list the visible preset indexes in ascending order, so list row r maps
	 * to preset levels[r]; entries past k keep older values.
	 */
	int[] levels = new int[PRESET_COUNT];
	static List<String> presetEntries = new ArrayList<String>();
	static int presetEntryCount;
	/**
	 * Cleared, with the other file lists, when a new file list starts.
	 */
	static List<String> messageList = new ArrayList<String>();
	static int messageCount;
	/**
	 * Entries are "name/===/number"; folderNameList holds the bare names and fileItemList
	 * "Folder/===/name" or "File/===/name", all in the same order.
	 */
	List<String> messageTimes = new ArrayList<String>();
	List<String> folderNameList = new ArrayList<String>();
	List<String> fileItemList = new ArrayList<String>();
	String lastItem;
	/**
	 * Starts true so that the first file list entry clears any old list.
	 */
	boolean listEnded = true;
	static boolean progressShowing;
	/**
	 * Set to "N%" by each copy progress reply.
	 */
	static CharSequence progressMessage;
	static String previousChannelName;
	static boolean statusUpdatePaused;
	/**
	 * Panel that soundResult switches to when the player panel is not already showing.
	 */
	static int mobileAudioInfoId;
	boolean audioInformationState;

	// Keys held down, read by StatePollTask. Nothing sets the four pending flags after pendingNextUp.
	int[] buttonGrid = new int[4];
	int pendingPrevUp;
	int pendingNextUp;
	int mediaStatePollPending;
	int mediaStateRequestPending;
	int modeQueryPending;
	int marqueeRestartPending;

	// Local playback
	static MediaPlayer mediaPlayer;
	/**
	 * Values used here: 1 paused, 2 playing, 9 stopped by a held play key. playSound starts the
	 * player only in 2, and togglePlay reloads the song from 9.
	 */
	static int mobilePlayState;
	static boolean playStateChanged;
	static boolean isSwitchingMode;
	static boolean pausedByFocus;
	/**
	 * Timer id 11; InvalidateTask redraws each second while a song plays.
	 */
	Timer playTimer;
	/**
	 * Timer id 8, running LastItemWatchTask every 500 ms.
	 */
	Timer pendingTimer;
	/**
	 * Repeat mode, cycled 0 to 1 to 2 and back by the REPEAT key.
	 */
	int currentIndex;
	boolean playerAuto;
	/**
	 * Shuffle; the SHUFFLE key toggles it and starts a new round of autoCheckFlags.
	 */
	boolean playerRandom;
	/**
	 * nextSong clears it and calls songRandom, even when playerRandom is false.
	 */
	static boolean autoRandomOn;
	/**
	 * One entry per queue index, 1 meaning played this shuffle round; it starts empty, and
	 * songRandom counts indexes past its end as unplayed.
	 */
	static int[] autoCheckFlags = new int[0];
	int checkedCount;
	/**
	 * Set when playSound fails; the play key then reloads the song instead of resuming, and a
	 * press arms no hold timer.
	 */
	boolean soundLoadErrorFlag;
	int soundErrorAction;
	/**
	 * Path of the last song loaded; while null the play key asks for the music list (message 4),
	 * like the MUSIC key.
	 */
	String currentPath;
	/**
	 * songIndex at the time the song was loaded.
	 */
	int positionIndex;
	/**
	 * From MediaPlayer.getDuration in milliseconds divided by 1000; 0 hides the progress fill.
	 */
	int durationSeconds;
	static long currentAlbumId;
	static Bitmap currentArt;
	/**
	 * Created in the constructor with MusicLibraryHandler as the receiver of its messages.
	 */
	SongList titleText;
	AudioManager audioManager;
	/**
	 * maxVolume and volumeLevel are read from STREAM_MUSIC at construction and shown in the volume
	 * banner.
	 */
	int maxVolume;
	static int volumeLevel;
	static boolean isMainZone;

	/**
	 * The three menu labels; MainControl sets their texts from the language tables.
	 */
	static class MenuLabels
	{
		/**
		 * sourceItem and itemInfo label the SOURCE and ONLINE keys when their text is set; keyItem
		 * is drawn above the quick-select keys and prefixes their notice.
		 */
		AlarmItem sourceItem = new AlarmItem();
		AlarmItem keyItem = new AlarmItem();
		AlarmItem itemInfo = new AlarmItem();
	}

	/**
	 * Size of presetLabels, presetVisible and levels; preset replies number them 1 to 56.
	 */
	static final int PRESET_COUNT = 56;
	/**
	 * Every rectangle in CONTROLS and every drawing coordinate is in this 1080 x 1920 design space
	 * and passes through x() and y().
	 */
	static final float DESIGN_WIDTH = 1080f;
	static final float DESIGN_HEIGHT = 1920f;

	// Screens a control shows on (bit per sourceMode kind)
	static final int S_MAIN = 1, S_TUNER = 2, S_PLAYER = 4, S_USB = 8, S_INPUT = 16, S_ALL = 31;

	// Control ids; dimIndex holds the pressed one
	static final int C_POWER = 1, C_SOURCE = 2, C_ONLINE = 3, C_SETTINGS = 4, C_QS1 = 5,
			C_VOLDOWN = 9, C_VOLUP = 10, C_PREV = 11, C_NEXT = 12, C_PLAY = 13, C_REPEAT = 14,
			C_SHUFFLE = 15, C_MUSIC = 16, C_REC = 17, C_COPY = 18, C_FILES = 19, C_BAND = 20,
			C_PRESETS = 21, C_DAB = 22, C_DISPLAY = 23;

	// id, screens, left, top, width, height (design pixels)
	static final int[][] CONTROLS = {
		{ C_POWER, S_ALL, 40, 200, 230, 120 },
		{ C_SOURCE, S_ALL, 290, 200, 230, 120 },
		{ C_ONLINE, S_ALL, 540, 200, 230, 120 },
		{ C_SETTINGS, S_ALL, 790, 200, 250, 120 },
		{ C_QS1, S_ALL, 40, 420, 235, 120 },
		{ C_QS1 + 1, S_ALL, 295, 420, 235, 120 },
		{ C_QS1 + 2, S_ALL, 550, 420, 235, 120 },
		{ C_QS1 + 3, S_ALL, 805, 420, 235, 120 },
		{ C_MUSIC, S_MAIN, 40, 620, 490, 160 },
		{ C_REC, S_MAIN, 550, 620, 490, 160 },
		{ C_COPY, S_MAIN, 40, 800, 490, 160 },
		{ C_DISPLAY, S_ALL ^ S_PLAYER, 550, 800, 490, 160 },
		{ C_BAND, S_TUNER, 40, 620, 320, 160 },
		{ C_PRESETS, S_TUNER, 380, 620, 320, 160 },
		{ C_DAB, S_TUNER, 720, 620, 320, 160 },
		{ C_FILES, S_USB, 40, 620, 490, 160 },
		{ C_COPY, S_USB, 550, 620, 490, 160 },
		{ C_REC, S_TUNER | S_USB | S_INPUT, 380, 1440, 320, 200 },
		{ C_PREV, S_TUNER | S_USB | S_INPUT, 40, 1440, 320, 200 },
		{ C_NEXT, S_TUNER | S_USB | S_INPUT, 720, 1440, 320, 200 },
		{ C_REPEAT, S_PLAYER, 40, 1240, 490, 160 },
		{ C_SHUFFLE, S_PLAYER, 550, 1240, 490, 160 },
		{ C_PREV, S_PLAYER, 40, 1440, 240, 200 },
		{ C_PLAY, S_PLAYER, 300, 1440, 240, 200 },
		{ C_NEXT, S_PLAYER, 560, 1440, 240, 200 },
		{ C_MUSIC, S_PLAYER, 820, 1440, 220, 200 },
		{ C_VOLDOWN, S_ALL, 40, 1680, 490, 200 },
		{ C_VOLUP, S_ALL, 550, 1680, 490, 200 },
	};

	/**
	 * Indexed by control id; index 0 is blank because id 0 means no control.
	 */
	static final String[] CONTROL_LABELS = { "", "POWER", "SOURCE", "ONLINE", "SETTINGS", "QS 1", "QS 2",
			"QS 3", "QS 4", "VOL -", "VOL +", "PREV", "NEXT", "PLAY", "REPEAT", "SHUFFLE", "MUSIC",
			"REC", "COPY", "FILES", "BAND", "PRESETS", "DAB SCAN", "DISPLAY" };

	// Design-to-view mapping chosen by calculatePosition
	private float scaleX;
	private float scaleY;
	private float offsetX;
	private float offsetY;

	/**
	 * One paint for all drawing, so each draw sets colour and size first; settings carry over
	 * between calls.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Scratch rectangle rewritten by each toView; whoever reads it must do so before the next
	 * toView.
	 */
	private final RectF box = new RectF();
	/**
	 * Used only by songRandom.
	 */
	private final Random random = new Random();
	/**
	 * Daemon timer shared by the one-shot tasks (ids 4, 5, 6 and the banner tasks); nothing here
	 * cancels it.
	 */
	private final Timer taskTimer = new Timer(true);
	/**
	 * Runs StatePollTask while previous or next is held.
	 */
	private Timer pollTimer;
	private Timer volumeTimer;
	private Timer statusTimer;
	private Timer fileListTimer;
	private Timer rewindTimer;
	private Timer fastForwardTimer;
	/**
	 * Runs MarqueeRedrawTask every 80 ms while the player title is too wide for its box.
	 */
	private Timer marqueeTimer;
	/**
	 * Armed by a press on PLAY, cancelled by its release.
	 */
	private CountDownTimer stopHoldTimer;
	/**
	 * Created by applyConnectedDevice and stopped and dropped by reset, so each connection starts
	 * a new one.
	 */
	private PollThread pollThread;
	/**
	 * File name at first, replaced by the media library title when one is found.
	 */
	private String playTitle = "";
	/**
	 * Zero or negative: how far the wide title is shifted left, in view pixels.
	 */
	private float marqueeOffset;
	/**
	 * Redraws the title waits before scrolling; resetMarquee sets 15, about 1.2 s when only the 80
	 * ms marquee timer redraws.
	 */
	private int marqueeHold;
	/**
	 * Keeps timer 6 from being started more than once per pass once the title's end is in view.
	 */
	private boolean marqueeAtEnd;
	/**
	 * Id of the control the finger went down on, or 0.
	 */
	private int pressedId;

	// Reply buffer filled by writeData (link thread), emptied by checkPacket (PollThread)
	private final byte[] readBuffer = new byte[4096];
	/**
	 * Guards readBuffer, bufferedCount and writing between the link thread and PollThread;
	 * dispatch runs outside it.
	 */
	private final Object bufferLock = new Object();

	/**
	 * Reads screen metrics and audio levels, prepares the placeholder art and the shared
	 * MediaPlayer, and starts the SongList reader thread.
	 */
	public RemoteControlView(Context context, Handler handler)
	{
		super(context);
		this.uiHandler = handler;

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// The same DisplayMetrics is refilled here, so the width and height above must be read
		// first.
		wm.getDefaultDisplay().getRealMetrics(metrics);
		deviceHeight = metrics.heightPixels;
		// Design pixels to screen pixels, from the width: a 1080 px wide screen gives 1.0.
		displayScale = screenWidth / DESIGN_WIDTH;
		// At construction the view has no size yet, so this uses screenWidth and screenHeight.
		calculatePosition(0);

		defaultTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/droidsans.ttf");
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// presetLabels is static and may already hold entries from an earlier view; starting at
		// its size keeps it at exactly 56.
		for (int i = presetLabels.size(); i < PRESET_COUNT; i++)
		{
			presetLabels.add("");
		}
		flagPaint = new Paint();
		flagPaint.setColor(Color.RED);
		flagPaint.setAlpha(0);

		menuLabels = new MenuLabels();
		layout = new AlarmModel();
		layout.artSlot = new BitmapSlot();
		layout.alarmSetting = new AlarmItem();
		layout.alarmSetting.text = "";
		// Makes the notice line reachable through AlarmModel.instance.
		AlarmModel.instance = layout.alarmSetting;
		// Solid-colour placeholder shown while no album art is found.
		defaultAlbumArt = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		defaultAlbumArt.eraseColor(0xFF505A64);
		layout.artSlot.bitmap = defaultAlbumArt;

		// The player is static, so a later view reuses it but rebinds the completion listener to
		// itself.
		if (mediaPlayer == null)
		{
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

		// The library is read on the list's UpdateThread; its end message comes to
		// MusicLibraryHandler, which asks UiHandler (66) to restore the last song.
		titleText = new SongList(context, new MusicLibraryHandler(this));
		// The listener thread is static; Thread.start on a thread that already started throws,
		// hence the NEW check.
		if (SongList.listener != null && SongList.listener.getState() == Thread.State.NEW)
		{
			SongList.listener.start();
		}
	}

	/**
	 * Picks the design-to-screen mapping: with fitToScreen the design screen is stretched over the
	 * whole view, otherwise it keeps its proportions (displayScale, smaller if the view is too
	 * short) and is centred.
	 */
	public void calculatePosition(int mode)
	{
		// getWidth and getHeight are 0 before layout, so the screen size stands in.
		int w = getWidth() > 0 ? getWidth() : screenWidth;
		int h = getHeight() > 0 ? getHeight() : screenHeight;
		if (fitToScreen)
		{
			// Stretched: a 1080 x 2160 view gives scaleX 1.0 and scaleY 1.125; text then uses the
			// smaller of the two.
			scaleX = w / DESIGN_WIDTH;
			scaleY = h / DESIGN_HEIGHT;
			offsetX = 0;
			offsetY = 0;
		}
		else
		{
			// Example: a 1080 x 2160 view gives min(1.0, 1.125) = 1.0 and offsetY (2160 - 1920) /
			// 2 = 120; a 1080 x 1600 view gives 0.833, a 900 px wide design and offsetX 90.
			scaleX = Math.min(displayScale, h / DESIGN_HEIGHT);
			scaleY = scaleX;
			offsetX = (w - DESIGN_WIDTH * scaleX) / 2;
			offsetY = (h - DESIGN_HEIGHT * scaleY) / 2;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		calculatePosition(0);
	}

	/**
	 * Screen 12 is the connected screen: the init sequence (feature state, supported modes and
	 * features, clock sync) starts, and the connected banner shows for two seconds.
	 */
	public void showScreen(int screen)
	{
		// Other screen numbers only redraw.
		if (screen == 12)
		{
			if (featureStateTimer != null)
			{
				// Cancel then start runs the countdown again from its full length.
				featureStateTimer.cancel();
				featureStateTimer.start();
			}
			else
			{
				// Without a feature-state timer the UI handler is asked instead, with message 67.
				uiHandler.sendMessage(uiHandler.obtainMessage(67));
			}
			// Id 5 runs CommandTask on taskTimer at once.
			startTimer(5);
			connectedBannerHidden = false;
			taskTimer.schedule(new ConnectedBannerHideTask(this), 2000);
		}
		postInvalidate();
	}

	/**
	 * Called on each new song and mode change, and from MarqueeResetTask on a timer thread.
	 */
	public void resetMarquee()
	{
		marqueeOffset = 0;
		marqueeHold = 15;
		marqueeAtEnd = false;
	}

	/**
	 * State 1 clears the notice line (layout.alarmSetting).
	 */
	public void setAlarm(int state)
	{
		// Other states only redraw.
		if (state == 1)
		{
			layout.alarmSetting.text = "";
		}
		postInvalidate();
	}

	/**
	 * Hands a frame {op, el, len, data...} to UiHandler (message 30), which sends it on the UI
	 * thread. Arrays shorter than 3 are no frame and are dropped.
	 */
	public void sendPacket(byte[] data)
	{
		// Example: MediaStatePollTask sends {mode code, 7, 0}; the receiver of message 30 reads it
		// under the key "buffer".
		if (data == null || data.length < 3)
		{
			return;
		}
		Message msg = uiHandler.obtainMessage(30);
		Bundle bundle = new Bundle();
		bundle.putByteArray("buffer", data);
		msg.setData(bundle);
		uiHandler.sendMessage(msg);
	}

	public byte getModeCode()
	{
		return currentModeCode;
	}

	public void applyConnectedDevice(String deviceName)
	{
		// A null or empty name leaves receiver keys grey, yet polling and the status timer still
		// start.
		commandSet = deviceName != null && deviceName.length() > 0;
		if (commandSet)
		{
			currentCommand = deviceName;
			statusText = "";
		}
		// Only one PollThread runs; reset drops it so the next connection makes a new one.
		if (pollThread == null)
		{
			pollThread = new PollThread(this);
			pollThread.setRunning(true);
			pollThread.start();
		}
		// Status poll (id 3): MediaStatePollTask every 5 s after a first 5 s wait; a no-op if
		// already running.
		startTimer(3);
		postInvalidate();
	}

	/**
	 * Clock sync (0, 0x05, [hour 0-23, minute, second, 12/24 h mode]).
	 */
	public void sendClockSync()
	{
		Calendar now = Calendar.getInstance();
		// Example: at 14:07:09 the frame is {0, 5, 4, 14, 7, 9, timeDisplayMode}; each value fits
		// in one byte.
		sendPacket(new byte[] { 0, 0x05, 4, (byte) now.get(Calendar.HOUR_OF_DAY),
				(byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND), (byte) timeDisplayMode });
	}

	/**
	 * Called on the link thread with each read; the buffer is reused by the next read.
	 */
	public void writeData(int size, byte[] buffer)
	{
		if (size <= 0)
		{
			return;
		}
		synchronized (bufferLock)
		{
			// Bytes that do not fit are dropped: with 4000 buffered and 200 read, 96 are kept.
			int n = Math.min(size, readBuffer.length - bufferedCount);
			System.arraycopy(buffer, 0, readBuffer, bufferedCount, n);
			bufferedCount += n;
			// Becomes false only when the buffer is full; checkPacket sets it true again after
			// taking a frame.
			writing = bufferedCount < readBuffer.length;
		}
	}

	/**
	 * Takes every whole frame 'A','T',op,el,len,payload,cs from the buffer. A bad checksum drops
	 * one byte and the search starts again.
	 */
	public void checkPacket()
	{
		// Runs on PollThread; it returns when no whole frame is left.
		isParsing = true;
		try
		{
			while (true)
			{
				byte[] frame;
				int op;
				int el;
				synchronized (bufferLock)
				{
					int skip = 0;
					// Stops one byte short of the end, so a trailing 'A' whose 'T' has not arrived
					// is kept: "xxA" skips 2 and keeps "A".
					while (skip + 1 < bufferedCount && !(readBuffer[skip] == 'A' && readBuffer[skip + 1] == 'T'))
					{
						skip++;
					}
					consume(skip);
					// A frame is at least six bytes: 'A', 'T', op, el, len and the checksum.
					if (bufferedCount < 6)
					{
						return;
					}
					// After the skip the frame starts at index 0, so the length byte is at 4, 0 to
					// 255.
					int len = readBuffer[4] & 0xFF;
					if (bufferedCount < 6 + len)
					{
						return;
					}
					// len, each payload byte and the checksum byte must add to 0 mod 256; op and
					// el are not covered. Example: len 1, payload 2, checksum 0xFD: 1 + 2 + 253 =
					// 256.
					int sum = len;
					for (int i = 0; i < len; i++)
					{
						sum += readBuffer[5 + i] & 0xFF;
					}
					if (((sum + readBuffer[5 + len]) & 0xFF) != 0)
					{
						if (debugEnabled)
							Log.w(logTag, "checksum error");
						// Dropping the 'A' makes the next search look past this header.
						consume(1);
						continue;
					}
					// The payload is copied before consume shifts the buffer, so dispatch gets its
					// own array.
					frame = new byte[len];
					System.arraycopy(readBuffer, 5, frame, 0, len);
					op = readBuffer[2] & 0xFF;
					el = readBuffer[3] & 0xFF;
					consume(6 + len);
					writing = true;
				}
				// Outside the lock, so reply handling does not hold up writeData.
				dispatch(op, el, frame);
			}
		}
		finally
		{
			// Clears the flag even when dispatch throws.
			isParsing = false;
		}
	}

	/**
	 * Callers hold bufferLock, and n never exceeds bufferedCount.
	 */
	private void consume(int n)
	{
		System.arraycopy(readBuffer, n, readBuffer, 0, bufferedCount - n);
		bufferedCount -= n;
	}

	/**
	 * Applies one reply (protocol R1..R11).
	 */
	private void dispatch(int op, int el, byte[] p)
	{
		if (debugEnabled)
			Log.i(logTag, "reply " + op + ", " + el + ", len " + p.length);
		// The order of these tests matters: the state, list and preset branches match any op, so
		// only the earlier branches need op 0.
		if (op == 0 && el == 0x0A && p.length >= 1)
		{
			powerState = p[0];
		}
		else if (op == 0 && el == 0x09 && p.length >= 1)
		{
			bluetoothStandbyState = p[0];
		}
		else if (op == 0 && el == 0x01 && p.length >= 1)
		{
			int code = p[0] & 0xFF;
			// Compares the raw signed byte with the last mode code.
			if (currentModeCode != p[0])
			{
				// Another source or band: the presets the last one reported are gone.
				java.util.Arrays.fill(presetVisible, false);
				java.util.Collections.fill(presetLabels, "");
				presetEnabled = false;
			}
			currentModeCode = p[0];
			// Example: 0x82 gives currentMode 1 and tunerBand 2, shown as TUNER AM.
			if (code >= 0x81 && code <= 0x83)
			{
				currentMode = 1;
				tunerBand = code - 0x80;
			}
			else if (code == 0x07 || code == 0x08)
			{
				currentMode = 2;
			}
			else if (code == 0x40 || code == 0x41)
			{
				currentMode = 3;
			}
			else if (code >= 0x52 && code <= 0x57)
			{
				currentMode = 91;
				subMode = code - 70;
			}
			else
			{
				// CD, AUX, tape and the other sources have no panel of their own.
				currentMode = 0;
			}
			// Overwrites sourceMode even when the phone player was showing.
			sourceMode = currentMode;
			resetMarquee();
			// Status request (id 4) 500 ms after each mode reply.
			startTimer(4);
		}
		else if (op == 0 && el == 0x04)
		{
			for (int i = 0; i < p.length && i < supportedFunctions.length; i++)
			{
				supportedFunctions[i] = p[i] != 0;
			}
			// The answer has come, so the pending timer is cancelled and cleared.
			if (supportedModeTimer != null)
			{
				supportedModeTimer.cancel();
				supportedModeTimer = null;
			}
		}
		else if (op == 0 && el == 0x06)
		{
			for (int i = 0; i < p.length && i < bluetoothSelected.length; i++)
			{
				bluetoothSelected[i] = p[i] != 0;
			}
			if (supportedFeatureTimer != null)
			{
				supportedFeatureTimer.cancel();
				supportedFeatureTimer = null;
			}
		}
		else if ((el == 0x03 || el == 0x07 || el == 0x08) && p.length >= 5)
		{
			// Payload: four state bytes as 0 to 255, then the recording flag.
			for (int i = 0; i < 4; i++)
			{
				states[i] = p[i] & 0xFF;
			}
			setRecording(p[4] != 0);
			if (el == 0x03)
			{
				// Only a 0x03 reply counts as the answer to the feature-state request.
				featureStateRequested = false;
			}
		}
		else if (op == 0 && el == 0x10 && p.length >= 1)
		{
			setRecording(p[0] != 0);
		}
		else if (op == 0 && el == 0x11 && p.length >= 4 && p[0] == 0)
		{
			// The receiver echoes a cancelled copy: the copying dialog closes.
			uiHandler.sendMessage(uiHandler.obtainMessage(14, 0, -2));
		}
		else if (op == 0 && el == 0x11 && p.length >= 1)
		{
			// Message 14 carries the percent in arg1 and 1 in arg2; at 100 or more a second 14
			// with -1 follows, then 38 and the copy banner.
			int percent = p[0] & 0xFF;
			progressMessage = percent + "%";
			uiHandler.sendMessage(uiHandler.obtainMessage(14, percent, 1));
			if (percent >= 100)
			{
				uiHandler.sendMessage(uiHandler.obtainMessage(14, percent, -1));
				uiHandler.sendMessage(uiHandler.obtainMessage(38));
				copyDoneBannerHidden = false;
				taskTimer.schedule(new CopyDoneBannerHideTask(this), 3000);
			}
		}
		else if (el == 0x15 && p.length >= 1)
		{
			readListEntry(p);
		}
		else if (el == 0x36 && p.length >= 1)
		{
			// Presets are numbered from 1: p[0] = 1 is index 0, and 0 or over 56 is ignored.
			int index = (p[0] & 0xFF) - 1;
			if (index >= 0 && index < PRESET_COUNT)
			{
				// Name bytes are decoded with the platform's default charset.
				presetLabels.set(index, new String(p, 1, p.length - 1));
				presetVisible[index] = true;
				// Example: visible presets 2 and 5 give levels[0] = 2 and levels[1] = 5.
				int row = 0;
				for (int i = 0; i < PRESET_COUNT; i++)
				{
					if (presetVisible[i])
					{
						levels[row++] = i;
					}
				}
				// The list shows only the reported presets: a row is recalled by its number.
				pendingMode = 1;
				presetEnabled = true;
				uiHandler.sendMessage(uiHandler.obtainMessage(59));
			}
		}
		else if (op == 0 && el == 0x0E)
		{
			// The receiver's sleep timer powers it off in one minute.
			uiHandler.sendMessage(uiHandler.obtainMessage(46));
		}
		// Every reply redraws, even one no branch matched.
		postInvalidate();
	}

	/**
	 * One entry of the receiver's file list: kind 0 folder, 1 file, 0xFF end of list. The message
	 * list and fileItemList get "kind/===/name" (shown by MenuAdapter), messageTimes
	 * "name/===/number" (sent back by FileItemClickListener). The first entry after an end
	 * starts a new list.
	 */
	private void readListEntry(byte[] p)
	{
		int kind = p[0] & 0xFF;
		if (kind == 0xFF)
		{
			listEnded = true;
			uiHandler.sendMessage(uiHandler.obtainMessage(13, 2, 0));
			return;
		}
		// Needs the kind and a two-byte number; shorter entries are ignored.
		if (p.length < 3)
		{
			return;
		}
		if (listEnded)
		{
			listEnded = false;
			messageList.clear();
			messageTimes.clear();
			fileItemList.clear();
			folderNameList.clear();
		}
		// Big-endian: p[1] = 0x01 and p[2] = 0x2C give 300.
		int number = ((p[1] & 0xFF) << 8) | (p[2] & 0xFF);
		String name = new String(p, 3, p.length - 3);
		// Every kind except 0 and 0xFF is labelled File.
		String entry = (kind == 0 ? "Folder" : "File") + "/===/" + name;
		fileItemList.add(entry);
		messageTimes.add(name + "/===/" + number);
		folderNameList.add(name);
		Message msg = uiHandler.obtainMessage(28);
		Bundle bundle = new Bundle();
		bundle.putString("add_msgs", entry);
		msg.setData(bundle);
		uiHandler.sendMessage(msg);
		// The file list refresh (id 7) starts with the first entry and runs every 500 ms; later
		// entries find it already running.
		startTimer(7);
		if (autoScroll)
		{
			startTimer(8);
		}
	}

	private void setRecording(boolean on)
	{
		// Messages are sent only on a change: 33 when recording starts, 34 when it stops.
		if (on != isRecording)
		{
			uiHandler.sendMessage(uiHandler.obtainMessage(on ? 33 : 34));
		}
		isRecording = on;
	}

	/**
	 * Link loss: the buffer and the receiver's state are cleared and polling stops.
	 */
	public void reset()
	{
		// Cleared under the lock so a concurrent writeData cannot interleave.
		synchronized (bufferLock)
		{
			bufferedCount = 0;
			writing = true;
		}
		commandSet = false;
		// The thread is told to stop, then dropped so applyConnectedDevice makes a new one.
		if (pollThread != null)
		{
			pollThread.setRunning(false);
			pollThread = null;
		}
		if (supportedModeTimer != null)
		{
			supportedModeTimer.cancel();
			supportedModeTimer = null;
		}
		if (supportedFeatureTimer != null)
		{
			supportedFeatureTimer.cancel();
			supportedFeatureTimer = null;
		}
		if (featureStateTimer != null)
		{
			featureStateTimer.cancel();
		}
		// Stops the 5 s status poll.
		cancelTimer(3);
		// Stops every held-key timer, so no repeat outlives the link.
		releaseKeys();
		powerState = 0;
		bluetoothStandbyState = 0;
		for (int i = 0; i < states.length; i++)
		{
			states[i] = 0;
		}
		java.util.Arrays.fill(supportedFunctions, false);
		java.util.Arrays.fill(bluetoothSelected, false);
		currentModeCode = 0;
		currentMode = 0;
		// The phone player keeps working without a receiver, so its panel stays.
		if (sourceMode != 2 && sourceMode != 96)
		{
			sourceMode = 0;
		}
		// Sends 34 if recording was on.
		setRecording(false);
		featureStateRequested = false;
		presetEnabled = false;
		postInvalidate();
	}

	/**
	 * Ids: 1 rewind and 2 fast forward (local player), 3 status poll, 4 status request, 5 mode
	 * query, 6 marquee restart, 7 file list refresh, 8 preset list watch (pendingTimer),
	 * 11 player redraw (playTimer).
	 */
	public void startTimer(int id)
	{
		switch (id)
		{
		case 1:
			// Each repeating id is guarded by its null check, so a second start never makes a
			// second timer.
			if (rewindTimer == null)
			{
				commandPending = true;
				rewindTimer = new Timer();
				// Ids 1 and 2 run at once, then every 300 ms.
				rewindTimer.schedule(new RewindTimerTask(this), 0, 300);
			}
			break;
		case 2:
			if (fastForwardTimer == null)
			{
				commandPending = true;
				fastForwardTimer = new Timer();
				fastForwardTimer.schedule(new FastForwardTimerTask(this), 0, 300);
			}
			break;
		case 3:
			if (statusTimer == null)
			{
				statusTimer = new Timer();
				statusTimer.schedule(new MediaStatePollTask(this), 5000, 5000);
			}
			break;
		case 4:
			// Ids 4, 5 and 6 are one-shots on taskTimer; cancelTimer has no case for them.
			taskTimer.schedule(new MediaStateRequestTask(this), 500);
			break;
		case 5:
			taskTimer.schedule(new CommandTask(this), 0);
			break;
		case 6:
			taskTimer.schedule(new RefreshDisplayTask(this), 2000);
			break;
		case 7:
			if (fileListTimer == null)
			{
				fileListTimer = new Timer();
				fileListTimer.schedule(new FileListRefreshTask(this), 500, 500);
			}
			break;
		case 8:
			if (pendingTimer == null)
			{
				pendingTimer = new Timer();
				pendingTimer.schedule(new LastItemWatchTask(this), 500, 500);
			}
			break;
		case 11:
			if (playTimer == null)
			{
				playTimer = new Timer();
				playTimer.schedule(new InvalidateTask(this), 0, 1000);
			}
			break;
		}
	}

	public void cancelTimer(int id)
	{
		// Unknown ids and ids 4, 5 and 6 do nothing.
		switch (id)
		{
		case 1:
			rewindTimer = cancel(rewindTimer);
			break;
		case 2:
			fastForwardTimer = cancel(fastForwardTimer);
			break;
		case 3:
			statusTimer = cancel(statusTimer);
			break;
		case 7:
			fileListTimer = cancel(fileListTimer);
			break;
		case 8:
			pendingTimer = cancel(pendingTimer);
			break;
		case 11:
			playTimer = cancel(playTimer);
			break;
		}
	}

	/**
	 * A cancelled Timer cannot schedule again, so callers write x = cancel(x) and the next
	 * startTimer builds a fresh one.
	 */
	private Timer cancel(Timer timer)
	{
		if (timer != null)
		{
			timer.cancel();
		}
		return null;
	}

	// ---- Local playback

	private List queueList()
	{
		// Type 0 plays from paths, every other type from folderTitles.
		return SongList.playType == 0 ? SongList.paths : SongList.folderTitles;
	}

	private int queueSize()
	{
		// Type 0 counts songs, 5 playlist tracks, every other type album tracks.
		switch (SongList.playType)
		{
		case 0:
			return SongList.songCount;
		case 5:
			return SongList.playlistTrackCount;
		default:
			return SongList.albumTrackCount;
		}
	}

	void setSongIndex(int index)
	{
		// Keeps songIndex and nowPosition equal.
		SongList.songIndex = index;
		SongList.nowPosition = index;
	}

	/**
	 * The next song of the queue, a random unplayed one in shuffle; after the last comes the first.
	 */
	public void nextSong()
	{
		// An empty queue leaves the player as it is.
		int size = queueSize();
		if (size <= 0)
		{
			return;
		}
		if (playerRandom || autoRandomOn)
		{
			autoRandomOn = false;
			songRandom();
		}
		else
		{
			// Wraps: with 10 songs, index 9 goes to 0.
			setSongIndex(SongList.songIndex + 1 >= size ? 0 : SongList.songIndex + 1);
		}
		// An index outside the list gives null, and playSound then does nothing.
		playSound(getListItem(queueList(), SongList.songIndex));
	}

	private void previousSong()
	{
		int size = queueSize();
		// More than 3 s into the song, or with an empty queue, previous restarts the current song.
		if (size <= 0 || mediaPlayer.getCurrentPosition() > 3000)
		{
			mediaPlayer.seekTo(0);
			postInvalidate();
			return;
		}
		// Example: at 2.5 s into index 0 of 10 songs, index 9 plays.
		setSongIndex(SongList.songIndex - 1 < 0 ? size - 1 : SongList.songIndex - 1);
		playSound(getListItem(queueList(), SongList.songIndex));
	}

	/**
	 * In shuffle, moves songIndex to a random song not yet played this round (autoCheckFlags).
	 */
	public void songRandom()
	{
		int size = queueSize();
		if (!playerRandom || size <= 0)
		{
			return;
		}
		List<Integer> open = new ArrayList<Integer>();
		for (int i = 0; i < size; i++)
		{
			// The current song is left out; example: 3 songs, current 1, flags [1, 1, 0] leave
			// only 2.
			if (i != SongList.songIndex && (i >= autoCheckFlags.length || autoCheckFlags[i] == 0))
			{
				open.add(i);
			}
		}
		if (open.isEmpty())
		{
			// When every song has played, any index may be picked, the current one included.
			setSongIndex(random.nextInt(size));
		}
		else
		{
			setSongIndex(open.get(random.nextInt(open.size())));
		}
	}

	public String getListItem(List list, int index)
	{
		// Null list, negative index or one past the end give null.
		if (list == null || index < 0 || index >= list.size())
		{
			return null;
		}
		return (String) list.get(index);
	}

	/**
	 * Loads a song; it starts when the player is in the playing state (mobilePlayState 2).
	 */
	public void playSound(String path)
	{
		if (path == null)
		{
			return;
		}
		try
		{
			// reset returns the player to the idle state that setDataSource needs.
			mediaPlayer.reset();
			FileInputStream in = new FileInputStream(path);
			mediaPlayer.setDataSource(in.getFD());
			mediaPlayer.prepare();
			in.close();
			soundLoadErrorFlag = false;
			// getDuration is in milliseconds.
			durationSeconds = mediaPlayer.getDuration() / 1000;
			currentPath = path;
			positionIndex = SongList.songIndex;
			readSongInfo(path);
			resetMarquee();
			// In any other state the song is loaded but stays paused.
			if (mobilePlayState == 2)
			{
				mediaPlayer.start();
				animating = true;
				startTimer(11);
			}
			// Message 55 after each successful load.
			uiHandler.sendMessage(uiHandler.obtainMessage(55));
		}
		catch (Exception e)
		{
			// Any failure marks the song as failed; togglePlay then loads it again.
			if (debugEnabled)
				Log.w(logTag, "sound load error: " + path);
			e.printStackTrace();
			soundLoadErrorFlag = true;
			soundErrorAction = 6;
			animating = false;
			cancelTimer(11);
		}
		postInvalidate();
	}

	/**
	 * Title and album art of the song from the media library.
	 */
	void readSongInfo(String path)
	{
		// Fallback title: the part of the path after the last '/'.
		playTitle = path.substring(path.lastIndexOf('/') + 1);
		Cursor cur = null;
		try
		{
			cur = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM_ID },
					MediaStore.Audio.Media.DATA + "=?", new String[] { path }, null);
			if (cur != null && cur.moveToFirst())
			{
				if (cur.getString(0) != null)
					playTitle = cur.getString(0);
				currentAlbumId = cur.getLong(1);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cur != null)
				cur.close();
		}
		currentArt = getAlbumArt(currentAlbumId);
		// Missing art falls back to the placeholder.
		layout.artSlot.bitmap = currentArt != null ? currentArt : defaultAlbumArt;
	}

	/**
	 * A song picked in the music list: it plays at once and the player screen shows.
	 */
	public void soundResult(String path)
	{
		// SongList.selectedIndex is the row picked in the music list.
		setSongIndex(SongList.selectedIndex);
		if (SongList.songIndex >= 0 && SongList.songIndex < autoCheckFlags.length)
		{
			// The picked song counts as played in this shuffle round.
			autoCheckFlags[SongList.songIndex] = 1;
		}
		// Setting 2 before playSound makes the song start at once.
		mobilePlayState = 2;
		if (sourceMode != 2 && sourceMode != 96)
		{
			sourceMode = mobileAudioInfoId;
		}
		playSound(path);
		uiHandler.sendMessage(uiHandler.obtainMessage(52));
	}

	/**
	 * Repeat mode: 0 off, 1 this song, 2 the whole queue.
	 */
	public void setMobileRepeatState(int state)
	{
		currentIndex = state;
		// playerAuto is true only for repeat-all.
		playerAuto = state == 2;
	}

	public Bitmap getAlbumArt(long albumId)
	{
		try
		{
			// Album art is read from the media store's albumart content URI plus the album id; any
			// failure gives null.
			Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
			InputStream in = getContext().getContentResolver().openInputStream(uri);
			if (in == null)
			{
				return null;
			}
			Bitmap art = BitmapFactory.decodeStream(in);
			in.close();
			return art;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private void togglePlay()
	{
		// Three cases: pause when playing, ask for the music list when nothing is loaded,
		// otherwise resume or reload.
		if (mediaPlayer.isPlaying())
		{
			mediaPlayer.pause();
			mobilePlayState = 1;
			animating = false;
			cancelTimer(11);
			uiHandler.sendMessage(uiHandler.obtainMessage(31));
		}
		else if (currentPath == null)
		{
			uiHandler.sendMessage(uiHandler.obtainMessage(4));
		}
		else
		{
			// After a hold stop (state 9) or a load error the song is loaded again, because a
			// stopped MediaPlayer has to be prepared before start.
			if (mobilePlayState == 9 || soundLoadErrorFlag)
			{
				mobilePlayState = 2;
				playSound(currentPath);
			}
			else
			{
				mobilePlayState = 2;
				mediaPlayer.start();
				animating = true;
				startTimer(11);
			}
			// Messages 32 and 52 follow each resume.
			uiHandler.sendMessage(uiHandler.obtainMessage(32));
			uiHandler.sendMessage(uiHandler.obtainMessage(52));
		}
		postInvalidate();
	}

	// ---- Drawing

	private static int screenBit(int mode)
	{
		// 2 and 96 share the player panel; any unlisted mode gets the main panel.
		switch (mode)
		{
		case 1:
			return S_TUNER;
		case 2:
		case 96:
			return S_PLAYER;
		case 3:
			return S_USB;
		case 91:
			return S_INPUT;
		default:
			return S_MAIN;
		}
	}

	private float x(float designX)
	{
		// Example: offsetY 120 and scale 1.0 put design y 200 at view y 320.
		return offsetX + designX * scaleX;
	}

	private float y(float designY)
	{
		return offsetY + designY * scaleY;
	}

	private void toView(int left, int top, int width, int height)
	{
		box.set(x(left), y(top), x(left + width), y(top + height));
	}

	private String controlLabel(int id)
	{
		switch (id)
		{
		case C_SOURCE:
			// The menu label wins when it is set.
			return menuLabels.sourceItem.text != null ? menuLabels.sourceItem.text : CONTROL_LABELS[id];
		case C_ONLINE:
			return menuLabels.itemInfo.text != null ? menuLabels.itemInfo.text : CONTROL_LABELS[id];
		case C_PLAY:
			return mediaPlayer.isPlaying() ? "PAUSE" : "PLAY";
		case C_REPEAT:
			return currentIndex == 1 ? "REPEAT ONE" : (currentIndex == 2 ? "REPEAT ALL" : "REPEAT OFF");
		case C_POWER:
			return powerState == 1 ? "POWER ON" : "POWER";
		default:
			return CONTROL_LABELS[id];
		}
	}

	private boolean isActive(int id)
	{
		switch (id)
		{
		case C_POWER:
			return powerState == 1;
		case C_REC:
			return isRecording;
		case C_SHUFFLE:
			return playerRandom;
		case C_REPEAT:
			return currentIndex != 0;
		case C_PLAY:
			return mediaPlayer.isPlaying();
		default:
			return false;
		}
	}

	/**
	 * Keys that only the receiver answers; they are grey while no receiver is connected.
	 */
	private boolean needsReceiver(int id)
	{
		// QS1 to QS4 are ids 5 to 8; PREV and NEXT need the receiver except on the player panel.
		return id == C_POWER || (id >= C_QS1 && id < C_VOLDOWN) || id == C_REC || id == C_COPY
				|| id == C_FILES || id == C_BAND || id == C_PRESETS || id == C_DAB
				|| ((id == C_PREV || id == C_NEXT) && screenBit(sourceMode) != S_PLAYER);
	}

	private void drawText(Canvas canvas, String text, float x, float y, float size, int color, Paint.Align align)
	{
		paint.setTypeface(defaultTypeface);
		// Scaled by the smaller scale so text is not stretched when fitToScreen stretches the
		// panel.
		paint.setTextSize(size * Math.min(scaleX, scaleY));
		paint.setColor(color);
		paint.setTextAlign(align);
		canvas.drawText(text != null ? text : "", x, y, paint);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(0xFF202428);
		int bit = screenBit(sourceMode);

		drawText(canvas, currentCommand, x(40), y(80), 56, Color.WHITE, Paint.Align.LEFT);
		drawText(canvas, statusText, x(40), y(150), 40, 0xFFB0B8C0, Paint.Align.LEFT);
		if (isRecording)
		{
			toView(900, 110, 140, 60);
			canvas.drawRect(box, flagPaint);
			drawText(canvas, "REC", box.centerX(), box.bottom - 14 * scaleY, 40, Color.WHITE, Paint.Align.CENTER);
		}
		drawText(canvas, menuLabels.keyItem.text, x(40), y(395), 40, 0xFFB0B8C0, Paint.Align.LEFT);
		drawText(canvas, layout.alarmSetting.text, x(540), y(395), 40, 0xFFE0C060, Paint.Align.LEFT);

		for (int[] c : CONTROLS)
		{
			// Controls that are not on this panel are neither drawn nor touchable.
			if ((c[1] & bit) == 0)
			{
				continue;
			}
			int id = c[0];
			toView(c[2], c[3], c[4], c[5]);
			int color = 0xFF3A5F8A;
			// Grey wins over active, and a pressed key overrides both.
			if (needsReceiver(id) && !commandSet)
				color = 0xFF4A4A4A;
			else if (isActive(id))
				color = 0xFF3C8A4A;
			if (dimIndex == id)
				color = 0xFF7FA7D6;
			paint.setColor(color);
			canvas.drawRect(box, paint);
			if (id == C_PLAY && mobilePlayState == 1 && isLocked)
			{
				paint.setColor(0xFFC08A2A);
				canvas.drawRect(box, paint);
			}
			// A label wider than its control (menu labels, other languages) is drawn smaller.
			paint.setTextSize(40 * Math.min(scaleX, scaleY));
			// Example: a label measuring 600 px at size 40 in a 490 px box gets 40 * 490 * 0.9 /
			// 600 = 29.4; Math.max avoids dividing by zero for an empty label.
			float size = Math.min(40, 40 * box.width() * 0.9f / Math.max(1, paint.measureText(controlLabel(id))));
			drawText(canvas, controlLabel(id), box.centerX(), box.centerY() + 14 * scaleY, size, Color.WHITE, Paint.Align.CENTER);
		}

		if (bit == S_PLAYER)
		{
			drawPlayer(canvas);
		}
		else
		{
			// Leaving the player stops the marquee redraws.
			marqueeTimer = cancel(marqueeTimer);
		}
		if (bit != S_PLAYER && bit != S_MAIN)
		{
			// Tuner, USB and input panels show the source name.
			drawText(canvas, sourceName(), x(540), y(1100), 72, Color.WHITE, Paint.Align.CENTER);
		}
		if (!connectedBannerHidden)
		{
			drawText(canvas, "CONNECTED", x(540), y(1000), 72, 0xFF7FD68A, Paint.Align.CENTER);
		}
		if (!copyDoneBannerHidden)
		{
			// Drawn after the connected banner at the same place, so it lies on top.
			drawText(canvas, "COPY DONE", x(540), y(1000), 72, 0xFF7FD68A, Paint.Align.CENTER);
		}
		if (!volumeBannerHidden)
		{
			drawText(canvas, "VOLUME " + volumeLevel + " / " + maxVolume, x(540), y(1640), 48, Color.WHITE, Paint.Align.CENTER);
		}
	}

	private String sourceName()
	{
		switch (sourceMode)
		{
		case 1:
			// Band 3 and unknown bands show plain TUNER.
			return tunerBand == 1 ? "TUNER FM" : (tunerBand == 2 ? "TUNER AM" : "TUNER");
		case 3:
			return "USB";
		case 91:
			return "INPUT " + (subMode - 11);
		default:
			return "";
		}
	}

	/**
	 * The phone's player: album art, a scrolling title, the progress bar and its times. The
	 * elapsed time blinks while paused (isLocked).
	 */
	private void drawPlayer(Canvas canvas)
	{
		toView(340, 600, 400, 400);
		Bitmap art = layout.artSlot.bitmap != null ? layout.artSlot.bitmap : defaultAlbumArt;
		canvas.drawBitmap(art, null, box, paint);

		toView(40, 1020, 1000, 80);
		paint.setTypeface(defaultTypeface);
		paint.setTextSize(56 * Math.min(scaleX, scaleY));
		float textWidth = paint.measureText(playTitle);
		// The clip keeps the scrolled title inside its box.
		canvas.save();
		canvas.clipRect(box);
		if (textWidth > box.width())
		{
			// Each redraw first counts down the hold, then scrolls 4 design px left until the
			// title's end meets the box's right edge; a 1300 px title in a 1000 px box at scale 1
			// takes 75 steps.
			if (marqueeHold > 0)
				marqueeHold--;
			else if (-marqueeOffset < textWidth - box.width())
				marqueeOffset -= 4 * scaleX;
			else if (!marqueeAtEnd)
			{
				marqueeAtEnd = true;
				startTimer(6);
			}
			// The timer keeps redrawing while the title is too wide, which drives the scrolling.
			if (marqueeTimer == null)
			{
				marqueeTimer = new Timer();
				marqueeTimer.schedule(new MarqueeRedrawTask(this), 80, 80);
			}
			drawText(canvas, playTitle, box.left + marqueeOffset, box.bottom - 20 * scaleY, 56, Color.WHITE, Paint.Align.LEFT);
		}
		else
		{
			marqueeTimer = cancel(marqueeTimer);
			drawText(canvas, playTitle, box.centerX(), box.bottom - 20 * scaleY, 56, Color.WHITE, Paint.Align.CENTER);
		}
		canvas.restore();

		int position = 0;
		try
		{
			// getCurrentPosition can throw in some player states; 0 is shown then.
			position = mediaPlayer.getCurrentPosition() / 1000;
		}
		catch (Exception e)
		{
			position = 0;
		}
		toView(40, 1130, 1000, 24);
		paint.setColor(0xFF4A4A4A);
		canvas.drawRect(box, paint);
		if (durationSeconds > 0)
		{
			// Capped at full: 90 s of 180 s fills half the bar.
			box.right = box.left + box.width() * Math.min(1f, position / (float) durationSeconds);
			paint.setColor(0xFF7FA7D6);
			canvas.drawRect(box, paint);
		}
		if (!(mobilePlayState == 1 && isLocked))
		{
			drawText(canvas, time(position), x(40), y(1210), 40, Color.WHITE, Paint.Align.LEFT);
		}
		drawText(canvas, time(durationSeconds), x(1040), y(1210), 40, Color.WHITE, Paint.Align.RIGHT);
	}

	private static String time(int seconds)
	{
		// Example: 125 gives "2:05".
		return (seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60);
	}

	// ---- Touch

	private int controlAt(float x, float y)
	{
		// The first control in table order that holds the point wins; 0 means none.
		int bit = screenBit(sourceMode);
		for (int[] c : CONTROLS)
		{
			if ((c[1] & bit) != 0)
			{
				toView(c[2], c[3], c[4], c[5]);
				if (box.contains(x, y))
				{
					return c[0];
				}
			}
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every event is consumed so the view keeps getting the rest of the gesture.
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			pressedId = controlAt(event.getX(), event.getY());
			if (pressedId != 0)
			{
				if (vibrateEnabled)
				{
					vibrator.vibrate(50);
				}
				dimIndex = pressedId;
				press(pressedId);
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (pressedId != 0)
			{
				// The release counts as inside only when the finger is still over the same
				// control.
				release(pressedId, controlAt(event.getX(), event.getY()) == pressedId);
				pressedId = 0;
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (pressedId != 0)
			{
				// A cancelled touch is handled as a release outside.
				release(pressedId, false);
				pressedId = 0;
				invalidate();
			}
			return true;
		}
		return true;
	}

	/**
	 * Held keys start at the press: volume repeats, previous/next poll (in the player a long
	 * press seeks), play held stops the player.
	 */
	private void press(int id)
	{
		boolean player = screenBit(sourceMode) == S_PLAYER;
		switch (id)
		{
		case C_VOLUP:
		case C_VOLDOWN:
			// The old repeat is cancelled first, so two never run together.
			volumeTimer = cancel(volumeTimer);
			volumeTimer = new Timer();
			if (id == C_VOLUP)
				volumeTimer.schedule(new VolumeUpTask(this), 0, 300);
			else
				volumeTimer.schedule(new VolumeDownTask(this), 0, 300);
			// The volume banner shows only while no receiver is connected.
			volumeBannerHidden = commandSet;
			break;
		case C_PREV:
		case C_NEXT:
			// With no receiver and no player panel, nothing is armed.
			if (!player && !commandSet)
			{
				break;
			}
			commandSent = false;
			if (id == C_PREV)
				pendingPrevUp = 1;
			else
				pendingNextUp = 1;
			pollTimer = cancel(pollTimer);
			pollTimer = new Timer();
			// In the player the poll runs once, as the long press that starts seeking.
			if (player)
				pollTimer.schedule(new StatePollTask(this), 600);
			else
				pollTimer.schedule(new StatePollTask(this), 0, 500);
			break;
		case C_PLAY:
			if (currentPath != null && !soundLoadErrorFlag)
			{
				// Held 1.5 s, PlayHoldStopTimer stops the player; only armed for a song that
				// loaded.
				stopHoldTimer = new PlayHoldStopTimer(this, 1500, 1500).start();
			}
			break;
		}
	}

	private void release(int id, boolean inside)
	{
		boolean player = screenBit(sourceMode) == S_PLAYER;
		switch (id)
		{
		case C_VOLUP:
		case C_VOLDOWN:
			volumeTimer = cancel(volumeTimer);
			// VolumeBannerHideTask runs 1.5 s after the key is let go.
			taskTimer.schedule(new VolumeBannerHideTask(this), 1500);
			keyUp(inside);
			return;
		case C_PREV:
		case C_NEXT:
			// Read before releaseKeys clears commandSent.
			boolean seeking = commandSent;
			releaseKeys();
			if (player)
			{
				// Only a short tap that ends on the key changes the song.
				if (!seeking && inside)
				{
					if (id == C_PREV)
						previousSong();
					else
						nextSong();
				}
				dimIndex = 0;
			}
			else
			{
				keyUp(inside);
			}
			return;
		case C_PLAY:
			if (stopHoldTimer != null)
			{
				stopHoldTimer.cancel();
				stopHoldTimer = null;
			}
			// After the hold timer has stopped the player it has also cleared dimIndex.
			if (dimIndex != 0 && inside)
			{
				togglePlay();
			}
			dimIndex = 0;
			return;
		}
		dimIndex = 0;
		// Releases outside the key, or on a grey key, do nothing.
		if (!inside || (needsReceiver(id) && !commandSet))
		{
			return;
		}
		switch (id)
		{
		case C_POWER:
			post(17);
			break;
		case C_SOURCE:
			post(15);
			break;
		case C_ONLINE:
			post(40);
			break;
		case C_SETTINGS:
			post(63);
			break;
		case C_MUSIC:
			post(4);
			break;
		case C_REC:
			post(8);
			break;
		case C_COPY:
			post(21);
			break;
		case C_FILES:
			post(12);
			break;
		case C_BAND:
			post(16);
			break;
		case C_PRESETS:
			post(41);
			break;
		case C_DAB:
			post(23);
			break;
		case C_DISPLAY:
			post(27);
			break;
		case C_REPEAT:
			// Cycles off, one, all.
			setMobileRepeatState((currentIndex + 1) % 3);
			break;
		case C_SHUFFLE:
			playerRandom = !playerRandom;
			// Toggling shuffle starts a new round in which only the current song counts as played.
			java.util.Arrays.fill(autoCheckFlags, 0);
			if (SongList.songIndex >= 0 && SongList.songIndex < autoCheckFlags.length)
				autoCheckFlags[SongList.songIndex] = 1;
			break;
		default:
			if (id >= C_QS1 && id < C_QS1 + 4)
			{
				// The flag is set only for this synchronous StatePollTask run, so the task sees
				// just this key.
				buttonGrid[id - C_QS1] = 1;
				new StatePollTask(this).run();
				buttonGrid[id - C_QS1] = 0;
				// Notice such as keyItem plus " 2"; QuickSelectLabelClearTimer clears it 2 s later
				// through setAlarm(1).
				layout.alarmSetting.text = menuLabels.keyItem.text + " " + (id - C_QS1 + 1);
				new QuickSelectLabelClearTimer(this, 2000, 1000).start();
			}
			break;
		}
	}

	/**
	 * A receiver key is let go: the release frame follows, or after a cancelled touch the
	 * timeout one; both clear dimIndex.
	 */
	private void keyUp(boolean inside)
	{
		// Without a receiver there is no release frame to wait for, so the light goes out at once.
		if (!commandSet)
		{
			dimIndex = 0;
		}
		else if (inside)
		{
			new CommandTimeoutTimer(this, 100, 100).start();
		}
		else
		{
			new ResponseTimeoutTimer(this, 100, 100).start();
		}
	}

	private void releaseKeys()
	{
		// Stops every held-key source, the rewind and fast-forward timers included.
		pollTimer = cancel(pollTimer);
		volumeTimer = cancel(volumeTimer);
		cancelTimer(1);
		cancelTimer(2);
		pendingPrevUp = 0;
		pendingNextUp = 0;
		commandSent = false;
		for (int i = 0; i < buttonGrid.length; i++)
		{
			buttonGrid[i] = 0;
		}
	}

	private void post(int what)
	{
		// A bare message with no arguments or data.
		uiHandler.sendMessage(uiHandler.obtainMessage(what));
	}
}
