/*
 * Runs the remote's main screen. onCreate starts Intro for request 998, registers the media-scan,
 * Bluetooth and call-state listeners, picks label indexes from the phone locale, and asks for the
 * first missing runtime permission. onRequestPermissionsResult then carries that chain forward
 * under request codes 1001 to 1003. Setup finishes only when Intro answers 998 with its extra set
 * to "true": saved preferences are restored, mainView becomes the content view and handler message
 * 2 is posted to start connecting. The commands this class sends go through relayEvent,
 * relayEventWithExtra or relayPacket, and most dialogs record an id on dialogStack that
 * closeDialog pops with the same id. finish() stops the connection, releases receivers and alarms,
 * writes playback state to preferences and ends the process.
 */
package com.zendanor.denonbtremote;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

import app.resources.SettingsStore;
import app.resources.UiResources;

/**
 * Main screen of the remote. It keeps the Bluetooth link state, the paired-device lists and the
 * popup dialogs, and passes commands to the connection manager, which may be null until a
 * connection exists.
 * <p>
 * Main activity. It starts Intro, registers the media, Bluetooth and call-state listeners, picks
 * the UI language and walks through the runtime permission requests. The RemoteControlView is
 * installed only once Intro reports back on request 998.
 * <p>
 * The main screen. It owns the dialogs, the A2DP profile proxy and the broadcast receivers, and
 * releases them in onStop and onDestroy.
 * <p>
 * Activity that hosts the remote's popup dialogs. Each dialog is laid out on a 1020 x 1665 design
 * grid multiplied by mainView.displayScale, so mainView must be set before any show method runs.
 * <p>
 * Activity that builds the app's pop-up dialogs in code. Each show method returns early if its
 * dialog is already showing, pushes an id on dialogStack, then sizes every view from
 * mainView.displayScale.
 */
public class MainControl extends Activity implements UiResources, View.OnClickListener {

    /**
     * Read from the resources in onCreate and again when Intro returns on request 998. Its locale
     * decides languageIndex and manualLanguage in both places, so both reads have to stay in step
     * if the language table changes.
     */
    static Configuration configuration;
    /**
     * Set to this activity at the start of onCreate, before mainView is built. The
     * RemoteControlView constructor receives it as its context, and the 1001 permission result
     * queries MediaStore through its content resolver.
     */
    public static Context appContext;
    /**
     * Addresses of bonded devices that pass isSupportedDevice, rebuilt by showSettingDialog and
     * showConnectDialog. Index i here and index i in deviceList describe the same device. The
     * lists are cleared only when some device is bonded; with none bonded, pairedDeviceCount stays
     * 0, so the builders read no entries from them.
     */
    public static List pairedAddresses = new ArrayList();
    /**
     * Names of the same devices as pairedAddresses, in the same order. showConnectDialog copies
     * the first pairedDeviceCount of them into items to form its rows.
     */
    public static List deviceList = new ArrayList();
    public static String selectedName = "";
    /**
     * Static playlist state that finish() persists. Its saved list type, artist, album, playlist
     * name and id go through the SettingsStore, and its four saved lists are written as JSON array
     * strings.
     */
    public static PlayListControl playListControl = new PlayListControl();
    static String lastTitle = null;
    /**
     * Address of the chosen receiver in the "XX:XX:XX:XX:XX:XX" form. showConnectDialog checks the
     * row whose address equals it. sendHexCommand parses it into six bytes, which needs all 17
     * characters to be present.
     */
    static String selectedAddress = "";
    /**
     * Address handed to getRemoteDevice when Bluetooth comes on for request 996.
     * showConnectFailDialog compares the A2DP-connected address against it to tell a receiver held
     * by another device from a plain failure.
     */
    static String deviceAddress = "";
    static boolean statusFlag = false;
    /**
     * Row index shared by every list dialog. Each show method sets it before calling
     * setItemChecked, and -1 leaves no row checked. Because it is static and shared, a value left
     * by one dialog is what the next one reads when discoveryEnabled asks to keep the previous
     * selection.
     */
    static int selectedIndex = 0;
    /**
     * True from the moment a connection attempt starts in the 996 result until the 997 result
     * clears it. While it is true, the 996 path returns without starting a second attempt.
     */
    static boolean isConnecting = false;
    /**
     * Four-byte buffer reused by showMediaModeDialog. Only bytes 0, 2 and 3 are written there, and
     * byte 2 only when subMode is 0 or 1, so the other bytes keep whatever the previous call or
     * the static initializer left in them.
     */
    static byte[] commandBytes = new byte[4];
    /**
     * Taken from the "Mac" extra of the launching intent in onCreate; it stays empty when that
     * intent carries no extras.
     */
    static String macAddress = "";
    /**
     * Set by showConnectFailDialog to the string form of the A2DP-connected device, and only when
     * that device passes isSupportedDevice.
     */
    static String connectedDeviceName = "";
    /**
     * Address of the device the A2DP proxy reports as connected, or empty when there is none.
     * showConnectFailDialog needs the full 17-character form here before it shows the device-busy
     * text.
     */
    static String currentDeviceAddress = "";
    /**
     * Set true when showConnectFailDialog finds the first connected A2DP device in state 2, and
     * false when the proxy reports no connected devices at all.
     */
    static boolean deviceConnected = false;
    static boolean m_bBluetoothEnable = true;
    AlertDialog popupDialog1;
    Timer pollTimer;
    /**
     * Connection state last read from the A2DP proxy for the first connected device. 2 is
     * BluetoothProfile.STATE_CONNECTED, the only state that updates deviceConnected.
     */
    int a2dpConnectionState;
    Timer repeatTimer;
    Timer delayTimer;
    ListView deviceListView;
    CountDownTimer timer;
    TextView statusTextView;
    MainMenuAdapter menuAdapter;
    Button actionButton;
    boolean[] checkedItems;
    ArrayAdapter arrayAdapter;
    MainMenuAdapter settingsAdapter;
    int savedPosition;
    SimpleDialogListAdapter sourceAdapter;
    int savedOffset;
    SimpleDialogListAdapter modeAdapter;
    int savedCount;
    SelectableListAdapter optionAdapter;
    SimpleDialogListAdapter choiceAdapter;
    int dialogState;
    AlertDialog settingListDialog;
    SimpleDialogListAdapter selectAdapter;
    AlertDialog settingsDialog;
    AlertDialog popupDialog2;
    SimpleDialogListAdapter pickAdapter;
    AlertDialog popupDialog3;
    AlertDialog popupDialog4;
    ListItemAdapter itemAdapter;
    AlertDialog popupDialog5;
    /**
     * Adapter of the storage picker in showStorageDialog, built over mediaModes after the USB rows
     * have been renamed.
     */
    ListItemAdapter storageAdapter;
    AlertDialog popupDialog6;
    AlertDialog popupDialog7;
    AlertDialog popupDialog8;
    AlertDialog popupDialog9;
    /**
     * One flag per mediaModes row: true when the storage slot behind a USB1, USB2 or SD entry
     * reports state 2 or more, reading states[2], states[3] and states[1] in that order. Rows with
     * any other text keep the array default false.
     */
    boolean[] storageReadyFlags;
    AlertDialog popupDialog10;
    CountDownTimer countDownTimer;
    AlertDialog popupDialog11;
    ListView itemListView;
    AlertDialog popupDialog12;
    TextView progressText;
    AlertDialog popupDialog13;
    ProgressBar progressBar;
    AlertDialog popupDialog14;
    ProgressBar progressBar2;
    AlertDialog popupDialog15;
    AlertDialog popupDialog16;
    AlertDialog popupDialog17;
    AlertDialog popupDialog18;
    AlertDialog popupDialog19;
    /**
     * Loop counter kept as a field and shared by the dialog builders that scan or rename
     * mediaModes. After each of those loops it holds the list size, not a row index.
     */
    int listIndex;
    AlertDialog popupDialog20;
    AlertDialog popupDialog21;
    AlertDialog popupDialog22;
    AlertDialog popupDialog23;
    AlertDialog popupDialog24;
    boolean activeFlag;
    AlertDialog popupDialog25;
    /**
     * Started in onCreate to broadcast to RefreshPriority every 500 ms through pendingIntent;
     * finish() cancels the alarm with that same intent.
     */
    AlarmManager alarmManager;
    AlertDialog popupDialog26;
    /**
     * The broadcast the repeating alarm fires. finish() passes this object to alarmManager.cancel.
     */
    PendingIntent pendingIntent;
    AlertDialog popupDialog27;
    /**
     * Audio service handle through which finish() abandons the focus held by audioFocusListener,
     * when this field has been set.
     */
    AudioManager audioManager;
    AlertDialog popupDialog28;
    /**
     * Set in onCreate, or on Android 12 and later in the 1002 permission result when onCreate
     * could not register the call-state callback. onDestroy unregisters the callback or listener
     * through it.
     */
    TelephonyManager telephonyManager;
    AlertDialog popupDialog29;
    AlertDialog popupDialog30;
    AlertDialog popupDialog31;
    AlertDialog popupDialog32;
    AlertDialog popupDialog33;
    /**
     * finish() cancels notifications 0 and 3 through this handle when it is set.
     */
    NotificationManager notificationManager;
    AlertDialog selectAppTypeDialog;
    /**
     * Reset to 0 in onCreate each time the activity is created.
     */
    int pollCount = 0;
    /**
     * Ids of the open dialogs. The show methods push with a pre-increment of dialogCount, and
     * closeDialog clears the top slot. Slot 0 is never written by a push, so nine slots are
     * usable, and pushes and closeDialog calls must stay balanced.
     */
    int[] dialogStack = new int[10];
    /**
     * stack of current dialog menu level
     *
     * Starts at 0, so the first pushed id lands at index 1.
     */
    int dialogCount = 0;
    int scanState = 0;
    /**
     * When false, the next vibration dialog keeps the previous selectedIndex instead of reading
     * the setting, and flips this back to true, so the skip lasts for one opening only.
     *
     * The dab scan, delete app and file list dialogs each set this back to true when they find it
     * cleared.
     */
    boolean discoveryEnabled = true;
    /**
     * Set to 2 by options item 3. showAppShortcutDialog lists installed launcher apps only when
     * this is 1, and in every other case lists the stored shortcuts from appNames and appIds.
     */
    int lastDialogIndex = -1;
    /**
     * Value of the "APP_EXECUTION_CASE" extra, read when Intro returns on 998. It keeps "0" when
     * the launching intent has no extras.
     */
    private String currentState = "0";
    /**
     * The two name strings added in onCreate. isSupportedDevice compares the first 11 characters
     * of a device name with entries 0 and 1, so both must be present before any device check runs.
     */
    List supportedModels = new ArrayList();
    int mediaSource = 0;
    /**
     * Default adapter from onCreate. It is null on hardware without Bluetooth, and the 998 result
     * then finishes the activity instead of completing setup.
     */
    BluetoothAdapter bluetoothAdapter = null;
    byte[] responseBuffer = new byte[6];
    /**
     * Created on the first Bluetooth-enabled 996 result, then stopped and cleared in finish().
     * While it is null, relayEvent, relayEventWithExtra and relayPacket send nothing.
     */
    BluetoothConnector connectionManager = null;
    /**
     * A2DP proxy. onStop closes and clears it, and onRestart asks for a new one.
     * showConnectFailDialog reads connected devices from it, so it has to be set before that
     * dialog opens.
     */
    BluetoothA2dp a2dpProfile = null;
    /**
     * Main drawing view, created in onCreate when absent. Its displayScale sizes every dialog and
     * its typeface styles their text, so it must exist before any show method runs.
     */
    RemoteControlView mainView = null;
    /**
     * Count of bonded devices that passed isSupportedDevice in the latest settings or connect
     * dialog build. It bounds the loop over pairedAddresses and deviceList, so entries past it are
     * not read.
     */
    int pairedDeviceCount = 0;
    int scanIndex = 0;
    int retryCount = 0;
    boolean scanning = false;
    boolean ready = false;
    boolean pendingConnect = false;
    boolean enabled = false;
    boolean waiting = false;
    boolean busy = false;
    boolean blocked = false;
    Timer reconnectTimer = null;
    /**
     * Source names shown by the storage, media mode, mode and radio mode dialogs. Each of them
     * clears and refills it, so it holds the rows of whichever of those dialogs opened last, and
     * any listener reading it sees that dialog's rows.
     */
    List mediaModes = new ArrayList();
    /**
     * Preference store used for the saved ints, strings, longs and flags here. Keys such as
     * "PLAY_LIST_TYPE" are written in finish() and read back in the 998 result.
     */
    SettingsStore callback = new SettingsStore();
    /**
     * Device names shown as the connect dialog's rows, rebuilt each time that dialog opens.
     */
    List items = new ArrayList();
    /**
     * Index into the UiResources label arrays, chosen from the phone locale and copied into
     * sharedSettings[1]. 1 is the fallback for any language the table does not match.
     */
    int languageIndex = 1;
    /**
     * Second locale index kept beside languageIndex. It differs for Japanese (1 here, 2 there),
     * Portuguese (6 here, 1 there) and Turkish (13 here, 1 there), and matches it for the other
     * languages.
     */
    int manualLanguage = 1;
    /**
     * Rows of the file list dialog. A fresh open clears it before asking the receiver for a new
     * list.
     */
    List folderItems = new ArrayList();
    List menuItems = new ArrayList();
    /**
     * Rows shown by the preset list dialog; the adapter is built over this list each time the
     * dialog opens.
     */
    List presetList = new ArrayList();
    /**
     * Labels of the saved shortcut apps, parallel to appIds and loaded by loadMusicList. The
     * internet streaming dialog puts the localized add-app label at index 0 of both lists.
     */
    List appNames = new ArrayList();
    /**
     * Package names parallel to appNames. Index 0 may hold the add-app label instead of a package
     * name, which the delete dialog strips again.
     */
    List appIds = new ArrayList();
    /**
     * Rows of the settings menu, rebuilt each time that dialog opens.
     */
    List settingItems = new ArrayList();
    String logTag = "MCS_LOGIC_Control";
    /**
     * Used as the log tag for the connection-release message in finish().
     */
    String brandName = "bt";
    String releaseVersion = "Release 130104_00";
    // for debug
    boolean debugEnabled = false;
    boolean sessionFlag = false;
    int pendingCount = 0;
    int copyProgress = 0;
    Notification notification = new Notification();
    BroadcastReceiver mediaReceiver = null;
    IntentFilter mediaFilter = null;
    BroadcastReceiver bluetoothReceiver = null;
    IntentFilter bluetoothFilter = null;
    int volumeLevel = 0;
    double[] speedSteps = new double[]{0.75, 1.0, 1.5, 2.0, 3.0, 4.0};
    int timeoutSeconds = 60;
    /**
     * Build.BRAND, stored in onCreate and again in the 998 result. The splash dialog compares
     * currentDeviceName with it.
     */
    String deviceBrand = "";
    /**
     * Build.MODEL, stored beside deviceBrand. The splash dialog compares currentDeviceModel with
     * it to decide whether the full screen height is used.
     */
    String deviceModel = "";
    String googleBrand = "google";
    String nexusModel = "Nexus 7";
    String samsungBrand = "samsung";
    String samsungModel = "SHV-E370K";
    String monsterName = "MONSTER";
    String m7Model = "M7";
    boolean sessionActive = false;
    /**
     * Compatibility helper, created in the constructor only from API 31 on; below that it stays
     * null.
     */
    private PlatformCompat platformCompat;
    /**
     * Created in the constructor; finish() hands it to abandonAudioFocus.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Handler for UI messages posted from this class, such as 1 (toast text under the "toast"
     * key), 2 (connect) and 47 (visibility under the "Visibility" key); getMessageName gives the
     * names of the codes. It is assigned in the constructor, so it exists before onCreate passes
     * it to RemoteControlView.
     */
    final Handler mainHandler;
	DialogListAdapter vibrationAdapter;
	/**
	 * for Manual Setting
	 */
	AlertDialog webManualDialog;
	DialogListAdapter webManualAdapter;
	AlertDialog sleepPowerOffAlert;
	AlertDialog copyOptionsDialog;
	AlertDialog listDialog;
	AlertDialog alertDialog;
    AlertDialog exitDialog2;
    AlertDialog aboutDialog;
    AlertDialog connectDialog;
    AlertDialog standbyDialog;
    AlertDialog fileListDialog;
    AlertDialog connectingSplashDialog;
    boolean firstStart = true;
    ArrayAdapter connectAdapter;
    ProgressBar scanProgress;
    DialogListAdapter standbyAdapter;
    AlertDialog tunerDialog;
    AlertDialog infoDialog;
    AlertDialog powerOffDialog;
    AlertDialog connectToAvrDialog;
    AlertDialog connectFailDialog;
    AlertDialog deleteAppDialog;
    AlertDialog messageDialog;
    /**
     * Screen density in dpi from the display metrics. The splash dialog subtracts dpi*35/160 or
     * dpi*25/160 pixels from the height, and the 998 path scales the alarm icon by dpi/160.
     */
    int deviceDpi;
    boolean dimPrevDeviceState;
    AlertDialog copyCompleteDialog;
    /**
     * Compared with deviceModel, and currentDeviceName with deviceBrand, in the splash dialog. The
     * full screen height is used only when both pairs are equal.
     */
    String currentDeviceModel = "";
    String currentDeviceName = "";
    ListItemAdapter mediaAdapter;
    AlertDialog mainMenuDialog;
    AlertDialog retryDialog;
    AlertDialog copyingDialog;
    AlertDialog mediaDialog;
    byte[] packetBuffer;
    SimpleDialogListAdapter simpleListAdapter;
    SelectableListAdapter defaultItemAdapter;
    AppListAdapter checkboxAdapter;
    AlertDialog exitDialog;
    MenuAdapter folderAdapter;
    boolean[] selectionFlags;
    AlertDialog dabScanDialog;
    AlertDialog displayDialog;
    AlertDialog customAlertDialog;
    List entryList;
    int itemIndex;
    int checkedCount;
	AppIconAdapter serviceListAdapter;
	DialogListAdapter modeListAdapter;
	AlertDialog modeDialog;
	DialogListAdapter presetListAdapter;
	AlertDialog presetDialog;
	AlertDialog multiZoneDialog;
	AlertDialog groupMemberDialog;
	AlertDialog selectZoneDialog;
	AlertDialog internetStreamingDialog;
	MenuItem SCENE;

	/**
	 * Which launcher apps the shortcut dialog offers: only those whose system-package flag equals
	 * this value.
	 */
	boolean showSystemApps;
	AlertDialog bmpDisplayDialog;
	AlertDialog ecoDialog;
	AlertDialog appShortcutDialog;
	AlertDialog wifiDialog;
	SelectableListAdapter selectableAdapter;

	SimpleDialogListAdapter appAdapter;
	/**
	 * Static and true by default; the 998 result sets it true again. finish() releases receivers,
	 * the player, the connection, notifications, alarm and audio focus, and saves state, only
	 * while it is true.
	 */
	static boolean languageReady = true;
    /**
     * Play-list type restored from "PLAY_LIST_TYPE" in the 998 result.
     */
    int playListType;
    /**
     * Value of "process_terminated_state" read in the 998 result before that key is reset to -1.
     * finish() stores 1, so a read of 1 means the previous run reached finish() with mainView and
     * playListControl set.
     */
    int processTerminatedState;
    /**
     * Density class from deviceDpi: 0 up to 120, 1 up to 160, 2 up to 240, 3 up to 320, 4 up to
     * 480, and 5 above that. For 420 dpi it is 4.
     */
    int densityBucket;
    /**
     * Call-state callback used on Android 12 and later. onDestroy unregisters it when it is set.
     */
    private TelephonyCallStateListener phoneStateCallback;
    /**
     * Call-state listener used below Android 12. onDestroy stops it with LISTEN_NONE.
     */
    private PhoneCallStateListener phoneCallStateListener;
    String statusText;
    /**
     * Cleared at the start of onCreate.
     */
    boolean flagLanguageChanged;
	/**
	 * Listener for the A2DP proxy request in onRestart. onStop clears it together with the proxy,
	 * so the next restart builds a new one.
	 */
	private BluetoothProfile.ServiceListener profileListener;
	AlertDialog brightnessDialog;
	AlertDialog storageDialog;
	AlertDialog startupDialog;
	AlertDialog sourceDialog;
	AlertDialog aboutDialog2;
	AlertDialog copyProgressDialog;

    // Link and dialog state used by UiHandler and the connect tasks
    static boolean sppConnected = false;
    static String selectedInfo = "";
    int failCode = 0;
    int lastSelectedIndex = 0;
    boolean selectionPending = false;
    boolean a2dpEnabled = false;
    boolean removeStaleMessages = false;
    boolean fadedIn = false;
    Timer blinkTimer = null;
    Timer fadeTimer = null;
    AlertDialog waitingDialog;
    AlertDialog statusDialog;
    Button deviceListButton;
    TextView deviceListText;
    View overlayView;
    BaseAdapter copyCallback;

    /**
     * Builds the helpers that take this activity as their owner. They exist before onCreate, so
     * the handler can be handed to RemoteControlView there.
     */
    public MainControl() {
        super();
        // The compatibility helper is only needed on Android 12 and later
        platformCompat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new PlatformCompatApi31(this) : null;
        audioFocusListener = new AudioFocusListener(this);
        mainHandler = new UiHandler(this);
    }

    /**
     * Sends a storage-selection packet or opens a picker. While recording, it sends command 16
     * with first byte 0 and the current sub mode or tuner band. Otherwise it counts ready storage
     * slots: none posts a toast, one sends command 16 with first byte 1, the mode code and that
     * slot's code, and two or more open the picker, whose OK listener fills the third byte.
     * Nothing happens while settingsDialog is showing.
     */
    final void showStorageDialog() {
        if (settingsDialog == null || !settingsDialog.isShowing()) {
            byte[] buf;
            buf = new byte[3];
            String[] mediaList = getResources().getStringArray(com.zendanor.denonbtremote.R.array.Media_Mode_List);
            // Byte 1 stays 0 unless sourceMode is 91 (sub mode) or 1 (tuner band), and byte 2
            // stays 0 in this branch.
            if (RemoteControlView.isRecording) {
                buf[0] = 0x00;
                if (RemoteControlView.sourceMode == 91) {
                    buf[0x01] = (byte) RemoteControlView.subMode;
                } else if (RemoteControlView.sourceMode == 1) {
                    buf[0x01] = (byte) RemoteControlView.tunerBand;
                }
                relayPacket(0, 16, 3, buf);
                return;
            }
            // Count the storage devices that are ready
            int usbNum = 0;
            // A slot counts as ready at state 2 or above. With states[1..3] equal to {0, 3, 1},
            // usbNum ends at 1 and only the states[2] slot qualifies.
            if (RemoteControlView.states[1] >= 2) {
                usbNum++;
            }
            if (RemoteControlView.states[2] >= 2) {
                usbNum++;
            }
            if (RemoteControlView.states[3] >= 2) {
                usbNum++;
            }
            // The non-recording packet starts with 1 and the current mode code, the same two bytes
            // the picker's OK listener later sends on.
            buf[0x00] = 0x01;
            buf[0x01] = mainView.getModeCode();
            // The toast text is picked by sharedSettings[1], which onCreate sets equal to
            // languageIndex, so it matches the other labels.
            if (usbNum == 0) {
                Message mes = mainHandler.obtainMessage(1);
                Bundle bundle = new Bundle();
                bundle.putString("toast", UiResources.usbStoragePromptMessages[(int) UiResources.sharedSettings[1]]);
                mes.setData(bundle);
                mainHandler.sendMessage(mes);
                return;
            }
            else if (usbNum == 1) {
                // Slot codes: states[1] gives 0x30, states[2] gives 0x40 and states[3] gives 0x41.
                // With the example above, buf becomes {1, mode, 0x40} before it is sent.
                if (RemoteControlView.states[1] >= 2) {
                    buf[0x02] = 0x30;
                } else if (RemoteControlView.states[2] >= 2) {
                    buf[0x02] = 0x40;
                } else if (RemoteControlView.states[3] >= 2) {
                    buf[0x02] = 0x41;
                }

                relayPacket(0, 16, 3, buf);
                return;
            } else if (usbNum > 1) {
                // The rows come from supportedFunctions 1, 2 and 8, not from usbNum, so a
                // supported slot that is not ready still gets a row, marked false in
                // storageReadyFlags.
                mediaModes.clear();
                if (RemoteControlView.supportedFunctions[1]) {
                    mediaModes.add(mediaList[1]);
                }
                if (RemoteControlView.supportedFunctions[2]) {
                    mediaModes.add(mediaList[2]);
                }
                if (RemoteControlView.supportedFunctions[8]) {
                    mediaModes.add(mediaList[8]);

                }
                // show() runs before setContentView so the dialog's window exists when its content
                // is set and its views are looked up.
                settingsDialog = new AlertDialog.Builder(this).create();
                settingsDialog.show();
                settingsDialog.setContentView(com.zendanor.denonbtremote.R.layout.rec_dialog);
                View frmLayout = (LinearLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.rec_dialog);
                View frmTitlearea = (LinearLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.title_area);
                View imgDialogIcon = (ImageView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.dialog_icon);
                TextView txtTitle = (TextView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.title);
                txtTitle.setText(UiResources.selectLocationLabels[languageIndex]);
                txtTitle.setTypeface(mainView.defaultTypeface);
                View frmDashline = (LinearLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.title_line);
                ListView mediaListView = (ListView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.storage_list);
                // Flags are filled while the entries still read USB1 or USB2; after the rename
                // below no entry reads either, so this order matters.
                storageReadyFlags = new boolean[mediaModes.size()];
                for (listIndex = 0; listIndex < mediaModes.size(); listIndex++) {

                    if (((String) mediaModes.get(listIndex)).equals("USB1")) {
                        if (RemoteControlView.states[2] >= 2) {
                            storageReadyFlags[listIndex] = true;
                        } else {
                            storageReadyFlags[listIndex] = false;
                        }
                    } else if (((String) mediaModes.get(listIndex)).equals("USB2")) {
                        if (RemoteControlView.states[3] >= 2) {
                            storageReadyFlags[listIndex] = true;
                        } else {
                            storageReadyFlags[listIndex] = false;
                        }
                    } else if (((String) mediaModes.get(listIndex)).equals("SD")) {
                        if (RemoteControlView.states[1] >= 2) {
                            storageReadyFlags[listIndex] = true;
                        } else {
                            storageReadyFlags[listIndex] = false;
                        }
                    }
                }
                // With only one USB port the entry is shown as plain "USB"
                if(!(RemoteControlView.supportedFunctions[1] && RemoteControlView.supportedFunctions[2]))
                {
                    // Replacing in place keeps the list size, so storageReadyFlags still lines up
                    // with the rows one for one.
                    for(listIndex = 0; listIndex < mediaModes.size(); listIndex++) {
                        if (((String) mediaModes.get(listIndex)).equals("USB1")||((String) mediaModes.get(listIndex)).equals("USB2")) {
                            mediaModes.remove(listIndex);
                            mediaModes.add(listIndex,"USB");
                        }
                    }
                }
                storageAdapter = new ListItemAdapter(this, this, com.zendanor.denonbtremote.R.layout.dialog_default_item, mediaModes);
                mediaListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                mediaListView.setAdapter(storageAdapter);
                // Row 0 starts checked and selectedIndex matches it, so the shared selection and
                // the checked row agree before any tap.
                selectedIndex = 0;
                mediaListView.setItemChecked(0, true);
                mediaListView.setOnItemClickListener(new StorageItemClickListener(this));
                View btnLayout = (RelativeLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.bottom_area);
                TextView txtOk = (TextView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.text_ok);
                txtOk.setText(UiResources.okLabels[languageIndex]);
                txtOk.setTypeface(mainView.defaultTypeface);
                Button btnOk = (Button) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.bt_ok);
                // The listener gets this same buf instance, so buf[0] = 1 and buf[1] = mode code
                // are already in place when it fills buf[2] and sends.
                btnOk.setOnClickListener(new InputSourceClickListener(this, buf));

                // Small popup grid of 453 x 403 design units scaled by displayScale. With a scale
                // of 2 the frame is 906 x 806 pixels.
                frmLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * mainView.displayScale), (int) (403 * mainView.displayScale)));
                frmLayout.setBackgroundResource(com.zendanor.denonbtremote.R.drawable.popup_bg_02);

                LinearLayout.LayoutParams titleAreaLp = new
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (92 * mainView.displayScale));
                titleAreaLp.leftMargin = (int) (44 * mainView.displayScale);
                frmTitlearea.setLayoutParams(titleAreaLp);
                LinearLayout.LayoutParams imgLp = (new LinearLayout.LayoutParams(
                        (int) (45 * mainView.displayScale), (int) (45 * mainView.displayScale)));
                imgLp.topMargin = (int) (35 * mainView.displayScale);
                imgDialogIcon.setLayoutParams(imgLp);
                LinearLayout.LayoutParams txtLp = (new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                txtLp.setMargins((int) (10 * mainView.displayScale),
                        (int) (40 * mainView.displayScale), 0, 0);
                txtTitle.setLayoutParams(txtLp);
                txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (int) (34 * mainView.displayScale));
                // Negative top padding pulls the title text up by 7 scaled units inside its
                // 40-unit top margin.
                txtTitle.setPadding(0, (int) (-7 * mainView.displayScale), 0, 0);

                // The divider is one pixel high at every scale; only its side margins scale.
                LinearLayout.LayoutParams dividerLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)));
                dividerLp.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
                frmDashline.setLayoutParams(dividerLp);
                LinearLayout.LayoutParams listLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (205 * mainView.displayScale))));
                listLp.setMargins((int) (45 * mainView.displayScale), 0, (int) (46 * mainView.displayScale), 0);
                mediaListView.setLayoutParams(listLp);
                LinearLayout.LayoutParams dialogBtnLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                dialogBtnLp.setMargins((int) (25 * mainView.displayScale), (int) (12 * mainView.displayScale), (int) (26 * mainView.displayScale), (int) (26 * mainView.displayScale));
                btnLayout.setLayoutParams(dialogBtnLp);
                RelativeLayout.LayoutParams txtOkLp = (new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                txtOkLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                txtOkLp.addRule(RelativeLayout.CENTER_VERTICAL);
                txtOk.setLayoutParams(txtOkLp);
                txtOk.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (int) (26 * mainView.displayScale));
                RelativeLayout.LayoutParams btnOKLp = (new RelativeLayout.LayoutParams((int) (402 * mainView.displayScale), (int) (67 * mainView.displayScale)));
                btnOKLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                btnOKLp.addRule(RelativeLayout.CENTER_VERTICAL);
                btnOk.setLayoutParams(btnOKLp);
            }
        }
    }

    /**
     * Opens the online-music source picker with two rows, downloaded apps and system apps, and no
     * row checked. It pushes id 38, which closeDialog(38) dismisses. Item taps, Cancel and
     * dismissal each go to their own listener object.
     */
    final void showSelectAppTypeDialog() {

        if ((selectAppTypeDialog == null) || (false == selectAppTypeDialog.isShowing())) {

            selectAppTypeDialog = new AlertDialog.Builder(this).create();

            selectAppTypeDialog.show();
            selectAppTypeDialog.setContentView(com.zendanor.denonbtremote.R.layout.select_app_type_dialog);

            // A positive offset in screenOriginOffset[1] moves the dialog down by that many pixels.
            // Otherwise the dialog is pinned to the bottom of the screen.
            if (UiResources.screenOriginOffset[1] > 0) {
                WindowManager.LayoutParams params = selectAppTypeDialog.getWindow().getAttributes();
                params.y += UiResources.screenOriginOffset[1];
                selectAppTypeDialog.getWindow().setAttributes(params);
            } else {

                selectAppTypeDialog.getWindow().setGravity(Gravity.BOTTOM);

            }
            // Pushed after the window is placed and before the views are read.
            dialogStack[++dialogCount] = 38;

            View frmLayout = (LinearLayout) selectAppTypeDialog.findViewById(com.zendanor.denonbtremote.R.id.select_app_type_dialog);
            View frmTitlearea = (LinearLayout) selectAppTypeDialog.findViewById(com.zendanor.denonbtremote.R.id.title_area);

            TextView txtTitle = (TextView) selectAppTypeDialog.findViewById(com.zendanor.denonbtremote.R.id.title);
            txtTitle.setText(UiResources.onlineMusicLabels[languageIndex]);
            txtTitle.setTypeface(mainView.defaultTypeface);

            // Row 0 is downloaded apps and row 1 is system apps; the item listener receives these
            // positions.
            List modelList = new ArrayList();
            modelList.clear();
            modelList.add(UiResources.downloadedLabels[languageIndex]);
            modelList.add(UiResources.systemAppLabels[languageIndex]);
            final ListView modeListView = (ListView) selectAppTypeDialog.findViewById(com.zendanor.denonbtremote.R.id.app_type_list);
            if (debugEnabled) {
                Log.i(logTag, "Select_App_Type_Dialog(), list size: " + modelList.size());
            }
            modeAdapter = new SimpleDialogListAdapter(this, this, com.zendanor.denonbtremote.R.layout.dialog_simple_listview, modelList);
            // -1 leaves both rows unchecked until the user taps one.
            selectedIndex = -1;
            modeListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            modeListView.setAdapter(modeAdapter);
            modeListView.setOnItemClickListener(new AppTypeDialogItemClickListener(this));
            View btnLayout = (RelativeLayout) selectAppTypeDialog.findViewById(com.zendanor.denonbtremote.R.id.bottom_area);
            Button btnCancel = (Button) selectAppTypeDialog.findViewById(com.zendanor.denonbtremote.R.id.bt_cancel);
            btnCancel.setText(UiResources.cancelLabels[languageIndex]);
            btnCancel.setTextColor(UiResources.paleBlueColor);
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (60 * mainView.displayScale));
            btnCancel.setOnClickListener(new AppTypeDialogCancelClickListener(this));

            selectAppTypeDialog.setOnDismissListener(new AppTypeDialogDismissListener(this));

            // Full-screen grid: the 180-unit title band, the 1305-unit list and the 180-unit
            // button band add up to the 1665 height.
            frmLayout.setLayoutParams(
                    new FrameLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (1665 * mainView.displayScale)));

            frmTitlearea.setLayoutParams(
                    (new LinearLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale))));

            LinearLayout.LayoutParams txtLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (180 * mainView.displayScale))));
            txtLp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
            txtTitle.setLayoutParams(txtLp);
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (60 * mainView.displayScale));
            txtTitle.setTextColor(UiResources.paleBlueColor);
            modeListView.setLayoutParams((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1305 * mainView.displayScale))));

            btnLayout.setLayoutParams((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * mainView.displayScale))));

            RelativeLayout.LayoutParams btnCancelLp = (new RelativeLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale)));
            btnCancelLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            btnCancelLp.addRule(RelativeLayout.CENTER_VERTICAL);
            btnCancel.setLayoutParams(btnCancelLp);
        }
    }

    /**
     * Forwards an event to the connection manager, or does nothing while no command set is known
     * or no manager exists. Callers get no sign that an event was dropped.
     */
    final void relayEvent(int deviceIndex, int pageIndex) {
        if (!(RemoteControlView.commandSet) || connectionManager == null) {
            return;
        }
        connectionManager.relayEvent(deviceIndex, pageIndex);
    }

    /**
     * Same gate as relayEvent, with one extra argument. showFileListDialog asks for a folder list
     * through it with page 21 and extra 3.
     */
    final void relayEventWithExtra(int deviceIndex, int pageIndex, int extraArg) {
        if (!(RemoteControlView.commandSet) || connectionManager == null) {
            return;
        }
        connectionManager.relayEventWithExtra(deviceIndex, pageIndex, extraArg);
    }

    /**
     * Same gate as relayEvent, for raw packets. dataLength is passed apart from args, and the
     * callers here pass the array's length: 3 for storage, 4 for media mode and 9 for
     * sendHexCommand.
     */
    final void relayPacket(int sourceMode, int command, int dataLength, byte[] args) {
        if (!(RemoteControlView.commandSet) || connectionManager == null) {
            return;
        }
        connectionManager.relayPacket(sourceMode, command, dataLength, args);

    }

    /**
     * Opens the settings menu. The paired supported-device lists are rebuilt first, because the
     * Connect row appears only when at least one such device is bonded, and the owner's manual row
     * appears only when a command set is known. No id is pushed on dialogStack for this dialog.
     */
    final void showSettingDialog() {
        if (settingListDialog != null && settingListDialog.isShowing()) {
            return;
        }

        settingListDialog = new AlertDialog.Builder(this).create();

        settingListDialog.show();
        settingListDialog.setContentView(com.zendanor.denonbtremote.R.layout.setting_dialog);

        if (UiResources.screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams params = settingListDialog.getWindow().getAttributes();
            params.y += UiResources.screenOriginOffset[1];
            settingListDialog.getWindow().setAttributes(params);
        } else {

            settingListDialog.getWindow().setGravity(Gravity.BOTTOM);

        }

        View frmLayout = (LinearLayout) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.setting_dialog);
        View frmTitlearea = (LinearLayout) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.title_area);

        TextView txtTitle = (TextView) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.title);
        txtTitle.setText(UiResources.settingsLabels[languageIndex]);

        View frmDashline = (LinearLayout) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.title_line);
        ListView settingListView = (ListView) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.setting_list);
        // Collect the paired devices this app can control
        pairedDeviceCount = 0;
        // bluetoothAdapter must be non-null here, since getBondedDevices is called on it directly.
        Set<BluetoothDevice> paired_devices = bluetoothAdapter.getBondedDevices();
        if (paired_devices.size() > 0) {
            pairedAddresses.clear();
            deviceList.clear();
            for (BluetoothDevice device : paired_devices) {
                if (isSupportedDevice(device)) {
                    pairedAddresses.add(device.getAddress());
                    deviceList.add(device.getName());
                    pairedDeviceCount++;
                }
            }
        }
        settingItems.clear();
        // Row positions shift with these two conditions. With a bonded device and a command set
        // there are five rows, starting with Connect; with neither there are three, starting with
        // the paired-receivers row.
        if (pairedDeviceCount > 0) {
            // The menu labels use sharedSettings[1] as their index, not the languageIndex used for the
            // title.
            settingItems.add(UiResources.connectLabels[(int) UiResources.sharedSettings[1]]);
        }
        settingItems.add(UiResources.pairedAvrsLabels[(int) UiResources.sharedSettings[1]]);
        settingItems.add(UiResources.vibrationLabels[(int) UiResources.sharedSettings[1]]);
        if (RemoteControlView.commandSet) {
            settingItems.add(UiResources.ownersManualLabels[(int) UiResources.sharedSettings[1]]);
        }
        settingItems.add(UiResources.aboutLabels[(int) UiResources.sharedSettings[1]]);


        settingsAdapter = new MainMenuAdapter(this, this, com.zendanor.denonbtremote.R.layout.setting_item, settingItems);

        settingListView.setAdapter(settingsAdapter);

        settingListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        settingListView.setOnItemClickListener(new MainMenuItemClickListener(this));

        settingListDialog.setOnDismissListener(new EmptyDismissListener(this));
        // The 180-unit title band, the one-pixel line and the 1485-unit list fill the 1665 grid.
        frmLayout.setLayoutParams(
                new FrameLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (1665 * mainView.displayScale)));
        frmLayout.setBackgroundResource(R.drawable.popup_background);

        frmTitlearea.setLayoutParams(
                (new LinearLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale))));

        LinearLayout.LayoutParams txtLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        txtLp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        txtTitle.setLayoutParams(txtLp);
        txtTitle.setTextColor(UiResources.paleBlueColor);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        txtTitle.setTypeface(mainView.defaultTypeface);
        frmDashline.setLayoutParams(((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))));
        settingListView.setLayoutParams(((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1485 * mainView.displayScale)))));
    }

	/**
	 * Shows the power-off notice with a single OK button on the small 453 x 332 popup. It pushes
	 * id 32, which closeDialog(32) dismisses; OK and dismissal go to their own listeners.
	 */
	final void showSleepPowerOffDialog() {
		LinearLayout sleepPowerOffDialog;
		LinearLayout titleArea;
		ImageView titleIcon;
		TextView titleText;
		LinearLayout titleLine;
		LinearLayout bodyArea;
		TextView bodyMessage;
		RelativeLayout bottomArea;
		TextView OkText;
		Button btnOK;

		if (sleepPowerOffAlert != null && sleepPowerOffAlert.isShowing()) {
			return;
		}

		// create dialog
		sleepPowerOffAlert = new AlertDialog.Builder(this).create();
		sleepPowerOffAlert.show();
		// set dialog contents.
		sleepPowerOffAlert.setContentView(R.layout.sleep_power_off_dialog);

		// Pushed right after the content is set and before the views are read.
		dialogStack[++dialogCount] = 32;
		sleepPowerOffDialog = (LinearLayout) sleepPowerOffAlert.findViewById(R.id.sleep_power_off_dialog);
		titleArea = (LinearLayout) sleepPowerOffAlert.findViewById(R.id.title_area);

		titleIcon = (ImageView) sleepPowerOffAlert.findViewById(R.id.dialog_icon);
		titleText = (TextView) sleepPowerOffAlert.findViewById(R.id.title);
		titleText.setText(powerOffLabels[languageIndex]);
		titleText.setTypeface(mainView.defaultTypeface);
		titleLine = (LinearLayout) sleepPowerOffAlert.findViewById(R.id.title_line);
		bodyArea = (LinearLayout) sleepPowerOffAlert.findViewById(R.id.body_area);
		bodyMessage = (TextView) sleepPowerOffAlert.findViewById(R.id.body);
		bodyMessage.setText(audioSetPowerOffMessages[languageIndex]);
		bodyMessage.setTypeface(mainView.defaultTypeface);
		bottomArea = (RelativeLayout) sleepPowerOffAlert.findViewById(R.id.bottom_area);
		OkText = (TextView) sleepPowerOffAlert.findViewById(R.id.text_ok);
		OkText.setText(okLabels[languageIndex]);
		OkText.setTypeface(mainView.defaultTypeface);
		btnOK = (Button) sleepPowerOffAlert.findViewById(R.id.bt_ok);

		btnOK.setOnClickListener(new SleepPowerOffOkClickListener(this));
		sleepPowerOffAlert.setOnDismissListener(new SleepPowerOffDismissListener(this));

		// Uses popup_bg_04, the same background as the copy-complete, copying, scan and radio mode
		// dialogs, which share this 453 x 332 size.
		sleepPowerOffDialog.setLayoutParams(new FrameLayout.LayoutParams(
			(int) (453 * mainView.displayScale), (int) (332 * mainView.displayScale)));
		sleepPowerOffDialog.setBackgroundResource(R.drawable.popup_bg_04);

		LinearLayout.LayoutParams titleAreaLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			(int) (92 * mainView.displayScale));
		titleAreaLayout.leftMargin = (int) (44 * mainView.displayScale);
		titleArea.setLayoutParams(titleAreaLayout);

		LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams((int) (45 * mainView.displayScale),
			(int) (45 * mainView.displayScale));
		iconLayout.topMargin = (int) (35 * mainView.displayScale);
		titleIcon.setLayoutParams(iconLayout);

		LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLayout.setMargins((int) (10 * mainView.displayScale), (int) (40 * mainView.displayScale), 0, 0);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * mainView.displayScale));
		titleText.setLayoutParams(titleLayout);
		titleText.setPadding(0, (int) (-7 * mainView.displayScale), 0, 0);

		LinearLayout.LayoutParams separatorLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		separatorLayout.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
		titleLine.setLayoutParams(separatorLayout);

		LinearLayout.LayoutParams bodyAreaLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			(int) (134 * mainView.displayScale));
		bodyAreaLayout.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
		bodyArea.setLayoutParams(bodyAreaLayout);

		LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
		textLayout.gravity = Gravity.CENTER;

		bodyMessage.setLayoutParams(textLayout);
		bodyMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * mainView.displayScale));

		LinearLayout.LayoutParams bottomAreaLayout = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, (int) (67 * mainView.displayScale));
		bottomAreaLayout.setMargins((int) (29 * mainView.displayScale), (int) (12 * mainView.displayScale),
			(int) (30 * mainView.displayScale), 0);
		bottomArea.setLayoutParams(bottomAreaLayout);

		RelativeLayout.LayoutParams lp_ok = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
		lp_ok.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp_ok.addRule(RelativeLayout.CENTER_VERTICAL);
		OkText.setLayoutParams(lp_ok);

		OkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * mainView.displayScale));

		RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams((int) (402 * mainView.displayScale),
			(int) (67 * mainView.displayScale));
		btnParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		btnParam.addRule(RelativeLayout.CENTER_VERTICAL);
		btnOK.setLayoutParams(btnParam);
	}

	/**
	 * Gives a 50 ms vibration through mainView's vibrator when the vibration setting is on;
	 * mainView must exist when this is called.
	 */
	final void vibrateIfEnabled()
	{
		if (RemoteControlView.vibrateEnabled) {
			mainView.vibrator.vibrate(50);
		}
	}

	//create select option dialog
	final void showVibrationDialog() {

		// Builds the vibration setting list with On as row 0 and Off as row 1. It pushes id 16, so
		// closeDialog(16) dismisses alertDialog.
		LinearLayout vibrationDialog;
		LinearLayout vibrationHeader;
		ListView vibrationBody;
		Button bottomBtn;
		TextView vibrationTitle;
		View separatorLine;
		View bodyLine;

		//check if another dialog is displayed
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		// create dialog
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		//choose the select option dialog layout
		alertDialog.setContentView(R.layout.vibration_dialog);

		// A positive screenOriginOffset[1] is added to the window's y offset. Zero or a negative value docks
		// the dialog at the bottom of the screen.
		if(screenOriginOffset[1] > 0){
			WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
			layoutParams.y = layoutParams.y + screenOriginOffset[1];
			alertDialog.getWindow().setAttributes(layoutParams);
		}else
			alertDialog.getWindow().setGravity(Gravity.BOTTOM);

		dialogStack[++dialogCount] = 16;	//stack -> present value
		vibrationDialog = (LinearLayout) alertDialog.findViewById(R.id.vibration_dialog);
		vibrationHeader = (LinearLayout) alertDialog.findViewById(R.id.title_area);
		vibrationTitle = (TextView) alertDialog.findViewById(R.id.title);
		vibrationTitle.setText(vibrationLabels[languageIndex]);
		separatorLine = (LinearLayout) alertDialog.findViewById(R.id.title_line);
		List<String> itemList =  new ArrayList<>();
		itemList.add(onLabels[languageIndex]);
		itemList.add(offLabels[languageIndex]);
		vibrationBody = (ListView) alertDialog.findViewById(R.id.vibration_list);
		bodyLine = (LinearLayout) alertDialog.findViewById(R.id.bottom_area);
		bottomBtn = (Button) alertDialog.findViewById(R.id.btn_cancel);
		bottomBtn.setText(cancelLabels[languageIndex]);
		bottomBtn.setTextColor(paleBlueColor);
		bottomBtn.setTypeface(mainView.defaultTypeface);

		//create a new list item adapter
		vibrationAdapter = new DialogListAdapter(this, MainControl.this, R.layout.dialog_simple_listview, itemList);

		// check the row matching the current vibration setting, unless the previous selection is to be kept once
		if(discoveryEnabled){
			// Example: with vibration on, row 0 is checked. If discoveryEnabled was false, the row
			// from the last selectedIndex is checked instead and the flag goes back to true.
			if(RemoteControlView.vibrateEnabled){
				selectedIndex = 0;
			}else
				selectedIndex = 1;
		}else{
			discoveryEnabled = true;
		}

		vibrationBody.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		vibrationBody.setAdapter(vibrationAdapter);
		vibrationBody.setItemChecked(selectedIndex, true);

		vibrationBody.setOnItemClickListener(new VibrationItemClickListener(this));
		bottomBtn.setOnClickListener(new VibrationCancelClickListener(this));
		alertDialog.setOnDismissListener(new VibrationDismissListener(this));

		// Full grid: the 180 title band, the 1305 list and the 180 button band make up the 1665
		// height.
		vibrationDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (1665*mainView.displayScale)));
		vibrationDialog.setBackgroundResource(R.drawable.popup_background);

		vibrationHeader.setLayoutParams(new LinearLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (180*mainView.displayScale)));
		LinearLayout.LayoutParams title_layout = new LinearLayout.
			LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		title_layout.setMargins((int) (60*mainView.displayScale), (int) (60*mainView.displayScale), 0, 0);
		vibrationTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60*mainView.displayScale));
		vibrationTitle.setTextColor(paleBlueColor);
		vibrationTitle.setTypeface(mainView.defaultTypeface);
		vibrationTitle.setLayoutParams(title_layout);
		separatorLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
		vibrationBody.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (1305*mainView.displayScale)));
		bodyLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (180*mainView.displayScale)));
		bottomBtn.setLayoutParams(new LinearLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (180*mainView.displayScale)));
		bottomBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60*mainView.displayScale));
	}

	/**
	 * Opens the region picker for the online manual. The regions depend on the model code in
	 * characters 10 to 13 of RemoteControlView.currentCommand, and ManualUrlItemClickListener
	 * receives that code's id. This dialog pushes no dialogStack id.
	 */
	final void showWebManualDialog() {
		LinearLayout MainLayout;
		LinearLayout TitleLayout;
		TextView Title;

		//check if another dialog is displayed
		if (webManualDialog != null && webManualDialog.isShowing()) {
			return;
		}

		// create dialog
		webManualDialog = new AlertDialog.Builder(this).create();
		webManualDialog.show();
		//choose the layout
		webManualDialog.setContentView(R.layout.web_manual_dialog);

		if(screenOriginOffset[1] > 0){
			WindowManager.LayoutParams layoutParams = webManualDialog.getWindow().getAttributes();
			layoutParams.y = layoutParams.y + screenOriginOffset[1];
			webManualDialog.getWindow().setAttributes(layoutParams);
		}else
			webManualDialog.getWindow().setGravity(Gravity.BOTTOM);

		MainLayout = (LinearLayout) webManualDialog.findViewById(R.id.web_manual_dialog);
		TitleLayout = (LinearLayout) webManualDialog.findViewById(R.id.title_area);
		Title = (TextView) webManualDialog.findViewById(R.id.title);

		Title.setText(selectRegionLabels[languageIndex]);

		List<String> itemList =  new ArrayList<>();
		// 6 is the fallback id when currentCommand is shorter than 16 characters or its code
		// matches none of the tests below; that id lists Europe, Asia and China.
		int arrayRegionId = 6;
		// pick the model from the characters 10..13 of the current command
		if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S500"))){
			arrayRegionId = 0;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S510"))){
			arrayRegionId = 1;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S530"))){
			arrayRegionId = 2;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S540"))){
			arrayRegionId = 3;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X510"))){
			arrayRegionId = 4;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X518"))){
			arrayRegionId = 5;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X520"))){
			arrayRegionId = 6;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X540"))){
			arrayRegionId = 7;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X550"))){
			arrayRegionId = 8;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S570"))){
			arrayRegionId = 9;
		}else if((RemoteControlView.currentCommand.length() >= 16)
			&& (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X580"))){
			arrayRegionId = 10;
		}

		// Ids 0, 4, 6, 7, 8 and 10 have rows, while ids 1, 2, 3, 5 and 9 reach the default and
		// leave the list empty. Example: code X550 gives id 8 and four rows, Europe, Asia, China
		// and Japan.
		switch (arrayRegionId) {
			case 0 :
				itemList.add(regionNorthAmericaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				break;
			case 4 :
				itemList.add(regionEuropeLabels[languageIndex]);
				itemList.add(regionAsiaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				break;
			case 6 :
			case 7 :
				itemList.add(regionEuropeLabels[languageIndex]);
				itemList.add(regionAsiaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				break;
			case 10 :
			case 8 :
				itemList.add(regionEuropeLabels[languageIndex]);
				itemList.add(regionAsiaLabels[languageIndex]);
				itemList.add(regionChinaLabels[languageIndex]);
				itemList.add(regionJapanLabels[languageIndex]);
				break;
			default :
		}

		ListView webManualList =  (ListView) webManualDialog.findViewById(R.id.listview);

		//create a new list item adapter
		webManualAdapter = new DialogListAdapter(this, MainControl.this, R.layout.dialog_simple_listview, itemList);
		selectedIndex = -1; // no item is checked

		webManualList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		webManualList.setAdapter(webManualAdapter);

		// The id travels with the listener because a row number alone does not say which region
		// list is on screen.
		webManualList.setOnItemClickListener(new ManualUrlItemClickListener(this,arrayRegionId));

		MainLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (1665*mainView.displayScale)));
		MainLayout.setBackgroundResource(R.drawable.popup_background);

		TitleLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (1020*mainView.displayScale),(int) (180*mainView.displayScale)));
		LinearLayout.LayoutParams title_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		title_layout.setMargins((int) (60*mainView.displayScale), (int) (60*mainView.displayScale), 0, 0);
		Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60*mainView.displayScale));
		Title.setTextColor(paleBlueColor);
		Title.setTypeface(mainView.defaultTypeface);
		Title.setLayoutParams(title_layout);

		// This dialog has no button band, so the list takes the 1485 units left under the title.
		webManualList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (1485*mainView.displayScale)));
	}

	/**
	 * Converts a message ID into a descriptive message name
	 * @param msg the message ID
	 * @return the descriptive name
	 */
	final String getMessageName(int msg)
	{
		// Codes 10, 11, 18 and 19 have no name and fall to the default, as does any code above 70.
		// Example: getMessageName(2) returns "MESSAGE_CONNECT", the code this class posts after
		// Bluetooth is enabled or a Bluetooth permission is granted.
		switch(msg){
			case 0:
				return "MESSAGE_DEVICE_NAME";
			case 1:
				return "MESSAGE_TOAST";
			case 2:
				return "MESSAGE_CONNECT";
			case 3:
				return "MESSAGE_BT_DISABLE";
			case 4:
				return "MESSAGE_OPENLIST";
			case 5:
				return "MESSAGE_SEARCH_DIALOG";
			case 6:
				return "MESSAGE_CONNECT_FAIL";
			case 7:
				return "MESSAGE_SLEEP_LIST";
			case 8:
				return "MESSAGE_REC";
			case 9:
				return "MESSAGE_ALARM";
			case 12:
				return "MESSAGE_FILE_LIST";
			case 13:
				return "MESSAGE_RENEW";
			case 14:
				return "MESSAGE_COPYING_SETTING";
			case 15:
				return "MESSAGE_MEDIA_MODE";
			case 16:
				return "MESSAGE_RADIO_MODE";
			case 17:
				return "MESSAGE_POWER_OFF";
			case 20:
				return "MESSAGE_CONNECT_DIALOG";
			case 21:
				return "MESSAGE_FILE_COPY";
			case 22:
				return "MESSAGE_ALARM_SOUND";
			case 23:
				return "MESSAGE_DAB_SCAN_DIALOG";
			case 24:
				return "MESSAGE_DAB_TIMER";
			case 25:
				return "MESSAGE_HELP";
			case 26:
				return "MESSAGE_VIBRATION";
			case 27:
				return "MESSAGE_DISPLAY";
			case 28:
				return "MESSAGE_FILE_ADD";
			case 29:
				return "MESSAGE_SET_MODE_REQ";
			case 30:
				return "MESSAGE_SEND_DATA_REQ";
			case 31:
				return "MESSAGE_PAUSE_TIMER_ON";
			case 32:
				return "MESSAGE_PAUSE_TIMER_OFF";
			case 33:
				return "MESSAGE_RECORDING_TIMER_ON";
			case 34:
				return "MESSAGE_RECORDING_TIMER_OFF";
			case 35:
				return "MESSAGE_DISMISS_MODE_DIALOG";
			case 36:
				return "MESSAGE_DISMISS_FILE_LIST_DIALOG";
			case 37:
				return "MESSAGE_AUTO_CONNECT_DIALOG";
			case 38:
				return "MESSAGE_DISMISS_FILE_COPYING_DIALOG";
			case 39:
				return "MESSAGE_SET_BATTERY_LEVEL";
			case 40:
				return "MESSAGE_INTERNET_STREAMING_DIALOG";
			case 41:
				return "MESSAGE_PRESET_LIST";
			case 42:
				return "MESSAGE_PRESET_ADD";
			case 43:
				return "MESSAGE_LISTVIEW_VISIBILITY";
			case 44:
				return "MESSAGE_LISTVIEW_RENEW";
			case 45:
				return "MESSAGE_SET_ALARM_DIALOG";
			case 46:
				return "MESSAGE_SLEEP_POWER_OFF";
			case 47:
				return "MESSAGE_INTERNET_STREAMING_VISIBILITY";
			case 48:
				return "MESSAGE_MASS_PRODUCTION_VERSION_DIALOG";
			case 49:
				return "MESSAGE_BLUETOOTH_SPP_DISCONNECTED_BY_DOCKING";
			case 50:
				return "MESSAGE_BLUETOOTH_SPP_DISCONNECTED_BY_TVSYNC";
			case 51:
				return "MESSAGE_BLUETOOTH_PROFILE_MANAGEMENT";
			case 52:
				return "MESSAGE_AUDIOFOCUS_RENEW";
			case 53:
				return "MESSAGE_START_DISCOVERY";
			case 54:
				return "MESSAGE_STOP_DISCOVERY";
			case 55:
				return "MESSAGE_MEDIA_PLAY_COMPLETION";
			case 56:
				return "MESSAGE_SET_POWER_CONTROL";
			case 57:
				return "MESSAGE_SET_POWER_DIALOG";
			case 58:
				return "MESSAGE_SETTING_LIST_GONE";
			case 59:
				return "MESSAGE_PRESET_LIST_REFRESH";
			case 60:
				return "MESSAGE_CLOSE_ALL_LIST_DIALOG";
			case 61:
				return "MESSAGE_SET_VOLUME_MAX";
			case 62:
				return "MESSAGE_CONNECTING_DIALOG";
			case 63:
				return "MESSAGE_SETTING_DIALOG";
			case 64:
				return "MESSAGE_SET_PLAYLIST_TAB_TOTAL";
			case 65:
				return "MESSAGE_INTERNET_STREAMING_SERVICE_DIALOG";
			case 66:
				return "MESSAGE_LOAD_MUSIC_PLAYER_DATA";
			case 67:
				return "MESSAGE_SET_INIT_MESSAGE_TIMER";
			case 68:
				return "MESSAGE_CHECK_PAIRED_DEVICE";
			case 69:
				return "MESSAGE_LOCALE_CHANGED";
			case 70:
				return "MESSAGE_CHECK_A2DP_CONNECTION";
			default:
				return "Undefined Msg";
		}
	}

    /**
     * Asks whether Bluetooth standby should be on, with Yes as row 0 and No as row 1. The checked
     * row follows RemoteControlView.bluetoothStandbyState, and 1 checks Yes. It pushes id 37.
     */
    final void showStandbyDialog() {
        if (!(standbyDialog == null) && standbyDialog.isShowing()) {
            return;
        }
        standbyDialog = new AlertDialog.Builder(this).create();
        standbyDialog.show();
        // カスタムレイアウトをビューとして設定
        standbyDialog.setContentView(R.layout.bluetooth_standby_dialog);
        // 位置設定
        if (UiResources.screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams lp = standbyDialog.getWindow()
                    .getAttributes();
            lp.y = lp.y + UiResources.screenOriginOffset[1];
            standbyDialog.getWindow().setAttributes(lp);
        } else {
            standbyDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Record this dialog on the open-dialog stack
        dialogStack[++dialogCount] = 37;

        // AlertDialog全体のViewを取得
        LinearLayout standbyRoot = (LinearLayout) standbyDialog
                .findViewById(R.id.bluetooth_standby_dialog);
        // タイトル用のレイアウトのViewを取得
        LinearLayout title_area = (LinearLayout) standbyDialog
                .findViewById(R.id.title_area);
        // タイトルのTextViewを取得
        TextView title = (TextView) standbyDialog.findViewById(R.id.title);
        title.setText(bluetoothStandbyLabels[languageIndex]);
        title.setTypeface(mainView.defaultTypeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 60.0));
        title.setTextColor(UiResources.paleBlueColor);

        LinearLayout body_area = (LinearLayout) standbyDialog
                .findViewById(R.id.body_area);
        TextView text_description  = (TextView) standbyDialog
                .findViewById(R.id.text_description);
        text_description.setText(standbyOnPromptMessages[languageIndex]);
        text_description.setTypeface(mainView.defaultTypeface);
        text_description.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 54.0));
        text_description.setTextColor(lightSteelColor);
        text_description.setSingleLine(false);

        List<String> items = new ArrayList<String>();
        items.add(UiResources.yesLabels[languageIndex]);
        items.add(UiResources.noLabels[languageIndex]);

        ListView bodyList = (ListView) standbyDialog
                .findViewById(R.id.bluetooth_standby_list);
        standbyAdapter = new DialogListAdapter(this, this,R.layout.dialog_simple_listview, items);
        // Any state other than 1 checks No.
        if (RemoteControlView.bluetoothStandbyState == 1) {
            // Bluetooth Standby
            // Selected
            selectedIndex = 0;
        } else {
            // Bluetooth Not Standby Selected
            selectedIndex = 1;
        }
        bodyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        bodyList.setAdapter(standbyAdapter); // どのアダプターとバインドするか指定
        bodyList.setItemChecked(selectedIndex, true);
        bodyList.setOnItemClickListener(new SelectionItemClickListener(this));
        standbyDialog.setOnDismissListener(new BluetoothStandbyDismissListener(this));

        // The 180 title band, the 540 body and the 945 list add up to the 1665 grid.
        standbyRoot.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 1665.0)));
        title_area.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 180.0)));

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                (int) (mainView.displayScale * 180.0));
        lParams.setMargins((int) (mainView.displayScale * 60.0),
                (int) (mainView.displayScale * 60.0), 0, 0);
        title.setLayoutParams(lParams);
        body_area.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                (int) (mainView.displayScale * 540.0))) ;
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptionParams.gravity = Gravity.CENTER;
        text_description .setLayoutParams(descriptionParams);
        bodyList.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 945.0)));
    }

    final void showAboutDialog() {
        if (!(aboutDialog == null) && aboutDialog.isShowing()) {
            return;
        }
        if (!(aboutDialog == null) && aboutDialog.isShowing()) {
            aboutDialog.dismiss();
        }

        aboutDialog = new AlertDialog.Builder(this)
                .create();
        aboutDialog.show();

        // カスタムレイアウトをビューとして設定
        aboutDialog.setContentView(R.layout.about_dialog);
        if (UiResources.screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams lp = aboutDialog.getWindow()
                    .getAttributes();
            lp.y = lp.y + UiResources.screenOriginOffset[1];
            aboutDialog.getWindow().setAttributes(lp);
        } else {
            aboutDialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        // The version text comes from the package's versionName. If the package cannot be found,
        // the text falls back to "Version Unidentified".
        String versionName = null;
        try {
            versionName = "Version "
                    + getPackageManager().getPackageInfo(
                            getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (debugEnabled) {
                Log.w(logTag, "VersionName Error");
            }
            versionName = "Version Unidentified";
        }
        LinearLayout aboutRoot = (LinearLayout) aboutDialog
                .findViewById(R.id.about_dialog);
        LinearLayout title_area = (LinearLayout) aboutDialog
                .findViewById(R.id.title_area);
        TextView title = (TextView) aboutDialog.findViewById(R.id.title);
        title.setText(aboutLabels[languageIndex]);
        title.setTextColor(UiResources.paleBlueColor);
        title.setTypeface(mainView.defaultTypeface);
        TextView app_name = (TextView) aboutDialog.findViewById(R.id.app_name);
        app_name.setText(R.string.app_name);

        TextView app_version = (TextView) aboutDialog
                .findViewById(R.id.app_version);
        app_version.setText(versionName);

        ImageView app_icon = (ImageView) aboutDialog
                .findViewById(R.id.app_icon);
        Button btn_link = (Button) aboutDialog.findViewById(R.id.btn_link);

        // useOverscanMargin picks which of the two store-link label arrays the button shows;
        // StoreLinkClickListener handles the tap.
        if (RemoteControlView.useOverscanMargin) {

            btn_link.setText(amazonAppstoreLinkLabels[languageIndex]);
        } else {

            btn_link.setText(googlePlayLinkLabels[languageIndex]);
        }
        TextView copy_right = (TextView) aboutDialog
                .findViewById(R.id.copy_right);
        copy_right.setText(copyrightLabels[languageIndex]);
        RelativeLayout bottomInfoArea = (RelativeLayout) aboutDialog
                .findViewById(R.id.bottom_area);
        TextView cancel = (TextView) aboutDialog
                .findViewById(R.id.text_cancel);
        cancel.setText(okLabels[languageIndex]);
        cancel.setTypeface(mainView.defaultTypeface);
        Button btn_cancel = (Button) aboutDialog
                .findViewById(R.id.bt_cancel);

        btn_link.setOnClickListener(new StoreLinkClickListener(this));

        btn_cancel.setOnClickListener(new AboutDialogCloseClickListener(this));

        aboutDialog.setOnDismissListener(new AboutDialogDismissListener(this));

        aboutRoot.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 1665.0)));
        aboutRoot.setBackgroundResource(R.drawable.popup_background);
        if (debugEnabled) {
            Log.i(logTag, "About Dialog Set Layout Param. ===============");
        }
        title_area.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 180.0)));

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.setMargins((int) (mainView.displayScale * 60.0),
                (int) (mainView.displayScale * 60.0), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 60.0));
        title.setLayoutParams(lParams);

        app_name.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 180.0)));
        app_name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        app_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 72.0));
        app_name.setTextColor(UiResources.periwinkleColor);
        app_version.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 90.0)));
        app_version.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        app_version.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 48.0));
        app_version.setTextColor(UiResources.periwinkleAltColor);
        LinearLayout.LayoutParams appIconParams = new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 572.0),
                (int) (mainView.displayScale * 572.0));
        appIconParams.setMargins((int) (mainView.displayScale * 224.0),
                (int) (mainView.displayScale * 114.0),
                (int) (mainView.displayScale * 224.0),
                (int) (mainView.displayScale * 114.0));
        app_icon.setLayoutParams(appIconParams);
        LinearLayout.LayoutParams linkButtonParams = new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 816.0),
                (int) (mainView.displayScale * 144.0));
        linkButtonParams.setMargins((int) (mainView.displayScale * 102.0), 0,
                (int) (mainView.displayScale * 102.0), 0);
        btn_link .setLayoutParams(linkButtonParams);
        btn_link.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 60.0));
        btn_link.setTextColor(UiResources.steelBlueGrayColor);
        copy_right.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 90.0)));
        copy_right.setGravity(Gravity.CENTER);
        copy_right.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 39.0));
        copy_right.setTextColor(UiResources.periwinkleAlt2Color);
        bottomInfoArea.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 180.0)));
        cancel.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 180.0)));
        cancel.setTextColor(UiResources.paleBlueColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 60.0));
        btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 180.0)));
    }

    /**
     * Returns true when any entry equals filename; the scan does not stop at the first hit.
     * filename must be non-null because equals is called on it, while null entries are allowed. An
     * empty list gives false.
     */
    final boolean containsItem(List fileList, String filename) {
        boolean containsFlag = false;
        for(int i=0; i < fileList.size(); i++) {
            if(filename.equals(fileList.get(i))) {
                containsFlag = true;
            }
        }
        return containsFlag;
    }

    /**
     * Lists the bonded supported receivers, checks the one whose address equals selectedAddress,
     * and pushes id 1. Disconnect is shown beside Cancel only when a command set is known;
     * otherwise Cancel spans the full width.
     */
    final void showConnectDialog() {
        if (!(connectDialog == null) && connectDialog.isShowing()) {
            return;
        }
        connectDialog = new AlertDialog.Builder(this).create();
        connectDialog.show();
        // カスタムレイアウトをビューとして設定
        connectDialog.setContentView(R.layout.connect_dialog);
        if (UiResources.screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams lp = connectDialog
                    .getWindow().getAttributes();
            lp.y = lp.y + UiResources.screenOriginOffset[1];
            connectDialog.getWindow().setAttributes(lp);
        } else {
            connectDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Record this dialog on the open-dialog stack
        dialogStack[++dialogCount] = 1;
        LinearLayout connect_dialog = (LinearLayout) connectDialog
                .findViewById(R.id.connect_dialog);
        LinearLayout title_area = (LinearLayout) connectDialog
                .findViewById(R.id.title_area);
        TextView title = (TextView) connectDialog.findViewById(R.id.title);
        title.setText(UiResources.connectLabels[languageIndex]);
        title.setTextColor(UiResources.paleBlueColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 60.0));
        title.setTypeface(mainView.defaultTypeface);
        scanProgress = (ProgressBar) connectDialog.findViewById(R.id.scan_progress);
        // The scan spinner starts hidden; the layout still gives it a 90 x 90 box for when it is
        // shown.
        scanProgress.setVisibility(View.GONE);
        deviceListView = (ListView) connectDialog
                .findViewById(R.id.body_list);
        // Example: bonded supported addresses [A, B] with selectedAddress B give rows [name A,
        // name B] and selectedIndex 1. With no match, selectedIndex stays -1 and no row is
        // checked.
        pairedDeviceCount = 0;
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            pairedAddresses.clear();
            deviceList.clear();
            for (BluetoothDevice device : pairedDevices) {
                if (isSupportedDevice(device)){
                    pairedAddresses.add(device.getAddress());
                    deviceList.add(device.getName());
                    pairedDeviceCount = pairedDeviceCount + 1;
                }
            }
        }
        items.clear();
        selectedIndex = -1;
        for (int i = 0; i < pairedDeviceCount; i++) {
            items.add((String) deviceList.get(i));
            if (selectedAddress.equals(pairedAddresses.get(i))) {
                selectedIndex = i;
            }
        }

        connectAdapter = new ConnectListAdapter(this, this,R.layout.dialog_simple_listview, items);
        deviceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        deviceListView.setAdapter(connectAdapter);// どのアダプターとバインドするか指定
        deviceListView.setItemChecked(selectedIndex, true);
        connectAdapter.notifyDataSetChanged();
        deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
        LinearLayout connectButtonBar = (LinearLayout) connectDialog.findViewById(R.id.bottom_area);
        Button btn_disconnect = (Button) connectDialog.findViewById(R.id.btn_disconnect);
        btn_disconnect.setText(UiResources.disconnectLabels[languageIndex]);
        btn_disconnect.setTextColor(UiResources.paleBlueColor);
        btn_disconnect.setTypeface(mainView.defaultTypeface);
        btn_disconnect.setOnClickListener(new ConnectButtonClickListener(this));
        Button btn_cancel = (Button) connectDialog
                .findViewById(R.id.btn_cancel);
        btn_cancel.setText(UiResources.cancelLabels[languageIndex]);
        btn_cancel.setTextColor(UiResources.paleBlueColor);
        btn_cancel.setTypeface(mainView.defaultTypeface);
        btn_cancel.setOnClickListener(new ConnectCancelClickListener(this));
        connectDialog.setOnDismissListener(new ConnectListDismissListener(this));
        connect_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 1665.0)));
        title_area.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 1020.0),
                (int) (mainView.displayScale * 180.0)));
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.setMargins((int) (mainView.displayScale * 60.0),
                (int) (mainView.displayScale * 60.0), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * 60.0));
        title.setLayoutParams(lParams);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * 90.0),
                (int) (mainView.displayScale * 90.0));
        progressParams.setMargins((int) (mainView.displayScale * 90.0),
                (int) (mainView.displayScale * 45.0), 0, 0);
        scanProgress.setLayoutParams(progressParams);
        LinearLayout.LayoutParams deviceListParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 1305.0));
        deviceListView.setLayoutParams(deviceListParams);
        connectButtonBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * 180.0)));
        // Two 510-unit buttons split the 1020 width. Without a command set, Disconnect is gone and
        // Cancel takes all 1020 units.
        if (RemoteControlView.commandSet) {
            btn_disconnect.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (mainView.displayScale * 510.0),
                    (int) (mainView.displayScale * 180.0)));
            btn_disconnect.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (mainView.displayScale * 60.0));
            btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (mainView.displayScale * 510.0),
                    (int) (mainView.displayScale * 180.0)));
            btn_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (mainView.displayScale * 60.0));
        } else {
            btn_disconnect.setVisibility(View.GONE);
            btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (mainView.displayScale * 1020.0),
                    (int) (mainView.displayScale * 180.0)));
            btn_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (mainView.displayScale * 60.0));
        }
    }

    /**
     * Shows why a connection failed. It reads the A2DP proxy to see whether another device holds
     * the link: if so it says the receiver is busy and to try again, otherwise it says the
     * connection failed and to check the device. It pushes id 3.
     */
    final void showConnectFailDialog() {
        if (this.connectFailDialog != null && this.connectFailDialog.isShowing()) return;

        // The connect list is dismissed first, so the fail dialog replaces it on screen.
        if (this.connectDialog != null && this.connectDialog.isShowing()) this.connectDialog.dismiss();
        this.connectFailDialog = new AlertDialog.Builder(this).create();
        this.connectFailDialog.show();
        this.connectFailDialog.setContentView(R.layout.connect_fail_dialog);
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams wmlp = this.connectFailDialog.getWindow().getAttributes();
            wmlp.y += screenOriginOffset[1];
            this.connectFailDialog.getWindow().setAttributes(wmlp);
        } else this.connectFailDialog.getWindow().setGravity(Gravity.BOTTOM);
        // push this dialog onto the dialog stack
        this.dialogCount = this.dialogCount + 1;
        this.dialogStack[this.dialogCount] = 3;
        // a2dpProfile is dereferenced here, so the proxy must be connected before this dialog
        // opens.
        List connectedList = this.a2dpProfile.getConnectedDevices();
        if (connectedList.size() > 0) {
            // BluetoothDevice.toString returns the device's hardware address, so this is the
            // "XX:XX:XX:XX:XX:XX" form that the 17-character test below expects.
            String tempAddress = ((BluetoothDevice)connectedList.get(0)).toString();
            this.a2dpConnectionState = this.a2dpProfile.getConnectionState((BluetoothDevice)connectedList.get(0));
            // Only state 2 updates deviceConnected. Any other state clears the address but leaves
            // deviceConnected as it was, and the empty address then fails the 17-character test
            // below.
            if (this.a2dpConnectionState == 2) {
                deviceConnected = true;
                currentDeviceAddress = "" + tempAddress;
                if (isSupportedDevice((BluetoothDevice)connectedList.get(0))) {
                    connectedDeviceName = "" + connectedList.get(0);
                }
            } else currentDeviceAddress = "";
        } else {
            deviceConnected = false;
            currentDeviceAddress = "";
        }
        LinearLayout connectFailDialog_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.connect_fail_dialog);
        FrameLayout.LayoutParams connectFailDialog_pm = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout title_area_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.title_area);
        LinearLayout.LayoutParams title_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title_tf = (TextView)this.connectFailDialog.findViewById(R.id.title);
        title_tf.setText(UiResources.connectDeviceLabels[languageIndex]);
        LinearLayout.LayoutParams title_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60.0D * this.mainView.displayScale));
        title_tf.setTextColor(paleBlueColor);
        title_tf.setTypeface(this.mainView.defaultTypeface);
        LinearLayout body_area_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.body_area);
        LinearLayout.LayoutParams body_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text1_tf = (TextView)this.connectFailDialog.findViewById(R.id.text1);
        LinearLayout.LayoutParams text1_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text2_tf = (TextView)this.connectFailDialog.findViewById(R.id.text2);
        LinearLayout.LayoutParams text2_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // another device already holds the A2DP connection
        if ((deviceConnected) && (currentDeviceAddress.length() == 17) && (!currentDeviceAddress.equals(deviceAddress))) {
            text1_tf.setText(UiResources.deviceBusyLabels[languageIndex]);
            text2_tf.setText(UiResources.tryAgainLabels[languageIndex]);
        }
        else {
            // Example: a connected address BB:... while deviceAddress is AA:... gives the busy
            // texts and an empty third line. With no connected device, these failure texts and the
            // check-status line are shown.
            text1_tf.setText(UiResources.connectionFailedLabels[languageIndex]);
            text2_tf.setText(UiResources.checkDeviceLabels[languageIndex]);
        }
        text1_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(54.0D * this.mainView.displayScale));
        text1_tf.setTextColor(lightSteelColor);
        text1_tf.setTypeface(this.mainView.defaultTypeface);
        text2_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(54.0D * this.mainView.displayScale));
        text2_tf.setTextColor(lightSteelColor);
        text2_tf.setTypeface(this.mainView.defaultTypeface);
        TextView text3_tf = (TextView)this.connectFailDialog.findViewById(R.id.text3);
        LinearLayout.LayoutParams text3_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same test as above, this time choosing the third line.
        if ((deviceConnected) && (currentDeviceAddress.length() == 17) && (!currentDeviceAddress.equals(deviceAddress))) {
            text3_tf.setText(UiResources.emptyLabels[languageIndex]);
        }
        else {
            text3_tf.setText(UiResources.checkStatusLabels[languageIndex]);
        }
        text3_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(54.0D * this.mainView.displayScale));
        text3_tf.setTextColor(lightSteelColor);
        text3_tf.setTypeface(this.mainView.defaultTypeface);
        LinearLayout bottom_area_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.bottom_area);
        LinearLayout.LayoutParams bottom_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btn_retry = (Button)this.connectFailDialog.findViewById(R.id.btn_retry);
        btn_retry.setText(UiResources.retryLabels[languageIndex]);
        LinearLayout.LayoutParams btn_retry_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn_retry.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60.0D * this.mainView.displayScale));
        btn_retry.setTextColor(paleBlueColor);
        btn_retry.setTypeface(this.mainView.defaultTypeface);
        btn_retry.setOnClickListener(new ConnectFailClickListener(this));
        Button btn_cancel = (Button)this.connectFailDialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(UiResources.cancelLabels[languageIndex]);
        LinearLayout.LayoutParams btn_cancel_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60.0D * this.mainView.displayScale));
        btn_cancel.setTextColor(paleBlueColor);
        btn_cancel.setTypeface(this.mainView.defaultTypeface);
        btn_cancel.setOnClickListener(new ConnectFailCancelListener(this));
        this.connectFailDialog.setOnDismissListener(new ConnectFailDialogDismissListener(this));
        connectFailDialog_pm.width = (int)(this.mainView.displayScale * 1020.0D);
        connectFailDialog_pm.height = (int)(this.mainView.displayScale * 1665.0D);
        connectFailDialog_ll.setLayoutParams(connectFailDialog_pm);
        title_area_pm.width = (int)(this.mainView.displayScale * 1020.0D);
        title_area_pm.height = (int)(this.mainView.displayScale * 180.0D);
        title_area_ll.setLayoutParams(title_area_pm);
        title_pm.setMargins((int) (this.mainView.displayScale * 60.0D), (int) (60.0D * this.mainView.displayScale), 0, 0);
        title_tf.setLayoutParams(title_pm);
        body_area_pm.width = -1;
        body_area_pm.height = (int)(this.mainView.displayScale * 1305.0D);
        body_area_ll.setLayoutParams(body_area_pm);
        text1_pm.topMargin = (int)(this.mainView.displayScale * 400.0D);
        text1_pm.gravity = Gravity.CENTER;
        text1_tf.setLayoutParams(text1_pm);
        text2_pm.width = -2;
        text2_pm.height = (int)(this.mainView.displayScale * 180.0D);
        text2_pm.topMargin = (int)(this.mainView.displayScale * 90.0D);
        text2_pm.gravity = Gravity.CENTER;
        text2_tf.setLayoutParams(text2_pm);
        text3_pm.width = -2;
        text3_pm.height = (int)(this.mainView.displayScale * 180.0D);
        text3_pm.topMargin = (int)(this.mainView.displayScale * 90.0D);
        text3_pm.gravity = Gravity.CENTER;
        text3_tf.setLayoutParams(text3_pm);
        bottom_area_pm.width = -1;
        bottom_area_pm.height = (int)(this.mainView.displayScale * 180.0D);
        bottom_area_ll.setLayoutParams(bottom_area_pm);
        btn_retry_pm.width = (int)(515.0D * this.mainView.displayScale);
        btn_retry_pm.height = (int)(180.0D * this.mainView.displayScale);
        btn_retry.setLayoutParams(btn_retry_pm);
        btn_cancel_pm.width = (int)(505.0D * this.mainView.displayScale);
        btn_cancel_pm.height = (int)(180.0D * this.mainView.displayScale);
        btn_cancel.setLayoutParams(btn_cancel_pm);
    }

    /**
     * Shows pairing instructions, a button that opens Bluetooth setup through
     * BluetoothSettingsListener, and a Cancel button. It pushes no dialogStack id.
     */
    final void showConnectToAvrDialog() {
        if (this.connectToAvrDialog != null && this.connectToAvrDialog.isShowing()) return;
        if (this.connectToAvrDialog != null && this.connectToAvrDialog.isShowing()) this.connectToAvrDialog.dismiss();

        this.connectToAvrDialog = new AlertDialog.Builder(this).create();
        this.connectToAvrDialog.show();
        this.connectToAvrDialog.setContentView(R.layout.connect_to_avr_dialog);
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams wmlp = this.connectToAvrDialog.getWindow().getAttributes();
            wmlp.y += screenOriginOffset[1];
            this.connectToAvrDialog.getWindow().setAttributes(wmlp);
        } else this.connectToAvrDialog.getWindow().setGravity(Gravity.BOTTOM);
        LinearLayout connectToAvr_ll = (LinearLayout)this.connectToAvrDialog.findViewById(R.id.connect_to_avr_dialog);
        LinearLayout title_area_ll = (LinearLayout)this.connectToAvrDialog.findViewById(R.id.title_area);
        TextView title = (TextView)this.connectToAvrDialog.findViewById(R.id.title);
        title.setText(UiResources.connectToAvrLabels[languageIndex]);
        title.setTextColor(paleBlueColor);
        title.setTypeface(this.mainView.defaultTypeface);
        LinearLayout body_area_ll = (LinearLayout)this.connectToAvrDialog.findViewById(R.id.body_area);
        TextView description_tf = (TextView)this.connectToAvrDialog.findViewById(R.id.description);
        description_tf.setText(UiResources.pairingInstructionLabels[languageIndex]);
        Button btn_setup = (Button)this.connectToAvrDialog.findViewById(R.id.btn_bluetooth_setup);
        btn_setup.setText(UiResources.bluetoothSetupLabels[languageIndex]);
        LinearLayout bottom_area_ll = (LinearLayout)this.connectToAvrDialog.findViewById(R.id.bottom_area);
        Button btn_cancel = (Button)this.connectToAvrDialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(UiResources.cancelLabels[languageIndex]);
        btn_cancel.setTextColor(paleBlueColor);
        btn_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60.0D * this.mainView.displayScale));
        btn_setup.setOnClickListener(new BluetoothSettingsListener(this));
        btn_cancel.setOnClickListener(new ConnectToAvrCancelClickListener(this));
        this.connectToAvrDialog.setOnDismissListener(new EmptyDismissListener(this));
        FrameLayout.LayoutParams connectToAvr_pm = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        connectToAvr_pm.width = (int)(this.mainView.displayScale * 1020.0D);
        connectToAvr_pm.height = (int)(this.mainView.displayScale * 1665.0D);
        connectToAvr_ll.setLayoutParams(connectToAvr_pm);
        connectToAvr_ll.setBackgroundResource(R.drawable.popup_background);
        LinearLayout.LayoutParams title_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title_area_pm.width = (int)(this.mainView.displayScale * 1020.0D);
        title_area_pm.height = (int)(this.mainView.displayScale * 180.0D);
        title_area_ll.setLayoutParams(title_area_pm);
        LinearLayout.LayoutParams title_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title_pm.setMargins((int) (this.mainView.displayScale * 60.0D), (int) (60.0D * this.mainView.displayScale), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60.0D * this.mainView.displayScale));
        title.setLayoutParams(title_pm);
        LinearLayout.LayoutParams body_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        body_area_pm.width = -1;
        body_area_pm.height = (int)(this.mainView.displayScale * 1305.0D);
        body_area_ll.setLayoutParams(body_area_pm);
        LinearLayout.LayoutParams description_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        description_pm.width = -1;
        // The description is 1071 units high after a 60-unit top margin, which leaves the rest of
        // the 1305 body for the 144-unit setup button.
        description_pm.height = (int)(this.mainView.displayScale * 1071.0D);
        description_pm.setMargins((int) (this.mainView.displayScale * 60.0D), (int) (60.0D * this.mainView.displayScale), (int) (this.mainView.displayScale * 60.0D), 0);
        description_tf.setLayoutParams(description_pm);
        description_tf.setGravity(Gravity.LEFT);
        description_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(48.0D * this.mainView.displayScale));
        description_tf.setTextColor(lightSteelColor);
        LinearLayout.LayoutParams setup_btn_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setup_btn_pm.width = (int)(816.0D * this.mainView.displayScale);
        setup_btn_pm.height = (int)(144.0D * this.mainView.displayScale);
        setup_btn_pm.setMargins((int) (102.0D * this.mainView.displayScale), 0, (int) (102.0D * this.mainView.displayScale), 0);
        btn_setup.setLayoutParams(setup_btn_pm);
        btn_setup.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(48.0D * this.mainView.displayScale));
        btn_setup.setTextColor(steelBlueGrayColor);
        LinearLayout.LayoutParams bottom_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom_area_pm.width = -1;
        bottom_area_pm.height = (int)(this.mainView.displayScale * 180.0D);
        bottom_area_ll.setLayoutParams(bottom_area_pm);
        LinearLayout.LayoutParams btn_cancel_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        btn_cancel_pm.width = (int)(1020.0D * this.mainView.displayScale);
        btn_cancel_pm.height = (int)(180.0D * this.mainView.displayScale);
        btn_cancel.setLayoutParams(btn_cancel_pm);
    }

    /**
     * Covers the screen with a connecting splash: tag image, name image, spinner, text and
     * Bluetooth icon. Its height is the view's height less a dpi margin, unless the phone's brand
     * and model equal the current device name and model. It pushes id 2 and installs its own key
     * and dismiss listeners.
     */
    final void showConnectingSplashDialog() {
        if (this.debugEnabled) Log.i(this.logTag, "Connecting_Splash_Dialog(), connecting_splash_dialog: " + this.connectingSplashDialog);
        if (this.connectingSplashDialog != null && this.connectingSplashDialog.isShowing()) return;
        this.connectingSplashDialog = new AlertDialog.Builder(this).create();
        this.connectingSplashDialog.show();
        this.connectingSplashDialog.setContentView(R.layout.connecting_splash_dialog);
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams wmlp = this.connectingSplashDialog.getWindow().getAttributes();
            wmlp.y += screenOriginOffset[1];
            this.connectingSplashDialog.getWindow().setAttributes(wmlp);
        } else this.connectingSplashDialog.getWindow().setGravity(Gravity.BOTTOM);
        // push this dialog onto the dialog stack
        this.dialogCount = this.dialogCount + 1;
        this.dialogStack[this.dialogCount] = 2;
        LinearLayout connectingSplashDialog_ll = (LinearLayout)this.connectingSplashDialog.findViewById(R.id.connecting_splash_dialog);
        ImageView tagImage = (ImageView)this.connectingSplashDialog.findViewById(R.id.tag);
        ImageView companyName = (ImageView)this.connectingSplashDialog.findViewById(R.id.company_name);
        TextView text_tf = (TextView)this.connectingSplashDialog.findViewById(R.id.text_connecting);
        text_tf.setText(UiResources.connectingLabels[languageIndex]);
        LinearLayout.LayoutParams text_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text_tf.setTextColor(steelBlueGrayColor);
        text_tf.setTypeface(this.mainView.defaultTypeface);
        ProgressBar spinner = (ProgressBar)this.connectingSplashDialog.findViewById(R.id.spinner);
        ImageView bt_image = (ImageView)this.connectingSplashDialog.findViewById(R.id.bt_icon);
        this.connectingSplashDialog.setOnKeyListener(new ConnectingSplashBackKeyListener(this));
        this.connectingSplashDialog.setOnDismissListener(new ConnectDismissListener(this));
        // usable height, reduced by a dpi-scaled margin unless the device matches
        int mScreenHeight;
        // Example: at 480 dpi with useOverscanMargin set, the height is deviceHeight minus
        // 480*35/160 = 105 pixels; the general case subtracts 480*25/160 = 75 from screenHeight.
        // Integer division rounds down.
        if (RemoteControlView.useOverscanMargin) {
            mScreenHeight = this.mainView.deviceHeight - (this.deviceDpi*35/160);
        } else if (this.currentDeviceName.equals(this.deviceBrand) && this.currentDeviceModel.equals(this.deviceModel)) {
            mScreenHeight = this.mainView.screenHeight;
        } else {
            mScreenHeight = this.mainView.screenHeight - (this.deviceDpi*25/160);
        }
        if (this.debugEnabled) Log.i(this.logTag, "splash device_dpi: " + this.deviceDpi);
        // Same three cases as mScreenHeight, applied to the root frame at the full screen width.
        if (RemoteControlView.useOverscanMargin) {
            connectingSplashDialog_ll.setLayoutParams(new FrameLayout.LayoutParams(this.mainView.screenWidth, this.mainView.deviceHeight - (this.deviceDpi*35/160)));
        } else if (this.currentDeviceName.equals(this.deviceBrand) && this.currentDeviceModel.equals(this.deviceModel)) {
            connectingSplashDialog_ll.setLayoutParams(new FrameLayout.LayoutParams(this.mainView.screenWidth, this.mainView.screenHeight));
        } else {
            connectingSplashDialog_ll.setLayoutParams(new FrameLayout.LayoutParams(this.mainView.screenWidth, this.mainView.screenHeight - (this.deviceDpi*25/160)));
        }
        LinearLayout.LayoutParams tagImage_pm = new LinearLayout.LayoutParams((int)(216.0D * this.mainView.displayScale), (int)(this.mainView.displayScale * 183.0D));
        tagImage_pm.gravity = Gravity.CENTER_HORIZONTAL;
        tagImage.setLayoutParams(tagImage_pm);
        LinearLayout.LayoutParams companyName_pm = new LinearLayout.LayoutParams((int)(450.0D * this.mainView.displayScale), (int)(102.0D * this.mainView.displayScale));
        companyName_pm.gravity = Gravity.CENTER_HORIZONTAL;
        // Centers the name image: half the height, less the 183-unit tag image and half of the
        // 102-unit name. With a height of 1920 and scale 1 the margin is 960 - 183 - 51 = 726.
        companyName_pm.topMargin = (int)(mScreenHeight / 2 - 183.0D * this.mainView.displayScale - 102.0D * this.mainView.displayScale/2.0D);
        companyName.setLayoutParams(companyName_pm);
        LinearLayout.LayoutParams spinner_pm = new LinearLayout.LayoutParams((int)(144.0D * this.mainView.displayScale), (int)(this.mainView.displayScale * 144.0D));
        // The left margin centers the 144-unit spinner: (screenWidth - 144*scale) / 2, which is
        // (1080 - 144) / 2 = 468 at scale 1.
        spinner_pm.setMargins((int) ((this.mainView.screenWidth - 144.0D * this.mainView.displayScale) / 2.0D), (int) (200.0D * this.mainView.displayScale), 0, 0);
        spinner.setLayoutParams(spinner_pm);
        text_pm.width = -2;
        text_pm.height = (int)(84.0D * this.mainView.displayScale);
        text_pm.topMargin = (int)(30.0D * this.mainView.displayScale);
        text_pm.gravity = Gravity.CENTER_HORIZONTAL;
        text_tf.setLayoutParams(text_pm);
        LinearLayout.LayoutParams bt_pm = new LinearLayout.LayoutParams((int)(63.0D * this.mainView.displayScale), (int)(102.0D * this.mainView.displayScale));
        bt_pm.topMargin = (int)(260.0D * this.mainView.displayScale);
        bt_pm.gravity = Gravity.CENTER_HORIZONTAL;
        bt_image.setLayoutParams(bt_pm);
    }

    /**
     * Reports a finished copy on the small 453 x 332 popup with a Close button. It pushes id 13
     * and starts CopyCompleteDismissTimer with 3000 ms arguments as the dialog opens.
     */
    final void showCopyCompleteDialog() {
        if (this.copyCompleteDialog != null && this.copyCompleteDialog.isShowing()) return;

        this.copyCompleteDialog = new AlertDialog.Builder(this).create();
        this.copyCompleteDialog.show();
        this.copyCompleteDialog.setContentView(R.layout.copy_complete_dialog);
        // push this dialog onto the dialog stack
        this.dialogCount = this.dialogCount + 1;
        this.dialogStack[this.dialogCount] = 13;
        new CopyCompleteDismissTimer(this, 3000L, 3000L).start();
        LinearLayout copyComplete_ll = (LinearLayout)this.copyCompleteDialog.findViewById(R.id.copy_complete_dialog);
        FrameLayout.LayoutParams copyComplete_pm = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout title_area_ll = (LinearLayout)this.copyCompleteDialog.findViewById(R.id.title_area);
        ImageView dialog_icon = (ImageView)this.copyCompleteDialog.findViewById(R.id.dialog_icon);
        TextView title_tf = (TextView)this.copyCompleteDialog.findViewById(R.id.title);
        title_tf.setText(UiResources.copyLabels[languageIndex]);
        title_tf.setTypeface(this.mainView.defaultTypeface);
        LinearLayout title_line_ll = (LinearLayout)this.copyCompleteDialog.findViewById(R.id.title_line);
        LinearLayout body_area_ll = (LinearLayout)this.copyCompleteDialog.findViewById(R.id.body_area);
        TextView body_tf = (TextView)this.copyCompleteDialog.findViewById(R.id.body);
        body_tf.setText(copySuccessMessages[languageIndex]);
        body_tf.setTypeface(this.mainView.defaultTypeface);
        TextView text_tf = (TextView)this.copyCompleteDialog.findViewById(R.id.text_close);
        text_tf.setText(UiResources.closeLabels[languageIndex]);
        text_tf.setTypeface(this.mainView.defaultTypeface);
        Button bt_close = (Button)this.copyCompleteDialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new CopyCompleteCloseClickListener(this));
        this.copyCompleteDialog.setOnDismissListener(new CopyCompleteDismissListener(this));
        copyComplete_pm.width = (int)(453.0D * this.mainView.displayScale);
        copyComplete_pm.height = (int)(332.0D * this.mainView.displayScale);
        copyComplete_ll.setLayoutParams(copyComplete_pm);
        copyComplete_ll.setBackgroundResource(R.drawable.popup_bg_04);
        LinearLayout.LayoutParams title_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (92.0D * this.mainView.displayScale));
        title_area_pm.leftMargin = (int) (this.mainView.displayScale * 44.0D);
        title_area_ll.setLayoutParams(title_area_pm);
        LinearLayout.LayoutParams dialog_icon_pm = new LinearLayout.LayoutParams((int)(45.0D * this.mainView.displayScale), (int)(45.0D * this.mainView.displayScale));
        dialog_icon_pm.topMargin = (int)(35.0D * this.mainView.displayScale);
        dialog_icon.setLayoutParams(dialog_icon_pm);
        LinearLayout.LayoutParams title_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title_pm.setMargins((int) (10.0D * this.mainView.displayScale), (int) (40.0D * this.mainView.displayScale), 0, 0);
        title_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34.0D * this.mainView.displayScale));
        title_tf.setLayoutParams(title_pm);
        title_tf.setText(copyLabels[languageIndex]);
        title_tf.setPadding(0, (int)(-7.0D * this.mainView.displayScale), 0, 0);
        LinearLayout.LayoutParams title_line_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        title_line_pm.setMargins((int) (25.0D * this.mainView.displayScale), 0, (int) (26.0D * this.mainView.displayScale), 0);
        title_line_ll.setLayoutParams(title_line_pm);
        LinearLayout.LayoutParams body_area_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (134.0D * this.mainView.displayScale));
        body_area_pm.setMargins((int) (25.0D * this.mainView.displayScale), 0, (int) (26.0D * this.mainView.displayScale), 0);
        body_area_ll.setLayoutParams(body_area_pm);
        LinearLayout.LayoutParams body_pm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        body_pm.gravity = Gravity.CENTER;
        body_tf.setLayoutParams(body_pm);
        body_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0D * this.mainView.displayScale));
        RelativeLayout.LayoutParams text_pm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text_pm.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_pm.addRule(RelativeLayout.CENTER_VERTICAL);
        text_tf.setLayoutParams(text_pm);
        text_tf.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(26.0D * this.mainView.displayScale));
        RelativeLayout.LayoutParams bt_pm = new RelativeLayout.LayoutParams((int)(402.0D * this.mainView.displayScale), (int)(67.0D * this.mainView.displayScale));
        bt_pm.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bt_pm.addRule(RelativeLayout.CENTER_VERTICAL);
        bt_close.setLayoutParams(bt_pm);
    }

    /**
     * Picks the target storage. With exactly one supported storage entry it sends command 0x11 at
     * once; with more it opens a picker whose OK button goes to SourceSelectClickListener; with
     * none it does nothing. It pushes no dialogStack id.
     */
    final void showMediaModeDialog()
    {
        if(mediaDialog == null || !mediaDialog.isShowing())
        {
            Resources res = getResources();
            String modeItems[] = res.getStringArray(R.array.Media_Mode_List);
            mediaModes.clear();

            if(RemoteControlView.supportedFunctions[1])
                mediaModes.add(modeItems[1]);

            if(RemoteControlView.supportedFunctions[2])
                mediaModes.add(modeItems[2]);

            if(RemoteControlView.supportedFunctions[8])
                mediaModes.add(modeItems[8]);

            // Example: an SD entry alone with subMode 1 gives commandBytes {1, b1, 0x40, 0x30},
            // where b1 keeps its earlier value.
            if(mediaModes.size() == 1)
            {
                // Sub modes other than 0 and 1 leave byte 2 as the previous call set it.
                if(RemoteControlView.subMode == 0)
                {
                    commandBytes[2] = (byte)0x10;
                }
                else
                    if(RemoteControlView.subMode == 1)
                    {
                        commandBytes[2] = (byte)0x40;
                    }

                // Storage codes follow the same mapping as showStorageDialog: USB1 0x40, USB2
                // 0x41, SD 0x30. An entry with other text leaves byte 3 as it was.
                if(((String)mediaModes.get(0)).equals("USB1"))
                {
                    commandBytes[3] = (byte)0x40;
                }
                else
                    if(((String)mediaModes.get(0)).equals("USB2"))
                    {
                        commandBytes[3] = (byte)0x41;
                    }
                    else
                        if(((String)mediaModes.get(0)).equals("SD"))
                        {
                            commandBytes[3] = (byte)0x30;
                        }
                commandBytes[0] = (byte)0x01;
                relayPacket(0, 0x11, 4, commandBytes);
            }
            else
                if(mediaModes.size() > 1)
                {
                    mediaDialog = new AlertDialog.Builder(this).create();
                    mediaDialog.show();
                    mediaDialog.setContentView(R.layout.copy_dialog);

                    LinearLayout copy_dialog =
                        (LinearLayout)mediaDialog.findViewById(R.id.copy_dialog);

                    LinearLayout title_area =
                        (LinearLayout)mediaDialog.findViewById(R.id.title_area);

                    ImageView dialog_icon =
                        (ImageView)mediaDialog.findViewById(R.id.dialog_icon);

                    TextView title =
                        (TextView)mediaDialog.findViewById(R.id.title);
                    title.setText(UiResources.selectLocationLabels[languageIndex]);
                    title.setTypeface(mainView.defaultTypeface);

                    LinearLayout title_line =
                        (LinearLayout)mediaDialog.findViewById(R.id.title_line);

                    ListView mediaList =
                        (ListView)mediaDialog.findViewById(R.id.copy_list);

                    // storageReadyFlags is filled while the entries still read "USB1" or "USB2". The
                    // renaming to "USB" below must come after this loop, or no USB entry would
                    // match here.
                    storageReadyFlags = new boolean[mediaModes.size()];

                    for(listIndex = 0; listIndex < mediaModes.size(); listIndex++)
                    {

                        if(((String)mediaModes.get(listIndex)).equals("USB1"))
                        {
                            if(RemoteControlView.states[2] >= 2)
                                storageReadyFlags[listIndex] = true;
                            else
                                storageReadyFlags[listIndex] = false;
                        }
                        else
                            if(((String)mediaModes.get(listIndex)).equals("USB2"))
                            {
                                if(RemoteControlView.states[3] >= 2)
                                    storageReadyFlags[listIndex] = true;
                                else
                                    storageReadyFlags[listIndex] = false;
                            }
                            else
                                if(((String)mediaModes.get(listIndex)).equals("SD"))
                                {
                                    if(RemoteControlView.states[1] >= 2)
                                        storageReadyFlags[listIndex] = true;
                                    else
                                        storageReadyFlags[listIndex] = false;
                                }
                    }

                    // With only one USB port available, show it simply as "USB"
                    if(!RemoteControlView.supportedFunctions[1] || !RemoteControlView.supportedFunctions[2])
                    {
                        for(listIndex = 0; listIndex < mediaModes.size(); listIndex++)
                        {
                            if(((String)mediaModes.get(listIndex)).equals("USB1") || ((String)mediaModes
                                .get(listIndex)).equals("USB2"))
                            {
                                // Removing and then inserting at the same index keeps every entry
                                // in its position, so storageReadyFlags and the list selection still
                                // line up with mediaModes. The loop index needs no adjustment
                                // because the size never changes.
                                mediaModes.remove(listIndex);
                                mediaModes.add(listIndex, "USB");
                            }
                        }
                    }

                    mediaAdapter =
                        new ListItemAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item,
                            mediaModes);

                    mediaList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    mediaList.setAdapter(mediaAdapter);

                    // Row 0 starts checked so the shared selection and the list agree before any
                    // tap.
                    selectedIndex = 0;
                    mediaList.setItemChecked(0, true);

                    mediaList.setOnItemClickListener(new MediaItemClickListener(this));

                    RelativeLayout bottom_area =
                        (RelativeLayout)mediaDialog.findViewById(R.id.bottom_area);

                    TextView text_ok =
                        (TextView)mediaDialog.findViewById(R.id.text_ok);
                    text_ok.setText(UiResources.okLabels[languageIndex]);
                    text_ok.setTypeface(mainView.defaultTypeface);

                    Button bt_ok =
                        (Button)mediaDialog.findViewById(R.id.bt_ok);
                    bt_ok.setOnClickListener(new SourceSelectClickListener(this));

                    // Update Dialog Layout Parameters
                    LayoutParams copy_dialogParams = new FrameLayout.LayoutParams((int)(453 * mainView.displayScale),
                        (int)(403 * mainView.displayScale));
                    copy_dialog.setLayoutParams(copy_dialogParams);
                    copy_dialog.setBackgroundResource(R.drawable.popup_bg_02);

                    LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, (int)(92 * mainView.displayScale));
                    titleAreaParams.leftMargin = (int)(44 * mainView.displayScale);
                    title_area.setLayoutParams(titleAreaParams);

                    LinearLayout.LayoutParams dialog_iconParams = new LinearLayout.LayoutParams(
                        (int)(45 * mainView.displayScale), (int)(45 * mainView.displayScale));
                    dialog_iconParams.topMargin = (int)(35 * mainView.displayScale);
                    dialog_icon.setLayoutParams(dialog_iconParams);

                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    titleParams.setMargins((int)(10 * mainView.displayScale), (int)(40 * mainView.displayScale), 0,
                        0);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (int)(34 * mainView.displayScale));
                    title.setLayoutParams(titleParams);
                    title.setPadding(0, (int)(-7 * mainView.displayScale), 0, 0);

                    LinearLayout.LayoutParams title_lineParams = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, 1);
                    title_lineParams.setMargins((int)(25 * mainView.displayScale), 0, (int)(26 * mainView.displayScale),
                        0);
                    title_line.setLayoutParams(title_lineParams);

                    LinearLayout.LayoutParams mediaListParams = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, (int)(205 * mainView.displayScale));
                    mediaListParams.setMargins((int)(45 * mainView.displayScale), 0, (int)(46 * mainView.displayScale),
                        0);
                    mediaList.setLayoutParams(mediaListParams);

                    LinearLayout.LayoutParams bottom_areaParams = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    bottom_areaParams.setMargins((int)(25 * mainView.displayScale), (int)(12 * mainView.displayScale),
                        (int)(26 * mainView.displayScale), (int)(26 * mainView.displayScale));
                    bottom_area.setLayoutParams(bottom_areaParams);

                    RelativeLayout.LayoutParams text_okParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    text_okParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    text_okParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    text_ok.setLayoutParams(text_okParams);
                    text_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (int)(26 * mainView.displayScale));

                    RelativeLayout.LayoutParams bt_okParams = new RelativeLayout.LayoutParams(
                        (int)(402 * mainView.displayScale), (int)(67 * mainView.displayScale));
                    bt_okParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    bt_okParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    bt_ok.setLayoutParams(bt_okParams);
                }
        }
    }

    /**
     * Opens the single-choice copy dialog (current song, folder, all) when the mode code and
     * storage states allow it. Otherwise it logs or posts a toast. No second dialog is opened
     * while one is showing.
     */
    final void showCopyOptionsDialog()
    {
        // Copy options open in two cases. The first is mode code 0x10 with states[0] equal to 0x02
        // or 0x04, and at least one of states[2] and states[3] at 2 or above. The second is key
        // code 0x40 with both states[2] and states[3] at 2 or above. Any other combination falls
        // through to the branches below.
        if((mainView != null && mainView.getModeCode() == 0x10 && (RemoteControlView.states[0] == 0x02 || RemoteControlView.states[0] == 0x04) && (RemoteControlView.states[2] >= 2 || RemoteControlView.states[3] >= 2)) || (mainView != null && mainView
            .getModeCode() == 0x40 && RemoteControlView.states[2] >= 2 && RemoteControlView.states[3] >= 2))
        {
            if(copyOptionsDialog == null || !copyOptionsDialog.isShowing())
            {
                copyOptionsDialog = new AlertDialog.Builder(this).create();
                copyOptionsDialog.show();
                copyOptionsDialog.setContentView(R.layout.copy_dialog);

                // Id 0x0B is 11, the id closeDialog(11) dismisses.
                dialogStack[++dialogCount] = 0x0B;

                LinearLayout copy_dialog =
                    (LinearLayout)copyOptionsDialog.findViewById(R.id.copy_dialog);

                LinearLayout title_area =
                    (LinearLayout)copyOptionsDialog.findViewById(R.id.title_area);

                ImageView dialog_icon =
                    (ImageView)copyOptionsDialog.findViewById(R.id.dialog_icon);

                TextView title =
                    (TextView)copyOptionsDialog.findViewById(R.id.title);
                title.setText(UiResources.copyLabels[languageIndex]);
                title.setTypeface(mainView.defaultTypeface);

                LinearLayout title_line =
                    (LinearLayout)copyOptionsDialog.findViewById(R.id.title_line);

                // Rows: 0 copies the current song, 1 the folder, 2 everything.
                List optionList = new ArrayList();
                optionList.add(UiResources.copyCurrentSongLabels[languageIndex]);
                optionList.add(UiResources.copyFolderLabels[languageIndex]);
                optionList.add(UiResources.copyAllLabels[languageIndex]);
                ListView copyList =
                    (ListView)copyOptionsDialog.findViewById(R.id.copy_list);
                optionAdapter = new SelectableListAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item, optionList);
                copyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                copyList.setAdapter(optionAdapter);
                // Example: after a reopen with discoveryEnabled false, the row the user had
                // checked stays checked; a normal open checks row 0.
                if(!discoveryEnabled)
                {
                    discoveryEnabled = true;
                }
                else
                {
                    selectedIndex = 0;
                }
                copyList.setItemChecked(selectedIndex, true);
                copyList.setOnItemClickListener(new CopyOptionItemClickListener(this));

                RelativeLayout bottom_area =
                    (RelativeLayout)copyOptionsDialog.findViewById(R.id.bottom_area);

                TextView text_ok =
                    (TextView)copyOptionsDialog.findViewById(R.id.text_ok);
                text_ok.setText(UiResources.okLabels[languageIndex]);
                text_ok.setTypeface(mainView.defaultTypeface);

                Button bt_ok =
                    (Button)copyOptionsDialog.findViewById(R.id.bt_ok);
                bt_ok.setOnClickListener(new CommandClickListener(this));

                // Register dismiss listener
                copyOptionsDialog.setOnDismissListener(new CopyOptionsDismissListener(this));

                // Update Dialog Layout Parameters
                LayoutParams copy_dialogParams = new FrameLayout.LayoutParams((int)(453 * mainView.displayScale),
                    (int)(403 * mainView.displayScale));
                copy_dialog.setLayoutParams(copy_dialogParams);
                copy_dialog.setBackgroundResource(R.drawable.popup_bg_02);

                LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, (int)(92 * mainView.displayScale));
                titleAreaParams.leftMargin = (int)(44 * mainView.displayScale);
                title_area.setLayoutParams(titleAreaParams);

                LinearLayout.LayoutParams dialog_iconParams = new LinearLayout.LayoutParams(
                    (int)(45 * mainView.displayScale), (int)(45 * mainView.displayScale));
                dialog_iconParams.topMargin = (int)(35 * mainView.displayScale);
                dialog_icon.setLayoutParams(dialog_iconParams);

                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10 * mainView.displayScale), (int)(40 * mainView.displayScale), 0,
                    0);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int)(34 * mainView.displayScale));
                title.setLayoutParams(titleParams);
                title.setPadding(0, (int)(-7 * mainView.displayScale), 0, 0);

                LinearLayout.LayoutParams title_lineParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 1);
                title_lineParams.setMargins((int)(25 * mainView.displayScale), 0, (int)(26 * mainView.displayScale),
                    0);
                title_line.setLayoutParams(title_lineParams);

                LinearLayout.LayoutParams copyListParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, (int)(205 * mainView.displayScale));
                copyListParams.setMargins((int)(45 * mainView.displayScale), 0, (int)(46 * mainView.displayScale),
                    0);
                copyList.setLayoutParams(copyListParams);

                LinearLayout.LayoutParams bottom_areaParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottom_areaParams.setMargins((int)(25 * mainView.displayScale), (int)(12 * mainView.displayScale),
                    (int)(26 * mainView.displayScale), (int)(26 * mainView.displayScale));
                bottom_area.setLayoutParams(bottom_areaParams);

                RelativeLayout.LayoutParams text_okParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                text_okParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                text_okParams.addRule(RelativeLayout.CENTER_VERTICAL);
                text_ok.setLayoutParams(text_okParams);
                text_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int)(26 * mainView.displayScale));

                RelativeLayout.LayoutParams bt_okParams = new RelativeLayout.LayoutParams(
                    (int)(402 * mainView.displayScale), (int)(67 * mainView.displayScale));
                bt_okParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bt_okParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bt_ok.setLayoutParams(bt_okParams);
            }
        }
        else
            if(mainView.getModeCode() == 0x10 && RemoteControlView.states[0] != 0x02 && RemoteControlView.states[0] != 0x04)
            {
                if(debugEnabled)
                    Log.i(logTag, "CD is not ready");
            }
            else
            {
                // Any other refusal posts a toast asking for USB storage, indexed by
                // languageIndex.
                Message message = mainHandler.obtainMessage(1);
                Bundle bundle = new Bundle();
                bundle.putString("toast", UiResources.usbStoragePromptMessages[languageIndex]);
                message.setData(bundle);
                mainHandler.sendMessage(message);
            }
    }

    /**
     * Shows copy progress with a 0 to 100 bar, a file-number line and Cancel, and pushes id 0x0C
     * (12). A normal open restarts the bar at 0; when discoveryEnabled was cleared, it keeps
     * copyProgress, so a reopened dialog resumes at the same value.
     */
    final void showCopyingDialog()
    {
        if(copyingDialog == null || !copyingDialog.isShowing())
        {
            copyingDialog = new AlertDialog.Builder(this).create();
            copyingDialog.show();
            copyingDialog.setContentView(R.layout.copying_dialog);

            // A positive screenOriginOffset[1] adds that many pixels to the window's y offset. Zero or a
            // negative value docks the dialog at the bottom of the screen instead.
            if(UiResources.screenOriginOffset[1] > 0)
            {
                // Shift the dialog down by the configured offset
                WindowManager.LayoutParams wlp = copyingDialog.getWindow().getAttributes();
                wlp.y = wlp.y + UiResources.screenOriginOffset[1];
                copyingDialog.getWindow().setAttributes(wlp);
            }
            else
            {
                copyingDialog.getWindow().setGravity(Gravity.BOTTOM);
            }

            // Id 12 pairs with closeDialog(12).
            dialogStack[++dialogCount] = 0x0C;

            LinearLayout copying_dialog =
                (LinearLayout)copyingDialog.findViewById(R.id.copying_dialog);

            LinearLayout title_area =
                (LinearLayout)copyingDialog.findViewById(R.id.title_area);

            ImageView dialog_icon =
                (ImageView)copyingDialog.findViewById(R.id.dialog_icon);

            TextView title =
                (TextView)copyingDialog.findViewById(R.id.title);
            title.setText(UiResources.copyLabels[languageIndex]);
            title.setTypeface(mainView.defaultTypeface);

            LinearLayout title_line =
                (LinearLayout)copyingDialog.findViewById(R.id.title_line);

            LinearLayout body_area =
                (LinearLayout)copyingDialog.findViewById(R.id.body_area);

            TextView text_copying =
                (TextView)copyingDialog.findViewById(R.id.text_copying);
            text_copying.setText(UiResources.copyingLabels[languageIndex]);
            text_copying.setTypeface(mainView.defaultTypeface);

            if(!discoveryEnabled)
            {
                discoveryEnabled = true;
            }
            else
            {
                copyProgress = 0;
            }

            // The bar and the file-number text are kept in fields so they can be updated while the
            // dialog stays open.
            progressBar =
                (ProgressBar)copyingDialog.findViewById(R.id.progressBar1);
            progressBar.setMax(100);
            progressBar.setProgress(copyProgress);

            progressText =
                (TextView)copyingDialog.findViewById(R.id.file_number);

            RelativeLayout bottom_area =
                (RelativeLayout)copyingDialog.findViewById(R.id.bottom_area);

            TextView text_cancel =
                (TextView)copyingDialog.findViewById(R.id.text_cancel);
            text_cancel.setText(UiResources.cancelLabels[languageIndex]);
            text_cancel.setTypeface(mainView.defaultTypeface);

            Button bt_cancel =
                (Button)copyingDialog.findViewById(R.id.bt_cancel);
            // Cancel goes to SendCommandClickListener, while the key listener below is set on the
            // dialog as a whole.
            bt_cancel.setOnClickListener(new SendCommandClickListener(this));

            // Register key listener
            copyingDialog.setOnKeyListener(new KeyBlockingListener(this));

            // Register dismiss listener
            copyingDialog.setOnDismissListener(new CopyingDismissListener(this));

            // Update Dialog Layout Parameters
            LayoutParams copying_dialogParams = new FrameLayout.LayoutParams((int)(453 * mainView.displayScale),
                (int)(332 * mainView.displayScale));
            copying_dialog.setLayoutParams(copying_dialogParams);
            copying_dialog.setBackgroundResource(R.drawable.popup_bg_04);

            LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, (int)(92 * mainView.displayScale));
            titleAreaParams.leftMargin = (int)(44 * mainView.displayScale);
            title_area.setLayoutParams(titleAreaParams);

            LinearLayout.LayoutParams dialog_iconParams = new LinearLayout.LayoutParams(
                (int)(45 * mainView.displayScale), (int)(45 * mainView.displayScale));
            dialog_iconParams.topMargin = (int)(35 * mainView.displayScale);
            dialog_icon.setLayoutParams(dialog_iconParams);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.setMargins((int)(10 * mainView.displayScale), (int)(40 * mainView.displayScale), 0,
                0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int)(34 * mainView.displayScale));
            title.setLayoutParams(titleParams);
            title.setText(UiResources.copyLabels[languageIndex]);
            title.setPadding(0, (int)(-7 * mainView.displayScale), 0, 0);

            LinearLayout.LayoutParams title_lineParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1);
            title_lineParams.setMargins((int)(25 * mainView.displayScale), 0, (int)(26 * mainView.displayScale),
                0);
            title_line.setLayoutParams(title_lineParams);

            LinearLayout.LayoutParams body_areaParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int)(134 * mainView.displayScale));
            body_areaParams.setMargins((int)(25 * mainView.displayScale), 0,
                (int)(26 * mainView.displayScale), 0);
            body_area.setLayoutParams(body_areaParams);

            LinearLayout.LayoutParams text_copyingParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            text_copyingParams.topMargin = (int)(13 * mainView.displayScale);
            text_copyingParams.gravity = Gravity.CENTER;
            text_copying.setLayoutParams(text_copyingParams);
            text_copying.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int)(26 * mainView.displayScale));

            // The progress bar is 364 x 13 units, centered 16 units below the copying text.
            LinearLayout.LayoutParams copyProgressParams = new LinearLayout.LayoutParams(
                (int)(364 * mainView.displayScale), (int)(13 * mainView.displayScale));
            copyProgressParams.topMargin = (int)(16 * mainView.displayScale);
            copyProgressParams.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(copyProgressParams);

            LinearLayout.LayoutParams file_numberParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            file_numberParams.topMargin = (int)(20 * mainView.displayScale);
            file_numberParams.gravity = Gravity.CENTER;
            progressText.setLayoutParams(file_numberParams);
            progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int)(26 * mainView.displayScale));

            LinearLayout.LayoutParams bottom_areaParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            bottom_areaParams.setMargins((int)(25 * mainView.displayScale), (int)(12 * mainView.displayScale),
                (int)(26 * mainView.displayScale), (int)(26 * mainView.displayScale));
            bottom_area.setLayoutParams(bottom_areaParams);

            RelativeLayout.LayoutParams text_cancelParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            text_cancelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            text_cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
            text_cancel.setLayoutParams(text_cancelParams);
            text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int)(26 * mainView.displayScale));

            RelativeLayout.LayoutParams bt_cancelParams = new RelativeLayout.LayoutParams(
                (int)(402 * mainView.displayScale), (int)(67 * mainView.displayScale));
            bt_cancelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bt_cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
            bt_cancel.setLayoutParams(bt_cancelParams);
        }
    }

    /**
     * The below method is used to display the DAB scan dialog
     */
    final void showDabScanDialog() {
        if(dabScanDialog != null && dabScanDialog.isShowing()) {
            return;
        }
        // A normal open clears the selection; a reopen with discoveryEnabled false keeps the row
        // that was checked and sets the flag back to true.
        if (discoveryEnabled) {
            selectedIndex = -1;
        }
        else {
            discoveryEnabled = true;
        }
        dabScanDialog = new AlertDialog.Builder(MainControl.this).create();
        dabScanDialog.show();
        dabScanDialog.setContentView(R.layout.dab_scan_dialog);
        // Id 10 pairs with closeDialog(10). This dialog keeps the default window position, with no
        // offset or bottom gravity.
        dialogStack[++dialogCount] = 10;

        /**
         * The views below are taken from the dab scan dialog layout
         */
        LinearLayout layout = (LinearLayout) dabScanDialog.findViewById(R.id.dab_scan_dialog);
        LinearLayout titleArea = (LinearLayout) dabScanDialog.findViewById(R.id.title_area);
        ImageView dialog_icon = (ImageView) dabScanDialog.findViewById(R.id.dialog_icon);
        TextView txt_title = (TextView) dabScanDialog.findViewById(R.id.title);
        txt_title.setText(scanLabels[languageIndex]);
        txt_title.setTypeface(mainView.defaultTypeface);
        LinearLayout titleLine = (LinearLayout) dabScanDialog.findViewById(R.id.title_line);
        // Row 0 is the scan label and row 1 the initial-scan label.
        List dab_mode_list = new ArrayList();
        dab_mode_list.add(scanAltLabels[languageIndex]);
        dab_mode_list.add(initialScanLabels[languageIndex]);
        ListView scanModeList = (ListView) dabScanDialog.findViewById(R.id.mode_list);
        defaultItemAdapter = new SelectableListAdapter(MainControl.this, this, R.layout.dialog_default_item, dab_mode_list);
        scanModeList.setAdapter(defaultItemAdapter);
        scanModeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The checked row follows the shared selection, as the adapter's highlight does.
        scanModeList.setItemChecked(selectedIndex, true);
        scanModeList.setOnItemClickListener(new SelectionRefreshListener(this));
        RelativeLayout bottomArea = (RelativeLayout) dabScanDialog.findViewById(R.id.bottom_area);
        TextView txt_ok = (TextView) dabScanDialog.findViewById(R.id.bt_text);
        txt_ok.setText(okLabels[languageIndex]);
        txt_ok.setTypeface(mainView.defaultTypeface);
        Button btn_ok = (Button) dabScanDialog.findViewById(R.id.bt_ok);
        btn_ok.setOnClickListener(new ConfirmClickListener(this));
        dabScanDialog.setOnDismissListener(new DabScanDismissListener(this));
        // Small 453 x 332 popup; the two-row list gets 135 units of height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 453), (int) (mainView.displayScale * 332));
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.popup_bg_04);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (mainView.displayScale * 92));
        rp.leftMargin = (int) (mainView.displayScale * 44);
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (mainView.displayScale * 45), (int) (mainView.displayScale * 45));
        iconParams.topMargin = (int) (mainView.displayScale * 35);
        dialog_icon.setLayoutParams(iconParams);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (10 * mainView.displayScale), (int) (44 * mainView.displayScale), 0, 0);
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * mainView.displayScale));
        txt_title.setLayoutParams(trp);
        txt_title.setPadding(0, (int) (mainView.displayScale * ((-7))), 0, 0);
        LinearLayout.LayoutParams scanDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        scanDividerParams.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
        titleLine.setLayoutParams(scanDividerParams);
        LinearLayout.LayoutParams scanModeListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 135));
        scanModeListParams.setMargins((int) (mainView.displayScale * 45), 0, (int) (mainView.displayScale * 46), 0);
        scanModeList.setLayoutParams(scanModeListParams);
        LinearLayout.LayoutParams scanBottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scanBottomParams.setMargins((int) (25 * mainView.displayScale), (int) (12 * mainView.displayScale), (int) (26 * mainView.displayScale), (int) (26 * mainView.displayScale));
        bottomArea.setLayoutParams(scanBottomParams);
        RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tp.addRule(RelativeLayout.CENTER_VERTICAL);
        txt_ok.setLayoutParams(tp);
        txt_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * mainView.displayScale));
        RelativeLayout.LayoutParams gp = new RelativeLayout.LayoutParams((int) (402 * mainView.displayScale), (int) (67 * mainView.displayScale));
        gp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        gp.addRule(RelativeLayout.CENTER_VERTICAL);
        btn_ok.setLayoutParams(gp);
    }

    /**
     * The below method is used to display the delete internet streaming app dialog
     */
    final void showDeleteAppDialog() {
        if(deleteAppDialog != null && deleteAppDialog.isShowing()) {
            return;
        }
        deleteAppDialog = new AlertDialog.Builder(MainControl.this).create();
        // This dialog pushes no dialogStack id.
        deleteAppDialog.show();
        deleteAppDialog.setContentView(R.layout.delete_internet_streaming_app_dialog);
        // A positive screenOriginOffset[1] moves the window down from its default position by that many
        // pixels. Zero or a negative value pins the window to the bottom edge instead.
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams params = deleteAppDialog.getWindow().getAttributes();
            params.y += screenOriginOffset[1];
            deleteAppDialog.getWindow().setAttributes(params);
        }
        else {
            deleteAppDialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        /**
         * The views below are taken from the delete internet streaming app dialog layout
         */
        LinearLayout layout = (LinearLayout) deleteAppDialog.findViewById(R.id.delete_internet_streaming_app_dialog);
        LinearLayout titleArea = (LinearLayout) deleteAppDialog.findViewById(R.id.title_area);
        TextView title = (TextView) deleteAppDialog.findViewById(R.id.title);
        title.setText(deleteAppLabels[languageIndex]);
        title.setTypeface(mainView.defaultTypeface);
        ListView appList = (ListView) deleteAppDialog.findViewById(R.id.app_list);
        LinearLayout bottomArea = (LinearLayout) deleteAppDialog.findViewById(R.id.bottom_area);
        Button deleteBtn = (Button) deleteAppDialog.findViewById(R.id.btn_delete);
        deleteBtn.setText(deleteLabels[languageIndex]);
        deleteBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        deleteBtn.setTextColor(paleBlueColor);
        Button closeBtn = (Button) deleteAppDialog.findViewById(R.id.btn_cancel);
        closeBtn.setText(cancelLabels[languageIndex]);
        closeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        closeBtn.setTextColor(paleBlueColor);
        // Works on copies, so removing the add-app entry leaves appNames and appIds untouched for
        // the internet streaming dialog.
        List app_names = new ArrayList();
        List app_ids = new ArrayList();
        app_names.clear();
        app_ids.clear();
        app_names.addAll(appNames);
        app_ids.addAll(appIds);
        // The internet streaming dialog puts the localized add-app label at index 0 of both lists,
        // so it is stripped from each. Example: [add, A, B] becomes [A, B], and checkedItems gets
        // length 2.
        if (app_names.size() > 0 && app_names.get(0).equals(addAppLabels[languageIndex])) {
            app_names.remove(0);
        }
        if (app_ids.size() > 0 && app_ids.get(0).equals(addAppLabels[languageIndex])) {
            app_ids.remove(0);
        }
        if (discoveryEnabled) {
            selectedIndex = -1;
        }
        else {
            discoveryEnabled = true;
        }
        // One flag per remaining app, all false, with checkedCount at 0. The list allows several
        // checks at once.
        checkedItems = new boolean[app_names.size()];
        checkedCount = 0;
        checkboxAdapter = new AppListAdapter(MainControl.this, this, R.layout.checkbox_image_text_row, app_names, app_ids);
        appList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        appList.setAdapter(checkboxAdapter);
        appList.setOnItemClickListener(new DeleteAppItemClickListener(this));
        // The delete listener gets the stripped copies, so its indexes match the rows shown.
        deleteBtn.setOnClickListener(new ShortcutRemoveListener(this, app_names, app_ids));
        closeBtn.setOnClickListener(new DeleteAppCancelClickListener(this));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (mainView.displayScale * 180));
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setLayoutParams(trp);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setTextColor(paleBlueColor);
        LinearLayout.LayoutParams appListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1305));
        appList.setLayoutParams(appListParams);
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 180));
        bottomArea.setLayoutParams(buttonRowParams);
        // Delete and Cancel each take 510 of the 1020 units.
        LinearLayout.LayoutParams deleteButtonParams = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        deleteBtn.setLayoutParams(deleteButtonParams);
        LinearLayout.LayoutParams closeButtonParams = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        closeBtn.setLayoutParams(closeButtonParams);
    }

    /**
     * The below method is used to display the display dialog
     */
    final void showDisplayDialog() {
        if(displayDialog != null && displayDialog.isShowing()) {
            return;
        }
        displayDialog = new AlertDialog.Builder(MainControl.this).create();
        displayDialog.show();
        displayDialog.setContentView(R.layout.display_dialog);
        // Same placement rule as the delete app dialog: a positive screenOriginOffset[1] offsets the window
        // downward, otherwise it sits at the bottom.
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams params = displayDialog.getWindow().getAttributes();
            params.y += screenOriginOffset[1];
            displayDialog.getWindow().setAttributes(params);
        }
        else {
            displayDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Id 17 pairs with closeDialog(17).
        dialogStack[++dialogCount] = 17;

        /**
         * The views below are taken from the display dialog layout
         */
        LinearLayout layout = (LinearLayout) displayDialog.findViewById(R.id.display_dialog);
        LinearLayout titleArea = (LinearLayout) displayDialog.findViewById(R.id.title_area);
        TextView title = (TextView) displayDialog.findViewById(R.id.title);
        title.setText(displayLabels[languageIndex]);
        title.setTypeface(mainView.defaultTypeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setTextColor(paleBlueColor);
        List display_list = new ArrayList();
        display_list.add(originalScreenLabels[languageIndex]);
        display_list.add(fullScreenLabels[languageIndex]);
        ListView displayModeList = (ListView) displayDialog.findViewById(R.id.listview);
        simpleListAdapter = new SimpleDialogListAdapter(MainControl.this, this, R.layout.dialog_simple_listview, display_list);
        // Row 1 is full screen and row 0 original size. The 998 result sets fitToScreen true, so
        // row 1 is checked after start-up unless something changes it.
        if (RemoteControlView.fitToScreen) {
            selectedIndex = 1;
        }
        else {
            selectedIndex = 0;
        }
        displayModeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        displayModeList.setAdapter(simpleListAdapter);
        displayModeList.setItemChecked(selectedIndex, true);
        displayModeList.setOnItemClickListener(new ModeSelectListener(this));
        displayDialog.setOnDismissListener(new DisplayDismissListener(this));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setLayoutParams(trp);
        // The list takes the 1485 units under the title; there is no button band.
        LinearLayout.LayoutParams displayModeListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1485));
        displayModeList.setLayoutParams(displayModeListParams);
    }

    /**
     * The below method is used to display the exit dialog
     */
    final void showExitDialog() {
        if(exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        exitDialog = new AlertDialog.Builder(MainControl.this).create();
        exitDialog.show();
        exitDialog.setContentView(R.layout.exit_dialog);
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams params = exitDialog.getWindow().getAttributes();
            params.y += screenOriginOffset[1];
            exitDialog.getWindow().setAttributes(params);
        }
        else {
            exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Id 19 pairs with closeDialog(19), which also starts ExitDialogReopenTimer when the
        // dialog was showing.
        dialogStack[++dialogCount] = 19;

        /**
         * The views below are taken from the exit dialog layout
         */
        LinearLayout layout = (LinearLayout) exitDialog.findViewById(R.id.exit_dialog);
        LinearLayout titleArea = (LinearLayout) exitDialog.findViewById(R.id.title_area);
        TextView title = (TextView) exitDialog.findViewById(R.id.title);
        title.setText(exitLabels[languageIndex]);
        title.setTextColor(paleBlueColor);
        title.setTypeface(mainView.defaultTypeface);
        LinearLayout bodyArea = (LinearLayout) exitDialog.findViewById(R.id.body_area);
        TextView body1 = (TextView) exitDialog.findViewById(R.id.body1);
        body1.setText(exitAppMessages[languageIndex]);
        body1.setTextColor(lightSteelColor);
        body1.setTypeface(mainView.defaultTypeface);
        RelativeLayout bottomArea = (RelativeLayout) exitDialog.findViewById(R.id.bottom_area);
        TextView txt_ok = (TextView) exitDialog.findViewById(R.id.text_ok);
        txt_ok.setText(okLabels[languageIndex]);
        txt_ok.setTypeface(mainView.defaultTypeface);
        TextView txt_cancel = (TextView) exitDialog.findViewById(R.id.text_cancel);
        txt_cancel.setText(cancelLabels[languageIndex]);
        txt_cancel.setTypeface(mainView.defaultTypeface);
        Button btn_ok = (Button) exitDialog.findViewById(R.id.bt_ok);
        // OK goes to ExitOkClickListener and Cancel to ExitCancelClickListener; dismissal has its
        // own listener.
        btn_ok.setOnClickListener(new ExitOkClickListener(this));
        Button btn_cancel = (Button) exitDialog.findViewById(R.id.bt_cancel);
        btn_cancel.setOnClickListener(new ExitCancelClickListener(this));
        exitDialog.setOnDismissListener(new ExitDismissListener(this));
        // The 1305-unit body holds one centered message; the 180 band holds two 510-unit labels
        // over two 510-unit buttons, each with weight 1.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.popup_background);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setLayoutParams(trp);
        LinearLayout.LayoutParams exitBodyAreaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1305));
        bodyArea.setLayoutParams(exitBodyAreaParams);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1305));
        body1.setGravity(Gravity.CENTER);
        body1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (54 * mainView.displayScale));
        body1.setLayoutParams(blp);
        LinearLayout.LayoutParams exitButtonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 180));
        bottomArea.setLayoutParams(exitButtonRowParams);
        LinearLayout.LayoutParams exitOkLabelParams = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        exitOkLabelParams.weight = 1.0f;
        exitOkLabelParams.gravity = Gravity.CENTER_VERTICAL;
        txt_ok.setTextColor(paleBlueColor);
        txt_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        txt_ok.setLayoutParams(exitOkLabelParams);
        LinearLayout.LayoutParams exitCancelLabelParams = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        exitCancelLabelParams.weight = 1.0f;
        exitCancelLabelParams.gravity = Gravity.CENTER_VERTICAL;
        txt_cancel.setTextColor(paleBlueColor);
        txt_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        txt_cancel.setLayoutParams(exitCancelLabelParams);
        LinearLayout.LayoutParams exitOkButtonParams = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        exitOkButtonParams.weight = 1.0f;
        exitOkButtonParams.gravity = Gravity.CENTER_VERTICAL;
        btn_ok.setLayoutParams(exitOkButtonParams);
        LinearLayout.LayoutParams exitCancelButtonParams = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        exitCancelButtonParams.weight = 1.0f;
        exitCancelButtonParams.gravity = Gravity.CENTER_VERTICAL;
        btn_cancel.setLayoutParams(exitCancelButtonParams);
    }

    /**
     * The below method is used to display the file list dialog
     */
    final void showFileListDialog() {
        if(fileListDialog != null && fileListDialog.isShowing()) {
            return;
        }
        fileListDialog = new AlertDialog.Builder(MainControl.this).create();
        fileListDialog.show();
        fileListDialog.setContentView(R.layout.file_list_dialog);
        if (mainView != null) {
            mainView.flagA = true;
        }
        if (screenOriginOffset[1] > 0) {
            WindowManager.LayoutParams params = fileListDialog.getWindow().getAttributes();
            params.y += screenOriginOffset[1];
            fileListDialog.getWindow().setAttributes(params);
        }
        else {
            fileListDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Id 7 pairs with closeDialog(7).
        dialogStack[++dialogCount] = 7;

        /**
         * The views below are taken from the file list dialog layout,
         * and the file list is reloaded when the dialog opens fresh
         */
        LinearLayout layout = (LinearLayout) fileListDialog.findViewById(R.id.file_list_dialog);
        LinearLayout titleArea = (LinearLayout) fileListDialog.findViewById(R.id.title_area);
        TextView title = (TextView) fileListDialog.findViewById(R.id.title);
        title.setText(usbLabels[languageIndex]);
        title.setTypeface(mainView.defaultTypeface);
        ListView fileList = (ListView) fileListDialog.findViewById(R.id.file_list);
        // On a normal open, the three list stores are emptied and the receiver is asked for the
        // list with page 21 and extra 3. If the relay gate is closed, nothing is requested and the
        // list stays empty.
        if (discoveryEnabled) {
            RemoteControlView.messageList.clear();
            mainView.folderNameList.clear();
            folderItems.clear();
            relayEventWithExtra(mainView.getModeCode(), 21, 3);
            RemoteControlView.messageCount = 0;
            // The selection is cleared on a fresh open; a kept list keeps its selection.
            selectedIndex = -1;
        }
        else {
            discoveryEnabled = true;
        }
        folderAdapter = new MenuAdapter(MainControl.this, this, R.layout.folder_navi_song_item, folderItems);
        fileList.setAdapter(folderAdapter);
        fileList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        fileList.setOnItemClickListener(new FileItemClickListener(this));
        // Key events on this dialog reach BackKeyListener first.
        fileListDialog.setOnKeyListener(new BackKeyListener(this));
        fileListDialog.setOnDismissListener(new FileListDismissListener(this));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.popup_background);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setTextColor(paleBlueColor);
        title.setTypeface(mainView.defaultTypeface);
        title.setLayoutParams(trp);
        LinearLayout.LayoutParams fileListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1485));
        fileList.setLayoutParams(fileListParams);
    }

	/**
	 * Lists the shortcut apps with the add-app entry first and pushes id 29. Taps go to
	 * AppLaunchItemListener and the delete button to DeleteIssClickListener.
	 */
	final void showInternetStreamingDialog()
	{
		if((internetStreamingDialog != null) && internetStreamingDialog.isShowing())
		{
			return;
		}

		internetStreamingDialog = new AlertDialog.Builder(this).create();
        internetStreamingDialog.show();
        internetStreamingDialog.setContentView(R.layout.internet_streaming_dialog);

		// A positive screenOriginOffset[1] moves the window down by that many pixels from its default
		// position. Zero or a negative value pins the dialog to the bottom instead.
		if(screenOriginOffset[1]>0)
		{
			WindowManager.LayoutParams layout = internetStreamingDialog.getWindow().getAttributes();
			layout.y = layout.y+screenOriginOffset[1];
			internetStreamingDialog.getWindow().setAttributes(layout);
		}
		else
		{
			internetStreamingDialog.getWindow().setGravity(Gravity.BOTTOM);
		}

		// push the internet streaming dialog id
		dialogCount++;
		// Id 29 pairs with closeDialog(29).
		dialogStack[dialogCount] = 29;

		final  LinearLayout root = (LinearLayout) internetStreamingDialog.findViewById(R.id.internet_streaming_dialog);
		LinearLayout titleArea = (LinearLayout) internetStreamingDialog.findViewById(R.id.title_area);

		TextView title = (TextView)internetStreamingDialog.findViewById(R.id.title);   
		title.setText(onlineMusicLabels[languageIndex]);
		title.setTypeface(mainView.defaultTypeface);

		Button deleteButton = (Button)internetStreamingDialog.findViewById(R.id.btn_delete);

		final ArrayList<String> list = new ArrayList<>();
		final ListView serviceList  = (ListView)internetStreamingDialog.findViewById(R.id.service_list);
		// The localized add-app entry goes in front of both lists (also when they are empty)
		// only once, so reopening the dialog does not stack duplicates, and appNames and appIds
		// stay aligned index for index.
		if(appNames.isEmpty() || !appNames.get(0).equals(addAppLabels[languageIndex]))
		{
			appNames.add(0,addAppLabels[languageIndex]);
			appIds.add(0,addAppLabels[languageIndex]);
		}
		serviceListAdapter = new AppIconAdapter(MainControl.this, MainControl.this, R.layout.internet_streaming_service_row, appNames);

		if(discoveryEnabled)
		{
			selectedIndex=0;
		}
		else
		{
			discoveryEnabled = true;
		}
		// No row starts checked when the dialog opens.
		selectedIndex=-1;
		serviceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // set the adapter to this listview
		serviceList.setAdapter(serviceListAdapter);
		serviceList.setOnItemClickListener(new AppLaunchItemListener(this));
        internetStreamingDialog.setOnDismissListener(new InternetStreamingDismissListener(this));
        deleteButton.setOnClickListener(new DeleteIssClickListener(this));
        if(appIds.size()==0||appIds.size()==0)
        {
        	deleteButton.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams( (int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);

		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		// The title is 800 units wide, leaving room on the 1020 band for the 132 x 132 delete
		// button at the right.
		LinearLayout.MarginLayoutParams titleParams = new LinearLayout.LayoutParams((int)(800*mainView.displayScale), (int)(180*mainView.displayScale));
		titleParams.setMargins((int)(60*mainView.displayScale), (int)(60*mainView.displayScale), 0, 0);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale)); 
		title.setTextColor(paleBlueColor);
		title.setLayoutParams(titleParams);

		LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams((int)(132*mainView.displayScale),(int)(132*mainView.displayScale));
		deleteParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		deleteButton.setLayoutParams(deleteParams);;

		LinearLayout.LayoutParams serviceListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(1485*mainView.displayScale));	
		serviceList.setLayoutParams(serviceListParams);
	}


	/**
	 * True when the app owning the activity has ApplicationInfo.FLAG_SYSTEM set; the shortcut
	 * dialog compares this with showSystemApps.
	 */
	private boolean isSystemPackage(ResolveInfo resolveInfo) 
	{
		return ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
	}


	/**
	 * Opens the input source list, pushes id 5 and checks the row of the current source. The row
	 * order depends on whether the model code in currentCommand is S570 or X580. Each source is
	 * listed only when its flag in supportedFunctions or bluetoothSelected is set, except
	 * Bluetooth, which is listed in both orders.
	 */
	final void showModeDialog() 
	{
		if((modeDialog != null) && modeDialog.isShowing())
		{
			return;
		}

		modeDialog = new AlertDialog.Builder(this).create();
        modeDialog.show();
        modeDialog.setContentView(R.layout.mode_dialog);

 		if(screenOriginOffset[1]>0)
 		{
			WindowManager.LayoutParams layout = modeDialog.getWindow().getAttributes();
			layout.y = layout.y+screenOriginOffset[1];
			modeDialog.getWindow().setAttributes(layout);
 		}
		else
 		{
 			modeDialog.getWindow().setGravity(Gravity.BOTTOM);
 		}

		// push the mode dialog id
		dialogCount++;
		// Id 5 pairs with closeDialog(5).
		dialogStack[dialogCount] = 5;

		final  LinearLayout root = (LinearLayout) modeDialog.findViewById(R.id.mode_dialog);
		LinearLayout titleArea = (LinearLayout) modeDialog.findViewById(R.id.title_area);
		ImageView icon = (ImageView)modeDialog.findViewById(R.id.dialog_icon);  
		final TextView title = (TextView)modeDialog.findViewById(R.id.title);   
		title.setText(selectSourceHintLabels[languageIndex]);
		LinearLayout titleLine = (LinearLayout) modeDialog.findViewById(R.id.title_line);
		final ListView modeList  = (ListView)modeDialog.findViewById(R.id.mode_list);

		String[] mediaModeList = getResources().getStringArray(R.array.Media_Mode_List);
		String[] radioModeList = getResources().getStringArray(R.array.Radio_Mode_List);

		mediaModes.clear();

		// Example: a currentCommand whose characters 10 to 13 read x580 takes this branch, since
		// the match ignores case.
		if(RemoteControlView.currentCommand.length()>=16 && (RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("S570") || RemoteControlView.currentCommand.substring(10, 14).equalsIgnoreCase("X580")))
		{
			if(RemoteControlView.supportedFunctions[12]) mediaModes.add("CBL/SAT");
			if(RemoteControlView.supportedFunctions[14]) mediaModes.add("Media Player");
			if(RemoteControlView.supportedFunctions[15]) mediaModes.add("Blu-ray");
			if(RemoteControlView.supportedFunctions[16]) mediaModes.add("Game");
			if(RemoteControlView.supportedFunctions[5]) mediaModes.add("AUX");
			if(RemoteControlView.bluetoothSelected[1]) mediaModes.add("FM");
			if(RemoteControlView.bluetoothSelected[2]) mediaModes.add("AM");
			if(RemoteControlView.supportedFunctions[1]) mediaModes.add("USB");
			// Bluetooth has no flag and is listed on every open.
			mediaModes.add("Bluetooth");	
			if(RemoteControlView.supportedFunctions[17]) mediaModes.add("TV Audio");

			if(debugEnabled) Log.w(logTag, "Media_Mode_Dialog: "+String.valueOf(RemoteControlView.currentModeCode));
			// Each code maps to the row of the same source in both branches, and only the row
			// numbers differ with the list order. The row numbers are those of the full list; after
			// the switch the row is looked up by name, since a missing source shifts later rows up.
			switch(RemoteControlView.currentModeCode)
			{
			case -127:
				selectedIndex=5;
				break;
			case -126:
				selectedIndex=6;
				break;
			case 87:
				selectedIndex=9;
				break;
			case 86:
				selectedIndex=3;
				break;
			case 85:
				selectedIndex=2;
				break;
			case 84:
				selectedIndex=1;
				break;
			case 82:
				selectedIndex=0;
				break;
			case 80:
				selectedIndex=4;
				break;
			case 8:
				selectedIndex=8;
				break;
			case 7:
				selectedIndex=8;
				break;
			case 64:
				selectedIndex=7;
				break;
			default:
				selectedIndex=-1;
				break;
			} 
			// Example: code 64 maps to USB, row 7 of the full list. With only CBL/SAT, USB and
			// Bluetooth present, the row found by name is 1. A name missing from the list gives
			// -1.
			if(selectedIndex>=0) selectedIndex=mediaModes.indexOf(new String[]{"CBL/SAT","Media Player","Blu-ray","Game","AUX","FM","AM","USB","Bluetooth","TV Audio"}[selectedIndex]);
		}
		else
		{
			if(RemoteControlView.supportedFunctions[12]) mediaModes.add("CBL/SAT");	
			if(RemoteControlView.supportedFunctions[13]) mediaModes.add("DVD/Blu-ray");	
			if(RemoteControlView.supportedFunctions[15]) mediaModes.add("Blu-ray");			
			if(RemoteControlView.supportedFunctions[16]) mediaModes.add("Game");									
			if(RemoteControlView.supportedFunctions[14]) mediaModes.add("Media Player");	
			if(RemoteControlView.supportedFunctions[1]) mediaModes.add("USB");	
			if(RemoteControlView.bluetoothSelected[1]) mediaModes.add("FM");
			if(RemoteControlView.bluetoothSelected[2]) mediaModes.add("AM");
			if(RemoteControlView.supportedFunctions[17]) mediaModes.add("TV Audio");
			mediaModes.add("Bluetooth");	
			if(debugEnabled) Log.w(logTag, "Media_Mode_Dialog: "+String.valueOf(RemoteControlView.currentModeCode));
			switch(RemoteControlView.currentModeCode)
			{
			case -127:
				selectedIndex=6;
				break;
			case -126:
				selectedIndex=7;
				break;
			case 87:
				selectedIndex=8;
				break;
			case 86:
				selectedIndex=3;
				break;
			case 85:
				selectedIndex=2;
				break;
			case 84:
				selectedIndex=4;
				break;
			case 83:
				selectedIndex=1;
				break;
			case 82:
				selectedIndex=0;
				break;
			case 8:
				selectedIndex=9;
				break;
			case 7:
				selectedIndex=9;
				break;
			case 64:
				selectedIndex=5;
				break;
			default:
				selectedIndex=-1;
				break;
			} 
			if(selectedIndex>=0) selectedIndex=mediaModes.indexOf(new String[]{"CBL/SAT","DVD/Blu-ray","Blu-ray","Game","Media Player","USB","FM","AM","TV Audio","Bluetooth"}[selectedIndex]);
		}

		if(RemoteControlView.supportedFunctions[1] && RemoteControlView.supportedFunctions[2])
		{}
		else
		{
			for(listIndex=0;listIndex<mediaModes.size();listIndex++)
			{
				if(((String) mediaModes.get(listIndex)).equals("USB1")||((String) mediaModes.get(listIndex)).equals("USB2"))
				{
					mediaModes.remove(listIndex);
					mediaModes.add(listIndex,"USB");
				}
			}
		}

		// The adapter shows mediaModes as built, and InputSelectionListener handles taps.
		modeListAdapter = new DialogListAdapter(MainControl.this,MainControl.this,  R.layout.dialog_simple_listview, mediaModes);
    	modeList.setAdapter(modeListAdapter);

		// single choice mode
		modeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		modeList.setItemChecked(selectedIndex, true);

		// handle list item clicks
		modeList.setOnItemClickListener(new InputSelectionListener(this));
		modeDialog.setOnDismissListener(new PowerStateDismissListener(this));

		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams( (int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);
		root.setBackgroundResource(R.drawable.popup_background);

		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		LinearLayout.MarginLayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int)(60*mainView.displayScale), (int)(60*mainView.displayScale), 0, 0);
		title.setLayoutParams(titleParams);
		title.setTextColor(paleBlueColor);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));
		title.setTypeface(mainView.defaultTypeface);

		LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 1);
		titleLine.setLayoutParams(titleLineParams);

		// A list height of 1485 fills the grid under the 180-unit title.
		LinearLayout.LayoutParams modeParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(1485*mainView.displayScale));
		modeList.setLayoutParams(modeParams);
	}


    /**
     * Confirms turning the receiver off when powerState is 1, or on otherwise, using the matching
     * title and two prompt lines. It pushes id 15; OK goes to StandbyClickListener.
     */
    final void showPowerOffDialog() 
    {
		if((powerOffDialog != null) && powerOffDialog.isShowing())
		{
			return;
		}

		powerOffDialog = new AlertDialog.Builder(this).create();
		powerOffDialog.show();
		powerOffDialog.setContentView(R.layout.power_off_dialog);

		if(screenOriginOffset[1]>0)
		{
			WindowManager.LayoutParams layout = powerOffDialog.getWindow().getAttributes();
			layout.y = layout.y+screenOriginOffset[1];
			powerOffDialog.getWindow().setAttributes(layout);
		}
		else
		{
			powerOffDialog.getWindow().setGravity(Gravity.BOTTOM);
		}

		// push the power dialog id
		dialogCount++;
		// Id 15 pairs with closeDialog(15).
		dialogStack[dialogCount] = 15;

		final  LinearLayout root = (LinearLayout) powerOffDialog.findViewById(R.id.power_off_dialog);
		LinearLayout titleArea = (LinearLayout) powerOffDialog.findViewById(R.id.title_area);
		ImageView icon = (ImageView)powerOffDialog.findViewById(R.id.dialog_icon);  
		TextView title = (TextView)powerOffDialog.findViewById(R.id.title);   
		// powerState 1 picks the turn-off texts here and in both body lines; any other value picks
		// the turn-on texts.
		if(RemoteControlView.powerState==1)
		{
			title.setText(powerOffLabels[languageIndex]);  
		}
		else
		{
			title.setText(powerOnLabels[languageIndex]);  
		}
		title.setTextColor(paleBlueColor);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale)); 
		title.setTypeface(mainView.defaultTypeface);

		LinearLayout bodyArea = (LinearLayout) powerOffDialog.findViewById(R.id.body_area);
		TextView body1 = (TextView)powerOffDialog.findViewById(R.id.body1);

		if(RemoteControlView.powerState==1)
		{
			body1.setText(turnOffPromptStart[languageIndex]);  
		}
		else
		{
			body1.setText(turnOnPromptStart[languageIndex]);  
		}

		body1.setTextColor(lightSteelColor);
		body1.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(54*mainView.displayScale)); 
		body1.setTypeface(mainView.defaultTypeface);

		TextView body2 = (TextView)powerOffDialog.findViewById(R.id.body2);
		if(RemoteControlView.powerState==1)
		{
			body2.setText(turnOffPromptEnd[languageIndex]);  
		}
		else
		{
			body2.setText(turnOnPromptEnd[languageIndex]);  
		}

		body2.setTextColor(lightSteelColor);
		body2.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(54*mainView.displayScale)); 
		body2.setTypeface(mainView.defaultTypeface);

		LinearLayout bottomArea = (LinearLayout) powerOffDialog.findViewById(R.id.bottom_area);
		Button ok_button = (Button)powerOffDialog.findViewById(R.id.bt_ok);   
		ok_button.setText(okLabels[languageIndex]);
		ok_button.setTypeface(mainView.defaultTypeface);
		ok_button.setTextColor(paleBlueColor);
		ok_button.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));
		ok_button.setOnClickListener(new StandbyClickListener(this));

		Button cancel_button = (Button)powerOffDialog.findViewById(R.id.bt_cancel);  
		cancel_button.setText(cancelLabels[languageIndex]);
		cancel_button.setTypeface(mainView.defaultTypeface);
		cancel_button.setTextColor(paleBlueColor);
		cancel_button.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));  
		cancel_button.setOnClickListener(new PowerOffCancelClickListener(this)); 
        powerOffDialog.setOnDismissListener(new PowerOffDismissListener(this));

		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams( (int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);

		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		LinearLayout.MarginLayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.setMargins((int)(60*mainView.displayScale), (int)(60*mainView.displayScale), 0, 0);
		title.setLayoutParams(titleParams);

		LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(1305*mainView.displayScale));
		bodyArea.setLayoutParams(bodyAreaParams);

		// The two lines, 180 units each, sit 270 and 90 units down inside the 1305 body.
		LinearLayout.LayoutParams promptStartParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(180*mainView.displayScale));
		promptStartParams.setMargins(0,(int)(270*mainView.displayScale),0,0);
		promptStartParams.gravity = Gravity.CENTER;
		body1.setLayoutParams(promptStartParams);

		LinearLayout.LayoutParams promptEndParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int)(180*mainView.displayScale));
		promptEndParams.setMargins(0,(int)(90*mainView.displayScale),0,0);
		promptEndParams.gravity = Gravity.CENTER;
		body2.setLayoutParams(promptEndParams);

		LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		bottomArea.setLayoutParams(bottomAreaParams);

		LinearLayout.LayoutParams ok_buttonParams = new LinearLayout.LayoutParams((int)(510*mainView.displayScale), (int)(180*mainView.displayScale));
		ok_buttonParams.gravity = Gravity.CENTER_VERTICAL;
		ok_button.setLayoutParams(ok_buttonParams);

		LinearLayout.LayoutParams cancel_buttonParams = new LinearLayout.LayoutParams((int)(510*mainView.displayScale), (int)(180*mainView.displayScale));
		cancel_buttonParams.gravity = Gravity.CENTER_VERTICAL;
		cancel_button.setLayoutParams(cancel_buttonParams);	
    }


    /**
     * Lists presetList, with taps going to PresetItemListener. It sets mainView.autoScroll and
     * pushes id 30. No row is checked, since the list has no choice mode.
     */
    final void showPresetListDialog() 
    {
		if((presetDialog != null) && presetDialog.isShowing())
		{
			return;
		}

		presetDialog = new AlertDialog.Builder(this).create();
		presetDialog.show();
		presetDialog.setContentView(R.layout.preset_list_dialog);

    	if(mainView!=null)
    	{
    		mainView.autoScroll = true;
    	}
		if(screenOriginOffset[1]>0)
		{
			WindowManager.LayoutParams layout = presetDialog.getWindow().getAttributes();
			layout.y = layout.y+screenOriginOffset[1];
			presetDialog.getWindow().setAttributes(layout);
		}
		else
		{
			presetDialog.getWindow().setGravity(Gravity.BOTTOM);
		}

		// push the preset list dialog id
		dialogCount++;
		// Id 30 pairs with closeDialog(30).
		dialogStack[dialogCount] = 30;

		final  RelativeLayout root = (RelativeLayout) presetDialog.findViewById(R.id.preset_list_dialog);
		LinearLayout titleArea = (LinearLayout) presetDialog.findViewById(R.id.title_area);
		TextView title = (TextView)presetDialog.findViewById(R.id.title);   
		title.setText(selectPresetLabels[languageIndex]);
		title.setTypeface(mainView.defaultTypeface);

		final ListView fileList  = (ListView)presetDialog.findViewById(R.id.file_list);

		presetListAdapter = new DialogListAdapter(MainControl.this,MainControl.this,  R.layout.dialog_simple_listview, presetList);
		presetListAdapter.notifyDataSetChanged();
		fileList.setAdapter(presetListAdapter);
		fileList.setOnItemClickListener(new PresetItemListener(this));
        presetDialog.setOnDismissListener(new PresetListDismissListener(this));

		FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams((int)(1020*mainView.displayScale),(int)(1665*mainView.displayScale));
		root.setLayoutParams(rootParams);
		root.setBackgroundResource(R.drawable.popup_background);

		LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams((int)(1020*mainView.displayScale), (int)(180*mainView.displayScale));
		titleArea.setLayoutParams(titleAreaParams);

		// The title is centered vertically in its band with a 60-unit left margin, unlike the
		// top-margin titles of the other full dialogs.
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		titleParams.gravity = Gravity.CENTER_VERTICAL;
		titleParams.leftMargin = (int)(60*mainView.displayScale);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(60*mainView.displayScale));
		title.setTextColor(paleBlueColor);
		title.setTypeface(mainView.defaultTypeface);
		title.setLayoutParams(titleParams);

		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(1485*mainView.displayScale));
		fileList.setLayoutParams(listParams);		
    }

	/**
	 * Sends event 0xB for device index 0 with modeIndex as the extra, through the same gate as
	 * relayEventWithExtra.
	 */
	public void sendModeCommand(int modeIndex) {
		relayEventWithExtra(0, 0xB, modeIndex);
	}

	/**
	 * Opens the tuner band list on the small popup, with one row for each set flag in
	 * RemoteControlView.bluetoothSelected, and pushes id 6. OK goes to BandSelectClickListener.
	 */
	final void showRadioModeDialog() {
		if (wifiDialog == null || !wifiDialog.isShowing()) {
			wifiDialog = new AlertDialog.Builder(this).create();
			wifiDialog.show();
			wifiDialog.setContentView(R.layout.mode_dialog);

			// Id 6 pairs with closeDialog(6), which dismisses wifiDialog.
			int currentDialogIndex = ++dialogCount;
			dialogStack[currentDialogIndex] = 6;

			LinearLayout modeDialog = (LinearLayout) wifiDialog.findViewById(R.id.mode_dialog);			
			LinearLayout titleArea = (LinearLayout) wifiDialog.findViewById(R.id.title_area);
			ImageView imageView = (ImageView) wifiDialog.findViewById(R.id.dialog_icon);
			TextView textView = (TextView) wifiDialog.findViewById(R.id.title);
			textView.setText(selectModeLabels[languageIndex]);
			textView.setTypeface(mainView.defaultTypeface);
			LinearLayout dividerLine = (LinearLayout) wifiDialog.findViewById(R.id.title_line);
			ListView listView = (ListView) wifiDialog.findViewById(R.id.mode_list);


			String[] modeNames = getResources().getStringArray(R.array.Radio_Mode_List);

			mediaModes.clear();

			// Row text comes from Radio_Mode_List at the flag's index, so that array needs at
			// least as many entries as there are flags. Example: flags {false, true, true} give
			// rows for entries 1 and 2.
			for (listIndex = 0; listIndex < RemoteControlView.bluetoothSelected.length; listIndex++) {
				if (RemoteControlView.bluetoothSelected[listIndex]) {
					mediaModes.add(modeNames[listIndex]);
				}
			}

			// A reopen with discoveryEnabled false keeps the previous selection once; a normal
			// open checks nothing.
			if (!discoveryEnabled) {
				discoveryEnabled = true;
			} else {
				selectedIndex = -1;
			}


			selectableAdapter = new SelectableListAdapter(this, this, R.layout.dialog_default_item, mediaModes);
			listView.setAdapter(selectableAdapter);
			// 1 is ListView.CHOICE_MODE_SINGLE, the mode the other dialogs name by constant.
			listView.setChoiceMode(1);
			listView.setItemChecked(selectedIndex, true);
			listView.setOnItemClickListener(new RadioModeItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) wifiDialog.findViewById(R.id.bottom_area);
			TextView buttonText = (TextView) wifiDialog.findViewById(R.id.bt_text);
			buttonText.setText(okLabels[languageIndex]);
			buttonText.setTypeface(mainView.defaultTypeface);
			Button okButton = (Button) wifiDialog.findViewById(R.id.bt_ok);
			okButton.setOnClickListener(new BandSelectClickListener(this));

			wifiDialog.setOnDismissListener(new RadioModeDismissListener(this));

			modeDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * mainView.displayScale), (int) (332 * mainView.displayScale)));
			modeDialog.setBackgroundResource(R.drawable.popup_bg_04);

			LinearLayout.LayoutParams radioTitleAreaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (92 * mainView.displayScale));
			radioTitleAreaParams.leftMargin = (int) (44 * mainView.displayScale);
			titleArea.setLayoutParams(radioTitleAreaParams);

			LinearLayout.LayoutParams radioIconParams = new LinearLayout.LayoutParams((int) (45 * mainView.displayScale), (int) (45 * mainView.displayScale));
			radioIconParams.topMargin = (int) (35 * mainView.displayScale);
			imageView.setLayoutParams(radioIconParams);

			LinearLayout.LayoutParams radioTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			radioTitleParams.setMargins((int) (10 * mainView.displayScale), (int) (44 * mainView.displayScale), 0, 0);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (33 * mainView.displayScale));
			textView.setLayoutParams(radioTitleParams);
			textView.setText(selectModeLabels[languageIndex]);
			textView.setPadding(0, (int) (-7 * mainView.displayScale), 0, 0);

			LinearLayout.LayoutParams radioDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			radioDividerParams.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
			dividerLine.setLayoutParams(radioDividerParams);

			LinearLayout.LayoutParams radioModeListParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (135 * mainView.displayScale));
			radioModeListParams.setMargins((int) (45 * mainView.displayScale), 0, (int) (46 * mainView.displayScale), 0);
			listView.setLayoutParams(radioModeListParams);

			LinearLayout.LayoutParams radioBottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			radioBottomParams.setMargins((int) (25 * mainView.displayScale), (int) (12 * mainView.displayScale), (int) (26 * mainView.displayScale), (int) (26 * mainView.displayScale));
			bottomArea.setLayoutParams(radioBottomParams);

			RelativeLayout.LayoutParams radioOkLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			radioOkLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			radioOkLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
			buttonText.setLayoutParams(radioOkLabelParams);
			buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * mainView.displayScale));

			RelativeLayout.LayoutParams radioOkButtonParams = new RelativeLayout.LayoutParams((int) (402 * mainView.displayScale), (int) (67 * mainView.displayScale));
			radioOkButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			radioOkButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			okButton.setLayoutParams(radioOkButtonParams);				
		}		
	}

	/**
	 * Accepts a device only when its address starts with one of four fixed prefixes and its name
	 * matches supportedModels entry 0 or 1 in the first 11 characters, ignoring case. Characters
	 * after the 11th are not compared, and a name shorter than 11 characters fails.
	 */
	public boolean isSupportedDevice(BluetoothDevice remoteDevice) {		
		if (debugEnabled) {
			Log.d(logTag, "CheckConnectedDevice, devName: " + remoteDevice.getName());
		}				
		// substring(0, 8) takes the first three octets with their colons, e.g. "AA:BB:CC" from
		// "AA:BB:CC:DD:EE:FF".
		if ((remoteDevice.getAddress().substring(0, 8).equals("00:1F:47") 
				|| remoteDevice.getAddress().substring(0, 8).equals("08:EF:3B") || remoteDevice.getAddress().substring(0, 8).equals("C4:30:18") 
				|| remoteDevice.getAddress().substring(0, 8).equals("54:15:89"))
				&& (remoteDevice.getName().regionMatches(true, 0, (String) supportedModels.get(0), 0, 11) 
						|| remoteDevice.getName().regionMatches(true, 0, (String) supportedModels.get(1), 0, 11))) {
			return true;
		}
		return false;		
	}

	/**
	 * Shows a non-cancelable notice that a permission is missing, with a settings button handled
	 * by AppSettingsClickListener and an exit button handled by FinishOnClickListener. Back cannot
	 * close it, so the user has to pick one of the two buttons.
	 */
	public void showSettingsPrompt( String message, final Context context, final String action) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainControl.this);
		alertDialogBuilder.setTitle(noPermissionLabels[languageIndex]);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(settingsPlainLabels[languageIndex], new AppSettingsClickListener(this, context));
		alertDialogBuilder.setNegativeButton(exitLabels[languageIndex], new FinishOnClickListener(this));
		alertDialogBuilder.setCancelable(false);

		AlertDialog settingsPrompt = alertDialogBuilder.create();
		settingsPrompt.show();
	}


	/**
	 * Explains why a permission is needed before asking for it. The Yes button hands context,
	 * action and requestCode to PermissionRequestListener. The title text is fixed English, and
	 * the message is the caller's.
	 */
	public void showPermissionRequest( String message,final Context context, final String action, final int requestCode) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setTitle("Permission necessary");
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton(android.R.string.yes, new PermissionRequestListener(this, context, action, requestCode));
		// The second setCancelable call wins, so this prompt cannot be dismissed with Back.
		alertDialogBuilder.setCancelable(false);

		AlertDialog permissionPrompt = alertDialogBuilder.create();
		permissionPrompt.show();
	}

	/**
	 * Builds the app picker for adding or removing a shortcut and pushes id 36. The rows come from
	 * installed launcher apps when lastDialogIndex is 1, or from the saved shortcuts otherwise.
	 */
	public void showAppShortcutDialog(int displayMode) {

		if (debugEnabled) {
			Log.i(logTag, "add_or_delete_app_shortcut_dialog: " + appShortcutDialog);
		}
		if (appShortcutDialog != null) {
			Log.i(logTag, "add_or_delete_app_shortcut_dialog.isShowing(): " + appShortcutDialog.isShowing());
		}
		if (appShortcutDialog==null || !appShortcutDialog.isShowing()) {
			appShortcutDialog = new AlertDialog.Builder(this).create();
			appShortcutDialog.show();
			// A positive screenOriginOffset[1] shifts the window down by that many pixels. Otherwise the
			// dialog is pinned to the bottom of the screen.
			if (screenOriginOffset[1] > 0) {
				android.view.WindowManager.LayoutParams windowlayout = appShortcutDialog.getWindow().getAttributes();
				windowlayout.y += screenOriginOffset[1];
				appShortcutDialog.getWindow().setAttributes(windowlayout);
			} else {
				appShortcutDialog.getWindow().setGravity(Gravity.BOTTOM);
			}
			if (debugEnabled) {
				Log.w(logTag, "add_or_delete_app_shortcut_dialog.show(): " + appShortcutDialog.isShowing());
			}
			appShortcutDialog.setContentView(R.layout.add_or_delete_app_shortcut_dialog);

			int currentDialogIndex = ++dialogCount;
			// Id 36 pairs with closeDialog(36).
			dialogStack[currentDialogIndex] = 36;
			LinearLayout dialogLayout = (LinearLayout) appShortcutDialog.findViewById(R.id.search_dialog);			
			LinearLayout titleLayout = (LinearLayout) appShortcutDialog.findViewById(R.id.title_area);
			ImageView iconView = (ImageView) appShortcutDialog.findViewById(R.id.dialog_icon);
			TextView titleView = (TextView) appShortcutDialog.findViewById(R.id.title);
			titleView.setText(selectAppHintLabels[languageIndex]);
			titleView.setTypeface(mainView.defaultTypeface);
			ListView appListView = (ListView) appShortcutDialog.findViewById(R.id.search_list);
			RelativeLayout buttonLayout = (RelativeLayout) appShortcutDialog.findViewById(R.id.bottom_area);
			Button consoleButton= (Button) appShortcutDialog.findViewById(R.id.btn_cancel);
			consoleButton.setText(cancelLabels[languageIndex]);
			consoleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (60*mainView.displayScale));
			consoleButton.setTextColor(paleBlueColor);

			List appNameList = new ArrayList();
			List appIdList = new ArrayList();
			appNameList.clear();
			appIdList.clear();

			PackageManager packageManager = getPackageManager();

			// Lists activities that handle ACTION_MAIN with CATEGORY_LAUNCHER, the apps a home
			// screen launcher offers.
			Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> launchableApps = packageManager.queryIntentActivities(launchIntent, 0); 

			int appCount = launchableApps.size();
			if (debugEnabled) {
				Log.i(logTag, "Installed App Count: " + appCount);
			}

			// When lastDialogIndex is 1, the list is built from launchable activities whose
			// system-package status equals showSystemApps. Apps already in appIds and this app
			// itself are skipped. Otherwise the stored appNames and appIds are copied, and appIds
			// must be at least as long as appNames.
			if (lastDialogIndex == 1) {
				for (int i = 0; i < appCount; i++) {
					ResolveInfo resolveInfo = launchableApps.get(i); 
					String appId =  resolveInfo.activityInfo.packageName.toString();
					if (debugEnabled) {
						Log.i(logTag, "index:" + i + ", PackageName: "
								+ resolveInfo.activityInfo.packageName.toString() + ",IsSysPackage:" 
								+ isSystemPackage(resolveInfo));
					}
					// Example: with showSystemApps false, only apps without the system flag pass
					// this test.
					if (showSystemApps == isSystemPackage(resolveInfo)) {
						boolean isAppInList = false;

						for (int j = 0; j < appIds.size(); j++) {
							if (appId.equals(appIds.get(j))) {
								isAppInList = true;
								break;
							}
						}

						// This app's own package is left out, as are apps already among the saved
						// shortcuts.
						if (isAppInList || appId.equals("com.zendanor.denonbtremote")) {
							continue;
						}

						appNameList.add("" + resolveInfo.loadLabel(packageManager));
						appIdList.add(appId);
					}
				}

			} else {
				for (int k = 0; k < appNames.size(); k++) {
					if (debugEnabled) {
						Log.i(logTag, (String) appNames.get(k));
					}
					appNameList.add((String) appNames.get(k));
					if (debugEnabled) {
						Log.i(logTag, (String) appIds.get(k));
					}
					appIdList.add((String) appIds.get(k));
				}
			}

			appAdapter = new SimpleDialogListAdapter(this, this, R.layout.dialog_simple_listview, appNameList);
			selectedIndex = -1;
			appListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			appListView.setAdapter(appAdapter);
			// The listener gets the two lists built here, so a tapped row maps to the same index
			// in appIdList.
			appListView.setOnItemClickListener(new AppSelectItemClickListener(this, appNameList, appIdList));
			consoleButton.setOnClickListener(new CancelSelectionClickListener(this));

			dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (1665 * mainView.displayScale)));
			titleLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale)));

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (180 * mainView.displayScale));
			titleParams.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
			titleView.setLayoutParams(titleParams);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(60*mainView.displayScale));
			titleView.setTextColor(paleBlueColor);
			appListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1305 * mainView.displayScale)));

			RelativeLayout bottomLayout = (RelativeLayout) appShortcutDialog.findViewById(R.id.bottom_area);
			bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * mainView.displayScale)));

			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale));
			buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			consoleButton.setLayoutParams(buttonParams);
		}

		// Set outside the if, so the listener is also reassigned when the dialog was already
		// showing.
		appShortcutDialog.setOnDismissListener(new AppShortcutDismissListener(this));
		return;
	}

	/**
	 * Sends command 0xD with a 9-byte body: the type, the id, the six bytes of selectedAddress,
	 * and modeIndex only when the type is 0, leaving byte 8 at 0 otherwise.
	 */
	public void sendHexCommand(int commandType, int commandId, int modeIndex) {

		byte[] commandData = new byte[9];

		commandData[0] = (byte) commandType;
		commandData[1] = (byte) commandId;
		int index = 0;


		// the address is "XX:XX:XX:XX:XX:XX"; each pair of upper-case hex digits becomes one byte
		for (int i = 0; i < 6; i++) {
			// High nibble: a digit gives its value, and any other character is read as A to F.
			// Example: "12:AB:..." gives 0x12 then 0xAB, since 'A' gives 10 << 4 = 0xA0 and 'B'
			// adds 11.
			if ((selectedAddress.charAt(index) >= '0') && (selectedAddress.charAt(index) <= '9')) {
				commandData[i + 2] = (byte) ((selectedAddress.charAt(index) - '0') << 4);
			} else {
				commandData[i + 2] = (byte) ((selectedAddress.charAt(index) - 'A' + 10) << 4);
			}

			if ((selectedAddress.charAt(index + 1) >= '0') && (selectedAddress.charAt(index + 1) <= '9')) {
				commandData[i + 2] += (byte) (selectedAddress.charAt(index + 1) - '0');
			} else {
				commandData[i + 2] += (byte) (selectedAddress.charAt(index + 1) - 'A' + 10);
			}

			// Steps past the two digits and the colon that follows them.
			index = index + 3;
		}

		// Only type 0 carries a mode; other types send byte 8 as 0.
		if (commandType == 0) {
			commandData[8] = (byte) modeIndex;
		}

		relayPacket(0, 0xD, commandData.length, commandData);
	}

	/**
	 * Tears the activity down and ends the process with System.exit(0). A 4-second
	 * AdapterDisableTask is scheduled first. When languageReady is true, the receivers, player,
	 * connection, notifications, alarm and audio focus are released, that timer is cancelled, and
	 * playback state is written to preferences.
	 */
	@Override
	public void finish() {
		if (debugEnabled) {
			Log.i(logTag, "MainControl, finish()");
		}		

		AdapterDisableTask adapterTimer = new AdapterDisableTask(this);
		Timer adapterTimerInstance = new Timer();
		adapterTimerInstance.schedule(adapterTimer, 4000L);

		// languageReady is set in the 998 result. When it is false, the cleanup below is skipped
		// and the scheduled task is left pending.
		if (languageReady) {
			if (bluetoothReceiver!=null) {				
				unregisterReceiver(bluetoothReceiver);
			}
			if (mediaReceiver!=null) {				
				unregisterReceiver(mediaReceiver);
			}

			if (mainView != null && RemoteControlView.mediaPlayer!= null) {
				RemoteControlView.mediaPlayer.stop();
				RemoteControlView.mediaPlayer.release();
			}

			if (connectionManager != null) {
				connectionManager.stop();
				connectionManager = null;			
				if (debugEnabled) {
					Log.i(brandName, "AudioConService Released");
				}
			}
			// Timer.cancel discards the task scheduled above before it can run.
			adapterTimerInstance.cancel();

			if (notificationManager != null) {				
				notificationManager.cancel(0);
				notificationManager.cancel(3);
			}
			if (alarmManager != null) {
				alarmManager.cancel(pendingIntent);
			}
			if (audioManager!= null) {
				audioManager.abandonAudioFocus(audioFocusListener);
			}

			// Lists are written as JSON strings through this editor; the single values go through
			// the SettingsStore.
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();

			JSONArray newArtistNames = new JSONArray();
			JSONArray newAlbumIds = new JSONArray();			
			JSONArray newSongNames = new JSONArray();
			JSONArray newSongPaths = new JSONArray();

			if (debugEnabled) {
				Log.i(logTag, "intent is Called");
			}

			if (mainView != null && playListControl != null) {
				// These keys are read back in the 998 result: the connection type,
				// "PLAY_LIST_TYPE", "MOBILE_REPEAT_TYPE", and the last played path and index.
				callback.putInt(this, "Bluetooth Connection Type", RemoteControlView.connectionType);
				callback.putInt(this, "PLAY_LIST_TYPE", playListControl.saved_list_type);
				// 1 marks that this run reached its save; the 998 result reads it and resets it to
				// -1.
				callback.putInt(this, "process_terminated_state", 1);				
				callback.putInt(this, "MOBILE_REPEAT_TYPE", mainView.currentIndex);
				callback.putString(this, "PATH_OF_LAST_PLAYED_SONG", mainView.currentPath);
				callback.putInt(this, "INDEX_OF_LAST_PLAYED_SONG", mainView.positionIndex);				
				callback.putLong(this, "LAST_USED_ALBUM_ID", RemoteControlView.currentAlbumId);
				callback.putInt(this, "LAST_USED_LIST_TYPE", playListControl.saved_list_type);
				callback.putString(this, "LAST_USED_ARTIST_NAME", playListControl.savedArtistName);
				callback.putString(this, "LAST_USED_ALBUM_NAME", playListControl.savedAlbumName);
				callback.putString(this, "LAST_USED_PLAYLIST_NAME", playListControl.savedPlaylistName);
				callback.putString(this, "LAST_USED_PLAYLIST_ID", playListControl.savedPlaylistId);

				// Each pass writes the array so far and commits, so the last commit holds the
				// whole list. Example: names [a, b] write ["a"] and then ["a","b"]. An empty list
				// writes nothing and leaves the old stored value.
				for (int i = 0; i < playListControl.savedNames.size(); i++) {
					newArtistNames.put(playListControl.savedNames.get(i));
					prefsEditor.putString("LAST_USED_ARTIST_LIST", newArtistNames.toString());
					prefsEditor.commit();
				}

				for (int i = 0; i < playListControl.savedIds.size(); i++) {
					newAlbumIds.put(playListControl.savedIds.get(i));
					prefsEditor.putString("LAST_USED_ALBUM_LIST", newAlbumIds.toString());
					prefsEditor.commit();
				}

				for (int i = 0; i < playListControl.savedSongs.size(); i++) {
					newSongNames.put(playListControl.savedSongs.get(i));
					prefsEditor.putString("LAST_USED_SONG_LIST", newSongNames.toString());
					prefsEditor.commit();
				}

				for (int i = 0; i < playListControl.savedPaths.size(); i++) {
					newSongPaths.put(playListControl.savedPaths.get(i));
					prefsEditor.putString("LAST_USED_PATH_LIST", newSongPaths.toString());
					prefsEditor.commit();
				}

			}
		}

		if (debugEnabled) {
			Log.i(logTag, "finish(), isFinishing? " + isFinishing());
		}
		System.exit(0);
		super.finish();
	}

    /**
     * Handles returns from Intro (998), the Bluetooth enable requests (996 and 997), the app
     * settings screen (994) and the play list picker (999); other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (debugEnabled) {
            Log.w(logTag, "onActivityResult: requestCode: " + requestCode);
        }
        switch (requestCode) {
            case 994:
                Log.w(logTag, "onActivityResult, INTENT_RESULT_PERMISSION_SETTINGS, resultCode: " + resultCode);
                // From API 23 the activity finishes unless both the release's storage permission
                // (as asked for with 1001) and READ_PHONE_STATE report 0 (granted). Below API 23
                // nothing is checked.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String storagePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
                    if (checkSelfPermission(storagePermission) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        finish();
                    }
                }
                return;
            case 996:
                if (debugEnabled) {
                    Log.w(logTag, "REQ_BT_ENABLE_TO_CONNECT, resultCode: " + resultCode);
                }
                // Any result other than RESULT_OK leaves the connection untouched.
                if (resultCode == RESULT_OK) {
                    if (connectionManager == null) {
                        connectionManager = new BluetoothConnector(this, mainHandler, mainView);
                    }
                    if (!isConnecting) {
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.cancelDiscovery();
                        }
                        BluetoothDevice selectedDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                        // An existing connected thread is first sent event 255 before the new
                        // connect starts.
                        if(connectionManager.connectedThread != null) relayEventWithExtra(0,255,0);
                        connectionManager.connectToDevice(selectedDevice);
                        connectionManager.connectionType = 1;
                        isConnecting = true;

                        // ReconnectCountdownTimer starts with 50 ms arguments right after the
                        // connect request.
                        new ReconnectCountdownTimer(this, 50, 50).start();

                        if (debugEnabled) {
                            Log.i(logTag, "Set connecting_state = true In [REQ_BT_ENABLE_TO_CONNECT]");
                        }
                        return;
                    }
                    return;
                }
                return;
            case 997:
                // Result OK posts message 2 to connect; in both cases the connecting flag is
                // cleared.
                if (resultCode == RESULT_OK) {

                    Message msg =mainHandler.obtainMessage(2);
                    mainHandler.sendMessage(msg);

                }
                isConnecting = false;
                return;
            case 998:
                // Setup runs only when Intro returns an extras bundle whose Intro.extraKey value
                // is "true". A missing intent, bundle or value, or any other text, goes to the
                // exit timer below.
                if (!(intent == null || intent.getExtras() == null || intent.getExtras().getString(Intro.extraKey) == null || !intent.getExtras().getString(Intro.extraKey).equals("true"))) {
                    // Without a Bluetooth adapter the activity finishes here.
                    if (this.bluetoothAdapter == null) {
                        if (debugEnabled) {
                            Toast.makeText(this, "????????????????????????? ???????????? ???? ?????????????.", Toast.LENGTH_LONG).show();
                        }
                        if (debugEnabled) {
                            Log.w(logTag, "Failed to Get BluetoothAdapter. Finish()");
                        }
                        finish();
                    } else {
                        languageReady = true;
                        configuration = getResources().getConfiguration();
                        Locale phoneLocale = configuration.locale;
                        String phoneLanguage = "" + phoneLocale.getDisplayLanguage();
                        if (debugEnabled) {
                            Log.w(logTag, "Phone language:" + phoneLocale.getLanguage());
                        }
                        if (debugEnabled) {
                            Log.i(logTag, "Phone Display language:" + phoneLanguage);
                        }
                        // The same locale table as in onCreate; each language code picks a pair of
                        // indexes. Example: "fr" gives 7 and 7, while "pt" gives languageIndex 1
                        // and manualLanguage 6.
                        if (phoneLocale.getLanguage().equalsIgnoreCase("ko")) {
                            this.languageIndex = 1;
                            this.manualLanguage = 1;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("en")) {
                            this.languageIndex = 1;
                            this.manualLanguage = 1;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("ja")) {
                            this.languageIndex = 2;
                            this.manualLanguage = 1;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("zh")) {
                            this.languageIndex = 3;
                            this.manualLanguage = 3;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("es")) {
                            this.languageIndex = 4;
                            this.manualLanguage = 4;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("de")) {
                            this.languageIndex = 5;
                            this.manualLanguage = 5;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("pt")) {
                            this.languageIndex = 1;
                            this.manualLanguage = 6;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("fr")) {
                            this.languageIndex = 7;
                            this.manualLanguage = 7;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("it")) {
                            this.languageIndex = 9;
                            this.manualLanguage = 9;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("nl")) {
                            this.languageIndex = 10;
                            this.manualLanguage = 10;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("pl")) {
                            this.languageIndex = 8;
                            this.manualLanguage = 8;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("ru")) {
                            this.languageIndex = 11;
                            this.manualLanguage = 11;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("sv")) {
                            this.languageIndex = 12;
                            this.manualLanguage = 12;
                        } else if (phoneLocale.getLanguage().equalsIgnoreCase("tr")) {
                            this.languageIndex = 1;
                            this.manualLanguage = 13;
                        } else {
                            if (debugEnabled) {
                                Log.i(logTag, "Not found matched language.");
                            }

                            this.languageIndex = 1;
                            this.manualLanguage = 1;
                        }
                        if (debugEnabled) {
                            Log.i(logTag, "Phone Display language, locale_index = " + this.languageIndex);
                        }

                        if (debugEnabled) {
                            Log.i(logTag, "manual Language: " + this.manualLanguage);
                        }
                        sharedSettings[1] = this.languageIndex;

                        this.deviceModel = Build.MODEL;
                        this.deviceBrand = Build.BRAND;

                        if (debugEnabled) {
                            Log.i(logTag, this.deviceModel + ", Manufacturer: " + Build.MANUFACTURER + ", BRAND: " + this.deviceBrand);
                        }

                        // Restores settings written by finish() and elsewhere. fitToScreen is
                        // forced true on every successful start.
                        RemoteControlView.connectionType = this.callback.getInt(this, "Bluetooth Connection Type");
                        RemoteControlView.fitToScreen = true;
                        RemoteControlView.vibrateEnabled = this.callback.getFlag(this, "vibration");

                        RemoteControlView.autoConnectEnabled = this.callback.getInt(this, "AutoConnect");

                        // The menu labels need mainView and the final languageIndex, so they are
                        // set after the locale step.
                        this.mainView.menuLabels.sourceItem.text = UiResources.sourceSelectLabels[this.languageIndex];
                        this.mainView.menuLabels.keyItem.text = UiResources.quickSelectLabels[this.languageIndex];
                        this.mainView.menuLabels.itemInfo.text = UiResources.onlineMusicLabels[this.languageIndex];

                        this.playListType = this.callback.getInt(this, "PLAY_LIST_TYPE");
                        if (debugEnabled) {
                            Log.i(logTag, "LastSelectedPlayListType: " + this.playListType);
                        }

                        this.mainView.setMobileRepeatState(this.callback.getInt(this, "MOBILE_REPEAT_TYPE"));
                        this.mainView.currentPath = this.callback.getString(this, "PATH_OF_LAST_PLAYED_SONG");
                        this.mainView.positionIndex = this.callback.getInt(this, "INDEX_OF_LAST_PLAYED_SONG");

                        Bitmap alarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.alarm_line);
                        // The dpi factor is a float quotient, so 240 dpi gives 1.5. A small size
                        // can still come out as 0 here.
                        int alarmIconWidth = (int) (this.mainView.displayScale * ((float) alarmBitmap.getWidth()) * ((float) this.deviceDpi / 160));
                        int alarmIconHeight = (int) (this.mainView.displayScale * ((float) alarmBitmap.getHeight()) * ((float) this.deviceDpi / 160));
                        if (alarmIconWidth < 1) {
                            alarmIconWidth = 1;
                        }
                        if (alarmIconHeight < 1) {
                            alarmIconHeight = 1;
                        }
                        // The scaled bitmap is kept only in this local variable.
                        alarmBitmap = Bitmap.createScaledBitmap(alarmBitmap, alarmIconWidth, alarmIconHeight, true);

                        loadMusicList();

                        RelativeLayout layout = new RelativeLayout(this);
                        // mainView becomes the content view only here, after Intro reports
                        // success.
                        setContentView(this.mainView);

                        // Until a receiver reports in, currentCommand holds the no-device label,
                        // so the model checks on characters 10 to 13 read that text.
                        RemoteControlView.currentCommand = UiResources.noDeviceConnectedLabels[this.languageIndex];
                        RemoteControlView.timeDisplayMode = getTimeDisplayMode();
                        // Any running feature timer is cancelled before the new one replaces it,
                        // so only one is held.
                        if (this.mainView.featureStateTimer != null) {
                            this.mainView.featureStateTimer.cancel();
                            this.mainView.featureStateTimer = null;
                        }

                        // Created with 1500 ms and 300 ms arguments.
                        this.mainView.featureStateTimer = new SetupFeatureStateTimer(this, 1500, 300);
                        Intent intent_receiver = getIntent();
                        if (intent_receiver.getExtras() != null) {
                            this.currentState = intent_receiver.getExtras().getString("APP_EXECUTION_CASE");
                        } else {
                            if (debugEnabled) {
                                Log.w(logTag, "intent is Null");
                            }
                        }
                        if (debugEnabled) {
                            Log.w(logTag, "App Executed by " + this.currentState);
                        }

                        this.processTerminatedState = this.callback.getInt(this, "process_terminated_state");
                        this.pairedDeviceCount = 0;
                        // Connecting needs BLUETOOTH_CONNECT from Android 12. Without it, message
                        // 2 waits for the 1003 permission result, which posts it once the
                        // permission is granted.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {

                            Message msg =mainHandler.obtainMessage(2);
                            mainHandler.sendMessage(msg);

                        }
                        RemoteControlView.isInternetStreamVisible = true;
                        // Message 47 with "Visibility" set to "Visible" goes with
                        // isInternetStreamVisible, which is set just above.
                        Message mainMsg = this.mainHandler.obtainMessage(47);
                        Bundle b = new Bundle();
                        b.putString("Visibility", "Visible");
                        mainMsg.setData(b);
                        this.mainHandler.sendMessage(mainMsg);
                        // Reset after the read above, so the next start sees 1 only if finish()
                        // saves state again.
                        this.callback.putInt(this, "process_terminated_state", -1);
                        return;
                    }
                    return;
                }
                Log.e(logTag, "*****     data is: " + intent);
                // Failure or cancellation in Intro ends in ExitCountdownTimer with 500 and 50 ms
                // arguments.
                new ExitCountdownTimer(this, 500, 50).start();
                return;
            case 999:
                // A returned intent must carry extras holding PlayListControl.extraKey. Its value
                // goes to mainView.soundResult before message 32 is posted.
                if (intent != null) {
                    RemoteControlView.mobileAudioInfoId = 2;
                    this.mainView.audioInformationState = true;
                    this.mainView.soundResult(intent.getExtras().getString(PlayListControl.extraKey));
                    mainHandler.sendMessage(this.mainHandler.obtainMessage(32));
                    return;
                }
                return;
            default:
                return;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (debugEnabled) {
            Log.i(logTag, "onConfigurationChanged is called");
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up everything that does not need Intro's answer: the repeating alarm, density values,
     * mainView, receivers, call-state listening, locale indexes and the first missing runtime
     * permission. Intro is started for result 998 early, and the rest of onCreate still runs
     * before that result arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent newIntent = getIntent();
        if (debugEnabled) {
            Log.w(logTag, "MainControl, oldIntent:" + newIntent);
        }
        if (flagLanguageChanged) {
            if (debugEnabled) {
                Log.w(logTag, "MainControl, flagLanguageChanged:" + flagLanguageChanged);
            }

            flagLanguageChanged = false;
        }
        // Assigned before mainView is created, since the view gets it as its context.
        appContext = this;

        if (debugEnabled) {
            Log.w(logTag, "MainControl.onCreate()");
        }

        // The alarm repeats every 500 ms from now and targets RefreshPriority.
        this.pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, RefreshPriority.class), 67108864);
        long firstTime = System.currentTimeMillis();
        this.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        this.alarmManager.setRepeating(0, firstTime, 500, this.pendingIntent);
        this.pollCount = 0;

        DisplayMetrics outMetrics = new DisplayMetrics();
        // Density and screen size come from the default display.
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        this.deviceDpi = outMetrics.densityDpi;
        if (debugEnabled) {
            Log.w(logTag, "Device Dpi: " + this.deviceDpi);
        }

        if (debugEnabled) {
            Log.w(logTag, "Width: " + outMetrics.widthPixels + ", Height: " + outMetrics.heightPixels);
        }
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.mainView == null) {
            this.mainView = new RemoteControlView(appContext, this.mainHandler);
        }
        if (debugEnabled) {
            Log.w(logTag, "MainControl dialog.y: " + getWindow().getAttributes().y);
        }

        // sharedSettings is shared through UiResources: slot 0 holds the view's display scale, and
        // slot 1 holds the language index set further down.
        UiResources.sharedSettings[0] = this.mainView.displayScale;
        // Values above 640 share bucket 5 with those from 481 to 640.
        if (this.deviceDpi <= 120) {
            this.densityBucket = 0;
        } else if (this.deviceDpi <= 160) {
            this.densityBucket = 1;
        } else if (this.deviceDpi <= 240) {
            this.densityBucket = 2;
        } else if (this.deviceDpi <= 320) {
            this.densityBucket = 3;
        } else if (this.deviceDpi <= 480) {
            this.densityBucket = 4;
        } else if (this.deviceDpi <= 640) {
            this.densityBucket = 5;
        } else {
            this.densityBucket = 5;
        }

        // Intro is launched here, and its answer on 998 finishes the setup in onActivityResult.
        startActivityForResult(new Intent(this, Intro.class), 998);

        // A receiver left from an earlier onCreate is removed first. IllegalArgumentException,
        // which is thrown when it was not registered, is ignored.
        if (mediaReceiver != null) {
            try {
                if (debugEnabled) {
                    Log.i(logTag, "mReceiver1 is not null");
                }
                unregisterReceiver(mediaReceiver);
                mediaReceiver = null;
            } catch (IllegalArgumentException e) {
                if (debugEnabled) {
                    Log.w(logTag, "unregisterReceiver(mReceiver1) error");
                }
            }
        }

        // Media scanner and unmount events for the file scheme go to MediaScanReceiver.
        this.mediaFilter = new IntentFilter(Intent.ACTION_MEDIA_UNMOUNTED);
        this.mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
        this.mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        this.mediaFilter.addDataScheme("file");

        // These two names are what isSupportedDevice compares against, so they must be added
        // before any device check.
        this.supportedModels.add("Denon AVR-S500");
        this.supportedModels.add("Denon AVR-X510");

        if (debugEnabled) {
            Log.i(logTag, "make mReceiver1");
        }
        this.mediaReceiver = new MediaScanReceiver(this);
        if (debugEnabled) {
            Log.i(logTag, "Try registerReciver(mReceiver1, intentFilter1)");
        }

        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.mediaReceiver, this.mediaFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.mediaReceiver, this.mediaFilter);
        }

        if (debugEnabled) {
            Log.i(logTag, "Register mReceiver1 Sucessed");
        }

        // On Android 12 and later, call-state listening needs READ_PHONE_STATE at registration. If
        // it is missing here, the 1002 result registers the callback once the permission is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                phoneStateCallback = new PhoneCallStateCallback(this);
                telephonyManager.registerTelephonyCallback(this.getMainExecutor(), phoneStateCallback);
            }
        } else {
            phoneCallStateListener = new PhoneCallStateListener(this);
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(phoneCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        if (bluetoothReceiver != null) {
            try {
                if (debugEnabled) {
                    Log.i(logTag, "mReceiver is not null");
                }
                unregisterReceiver(bluetoothReceiver);
                bluetoothReceiver = null;
            } catch (IllegalArgumentException e2) {
                if (debugEnabled) {
                    Log.w(logTag, "unregisterReceiver(mReceiver) error");
                }
            }
        }
        // The same receiver hears locale and time changes as well as Bluetooth discovery, bonding,
        // ACL and A2DP connection changes.
        IntentFilter btFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        btFilter.addAction(Intent.ACTION_TIME_CHANGED);
        btFilter.addAction(BluetoothDevice.ACTION_FOUND);
        btFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        btFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        btFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        btFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        btFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        btFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);

        this.bluetoothReceiver = new BluetoothEventReceiver(this);
        if (debugEnabled) {
            Log.i(logTag, "Try registerReciver(mReceiver, filter)");
        }

        // Without BLUETOOTH_CONNECT on Android 12 and later, the receiver is left unregistered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this.bluetoothReceiver, btFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.bluetoothReceiver, btFilter);
            }
        } else {
            // Not registered, so finish() and onDestroy() must not unregister it.
            this.bluetoothReceiver = null;
        }

        if (debugEnabled) {
            Log.i(logTag, "Register mReceiver Sucessed");
        }
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            macAddress = intent.getExtras().getString("Mac");
        }
        configuration = getResources().getConfiguration();
        Locale trueLocale = getResources().getConfiguration().locale;
        String strDisplayLocale = "" + trueLocale.getDisplayLanguage();
        if (debugEnabled) {
            Log.w(logTag, "Phone language:" + trueLocale.getLanguage());
        }
        if (debugEnabled) {
            Log.i(logTag, "Phone Display language:" + strDisplayLocale);
        }
        // Same table as in the 998 result; unmatched languages fall back to index 1 for both
        // values.
        if (trueLocale.getLanguage().equalsIgnoreCase("ko")) {
            this.languageIndex = 1;
            this.manualLanguage = 1;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("en")) {
            this.languageIndex = 1;
            this.manualLanguage = 1;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("ja")) {
            this.languageIndex = 2;
            this.manualLanguage = 1;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("zh")) {
            this.languageIndex = 3;
            this.manualLanguage = 3;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("es")) {
            this.languageIndex = 4;
            this.manualLanguage = 4;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("de")) {
            this.languageIndex = 5;
            this.manualLanguage = 5;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("pt")) {
            this.languageIndex = 1;
            this.manualLanguage = 6;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("fr")) {
            this.languageIndex = 7;
            this.manualLanguage = 7;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("it")) {
            this.languageIndex = 9;
            this.manualLanguage = 9;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("nl")) {
            this.languageIndex = 10;
            this.manualLanguage = 10;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("pl")) {
            this.languageIndex = 8;
            this.manualLanguage = 8;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("ru")) {
            this.languageIndex = 11;
            this.manualLanguage = 11;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("sv")) {
            this.languageIndex = 12;
            this.manualLanguage = 12;
        } else if (trueLocale.getLanguage().equalsIgnoreCase("tr")) {
            this.languageIndex = 1;
            this.manualLanguage = 13;
        } else {
            if (debugEnabled) {
                Log.i(logTag, "Not found matched language.");
            }

            this.languageIndex = 1;
            this.manualLanguage = 1;
        }
        if (debugEnabled) {
            Log.i(logTag, "Phone Display language, locale_index = " + this.languageIndex);
        }

        if (debugEnabled) {
            Log.i(logTag, "manual Language: " + this.manualLanguage);
        }
        // The shared copy lets other classes read the language index from UiResources.
        UiResources.sharedSettings[1] = this.languageIndex;

        this.deviceModel = Build.MODEL;
        this.deviceBrand = Build.BRAND;

        if (debugEnabled) {
            Log.i(logTag, this.deviceModel + ", Manufacturer: " + Build.MANUFACTURER + ", BRAND: " + this.deviceBrand);
        }

        // Permission chain: storage (1001), then phone state (1002), then Bluetooth connect or
        // scan (1003). Only the first missing permission is asked for, with a rationale dialog
        // when the system says one should be shown; onRequestPermissionsResult then moves to the
        // next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The storage permission depends on the release: WRITE_EXTERNAL_STORAGE below Android
            // 10, READ_MEDIA_AUDIO from 13 on, and READ_EXTERNAL_STORAGE in between.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showPermissionRequest(UiResources.storagePermissionMessages[this.languageIndex], this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1001);
                        return;
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                        return;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                        showPermissionRequest(UiResources.storagePermissionMessages[this.languageIndex], this, Manifest.permission.READ_MEDIA_AUDIO, 1001);
                        return;
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 1001);
                        return;
                    }
                }
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showPermissionRequest(UiResources.storagePermissionMessages[this.languageIndex], this, Manifest.permission.READ_EXTERNAL_STORAGE, 1001);
                    return;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                    return;
                }
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    showPermissionRequest(UiResources.mediaControlPermissionMessages[0], this, Manifest.permission.READ_PHONE_STATE, 1002);
                    return;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1002);
                    return;
                }
            }
            // BLUETOOTH_SCAN is asked for only once BLUETOOTH_CONNECT is granted, and it shares
            // code 1003.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                        showPermissionRequest(UiResources.callStatusPermissionMessages[0], this, Manifest.permission.BLUETOOTH_CONNECT, 1003);
                        return;
                    } else {
                        requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1003);
                        return;
                    }
                } else if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) {
                        showPermissionRequest(UiResources.callStatusPermissionMessages[0], this, Manifest.permission.BLUETOOTH_SCAN, 1003);
                        return;
                    } else {
                        requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN}, 1003);
                        return;
                    }
                }
            }
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Dismisses the connect and connect-fail dialogs and unregisters the receivers and call-state
	 * listeners, clearing each field so a second pass skips it.
	 */
	@Override
	protected void onDestroy() {
		if (connectFailDialog != null && connectFailDialog.isShowing())
			connectFailDialog.dismiss();
		if (connectDialog != null && connectDialog.isShowing())
			connectDialog.dismiss();
		if (bluetoothReceiver != null) {
			unregisterReceiver(bluetoothReceiver);
			bluetoothReceiver = null;
		}
		if (mediaReceiver != null) {
			unregisterReceiver(mediaReceiver);
			mediaReceiver = null;
		}
		// The call-state callback registered in onCreate goes with the activity.
		if (phoneStateCallback != null) {
			telephonyManager.unregisterTelephonyCallback(phoneStateCallback);
			phoneStateCallback = null;
		}
		if (phoneCallStateListener != null) {
			telephonyManager.listen(phoneCallStateListener, PhoneStateListener.LISTEN_NONE);
			phoneCallStateListener = null;
		}
		super.onDestroy();
		if (debugEnabled)
			Log.i(logTag, "onDestroy(), isFinishing? " + isFinishing());
	}

	/**
	 * Back is consumed: it leaves a source screen for the main screen, or on the main screen opens
	 * the exit dialog. Volume keys adjust RemoteControlView.volumeLevel while music plays, within
	 * 0 to mainView.maxVolume, and still reach the system through super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Any non-zero sourceMode returns to the main screen, and the view redraws.
			if (RemoteControlView.sourceMode != 0) {
				RemoteControlView.sourceMode = 0;
				mainView.postInvalidate();
			} else if (mainView != null) { // main view
				showExitDialog();
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Example: with maxVolume 15 and level 15, the count stays 15; nothing changes while
			// no music is playing.
			if (mainView.audioManager.isMusicActive()
					&& RemoteControlView.volumeLevel < mainView.maxVolume)
				RemoteControlView.volumeLevel++;
			if (debugEnabled)
				Log.i(logTag, "Avolume Up: " + RemoteControlView.volumeLevel);
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (mainView.audioManager.isMusicActive()
					&& RemoteControlView.volumeLevel > 0)
				RemoteControlView.volumeLevel--;
			if (debugEnabled)
				Log.i(logTag, "Avolume Down: " + RemoteControlView.volumeLevel);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Item 2 opens the internet streaming list. Item 3 opens the shortcut dialog with
	 * lastDialogIndex 2, so it lists the saved shortcuts.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 2:
			showInternetStreamingDialog();
			break;
		case 3:
			lastDialogIndex = 2;
			showAppShortcutDialog(2);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (debugEnabled)
			Log.i(logTag, "onPause()");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared before each display.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Continues the permission chain started in onCreate. Each grant moves on to the next missing
	 * permission, and each denial opens the non-cancelable settings prompt.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		switch (requestCode) {
		// 1001 is the storage step. A grant reloads the song cursor from MediaStore, then moves on
		// to phone state and Bluetooth connect.
		case 1001: {
			if (grantResults.length <= 0
					|| grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
					showSettingsPrompt(storagePermissionMessages[languageIndex], this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
				else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					showSettingsPrompt(storagePermissionMessages[languageIndex], this,
							Manifest.permission.READ_MEDIA_AUDIO);
				} else
					showSettingsPrompt(storagePermissionMessages[languageIndex], this,
							Manifest.permission.READ_EXTERNAL_STORAGE);
				break;
			}
			// The old cursor is closed before it is replaced.
			if (mainView.titleText.cursor != null)
				mainView.titleText.cursor.close();

			mainView.titleText.cursor = appContext.getContentResolver().query(
					android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					mainView.titleText.queryColumns, null, null, null);
			// Song indexes restart at 0 before the lists are rebuilt from the new cursor.
			SongList.updateLock = 0;
			SongList.artistIndex = 0;
			SongList.albumIndex = 0;
			mainView.titleText.rebuildSongLists();

			// autoCheckFlags is resized to one entry per song when the count changed; the new
			// array is all zeros.
			if (RemoteControlView.autoCheckFlags.length != SongList.songCount)
				RemoteControlView.autoCheckFlags = new int[SongList.songCount];

			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
				if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
					showPermissionRequest(mediaControlPermissionMessages[0], this,
							Manifest.permission.READ_PHONE_STATE, 1002);
				} else {
					requestPermissions(
							new String[] { Manifest.permission.READ_PHONE_STATE },
							1002);
				}
				return;
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
					&& checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
				// if Android 12 or above
				if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
					showPermissionRequest(callStatusPermissionMessages[0], this,
							Manifest.permission.BLUETOOTH_CONNECT, 1003);
				} else {
					requestPermissions(
							new String[] { Manifest.permission.BLUETOOTH_CONNECT },
							1003);
				}
				return;
			}

			break;
		}
		// 1002 is the phone-state step. On Android 12 and later, the call-state callback is
		// registered now if onCreate could not do it, then Bluetooth connect and storage are
		// checked.
		case 1002: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				{

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						// telephonyManager is null here only when onCreate found the permission
						// missing on Android 12 or later.
						if (telephonyManager == null) {
							telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
							phoneStateCallback = new PhoneCallStateCallback(this);
							telephonyManager.registerTelephonyCallback(
									getMainExecutor(), phoneStateCallback);
						}
						if (checkSelfPermission(
								Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
							// if Android 12 or above
							if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
								showPermissionRequest(callStatusPermissionMessages[0],
										this, Manifest.permission.BLUETOOTH_CONNECT, 1003);
							} else {
								requestPermissions(
										new String[] { Manifest.permission.BLUETOOTH_CONNECT },
										1003);
							}
							return;
						}
					}

					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
						if (checkSelfPermission(
								Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								showPermissionRequest(storagePermissionMessages[languageIndex],
										this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1001);
							} else {
								requestPermissions(
												new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
												1001);
							}
							return;
						}
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						// for Android 13 and above
						if (checkSelfPermission(
								Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
								showPermissionRequest(storagePermissionMessages[languageIndex],
										this, Manifest.permission.READ_MEDIA_AUDIO, 1001);
							} else {
								requestPermissions(
												new String[] { Manifest.permission.READ_MEDIA_AUDIO },
												1001);
							}
							return;
						}
					} else {
						if (checkSelfPermission(
								Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
							if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
								showPermissionRequest(storagePermissionMessages[languageIndex],
										this, Manifest.permission.READ_EXTERNAL_STORAGE, 1001);
							} else {
								requestPermissions(
												new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
												1001);
							}
							return;
						}
					}

				}

			} else {
				showSettingsPrompt(mediaControlPermissionMessages[0], this,
						Manifest.permission.READ_PHONE_STATE);
				return;
			}

		}
			break;
		// 1003 is the Bluetooth step: a grant posts message 2 to connect, then checks phone state
		// and storage.
		case 1003: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// This is where connecting starts when onCreate and the 998 result lacked
				// BLUETOOTH_CONNECT.
				Message msg = mainHandler.obtainMessage(2);
				mainHandler.sendMessage(msg);

				if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
					if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
						showPermissionRequest(mediaControlPermissionMessages[0], this,
								Manifest.permission.READ_PHONE_STATE, 1002);
					} else {
						requestPermissions(
								new String[] { Manifest.permission.READ_PHONE_STATE },
								1002);
					}
					return;
				}

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					if (checkSelfPermission(
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showPermissionRequest(storagePermissionMessages[languageIndex], this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE, 1001);
						} else {
							requestPermissions(
											new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
											1001);
						}
						return;
					}
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					// for Android 13 and above
					if (checkSelfPermission(
							Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
							showPermissionRequest(storagePermissionMessages[languageIndex], this,
									Manifest.permission.READ_MEDIA_AUDIO, 1001);
						} else {
							requestPermissions(
											new String[] { Manifest.permission.READ_MEDIA_AUDIO },
											1001);
						}
						return;
					}
				} else {
					if (checkSelfPermission(
							Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
						if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
							showPermissionRequest(storagePermissionMessages[languageIndex], this,
									Manifest.permission.READ_EXTERNAL_STORAGE, 1001);
						} else {
							requestPermissions(
											new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
											1001);
						}
						return;
					}
				}
			} else {
				showSettingsPrompt(callStatusPermissionMessages[0], this,
						Manifest.permission.BLUETOOTH_CONNECT);
				return;
			}

		}
			break;

		}
	}

	/**
	 * On Android 12 and later nothing is done without BLUETOOTH_CONNECT. Otherwise an A2DP proxy
	 * is requested when none is held, and the listener receives it.
	 */
	@Override
	protected void onRestart() {
		if (debugEnabled)
			Log.i(logTag,
					"onRestart: "
							+ Settings.System.getInt(getContentResolver(),
									Settings.System.ACCELEROMETER_ROTATION, 0));
		super.onRestart();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
				return;
			}
		}
		if (debugEnabled)
			Log.i(logTag, "onRestart(), mBluetoothA2DP: " + a2dpProfile
					+ ", mBluetoothAdapter: " + bluetoothAdapter);
		// onStop releases the proxy, so each restart asks for a new one; this is the only request
		// for it in this class.
		if (a2dpProfile == null && bluetoothAdapter != null) {
			// An existing listener is reused when onStop did not clear it.
			if (profileListener == null)
				profileListener = new A2dpServiceListener(this);
			else if (debugEnabled)
				Log.i(logTag, "mProfileListener is not null => "
						+ profileListener);
			bluetoothAdapter.getProfileProxy(this, profileListener,
					BluetoothProfile.A2DP);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (debugEnabled)
			Log.i(logTag, "onResume()");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Closes the A2DP proxy and drops its listener, so onRestart builds both again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (debugEnabled)
			Log.i(logTag, "onStop(), mBluetoothA2DP(Proxy): " + a2dpProfile
					+ ", mBluetoothAdapter: " + bluetoothAdapter);
		if (a2dpProfile != null && bluetoothAdapter != null) {
			if (debugEnabled)
				Log.i(logTag, "closeProfileProxy, profile: " + BluetoothProfile.A2DP);
			bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
			a2dpProfile = null;

			profileListener = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Dismisses and drops the dialog for the given id, then pops one entry off the dialog stack.
	 * Each id is the one the dialog's show method pushed on dialogStack.
	 */
	public void closeDialog(int id) {
		// Ids match the show methods: 1 connect, 2 splash, 3 connect fail, 5 mode, 6 radio mode, 7
		// file list, 10 scan, 11 copy options, 12 copying, 13 copy complete, 15 power, 16
		// vibration, 17 display, 19 exit, 29 streaming, 30 preset, 32 sleep power off, 36
		// shortcut, 37 standby, 38 app type.
		switch (id) {
		case 1:
			if (connectDialog != null && connectDialog.isShowing())
				connectDialog.dismiss();
			connectDialog = null;
			break;
		case 2:
			if (connectingSplashDialog != null && connectingSplashDialog.isShowing())
				connectingSplashDialog.dismiss();
			connectingSplashDialog = null;
			break;
		case 3:
			if (connectFailDialog != null && connectFailDialog.isShowing())
				connectFailDialog.dismiss();
			connectFailDialog = null;
			break;
		case 5:
			if (modeDialog != null && modeDialog.isShowing())
				modeDialog.dismiss();
			modeDialog = null;
			break;
		case 6:
			if (wifiDialog != null && wifiDialog.isShowing())
				wifiDialog.dismiss();
			wifiDialog = null;
			break;
		case 7:
			if (fileListDialog != null && fileListDialog.isShowing())
				fileListDialog.dismiss();
			fileListDialog = null;
			break;
		case 10:
			if (dabScanDialog != null && dabScanDialog.isShowing())
				dabScanDialog.dismiss();
			dabScanDialog = null;
			break;
		case 11:
			if (copyOptionsDialog != null && copyOptionsDialog.isShowing())
				copyOptionsDialog.dismiss();
			copyOptionsDialog = null;
			break;
		case 12:
			if (copyingDialog != null && copyingDialog.isShowing())
				copyingDialog.dismiss();
			copyingDialog = null;
			break;
		case 13:
			if (copyCompleteDialog != null && copyCompleteDialog.isShowing())
				copyCompleteDialog.dismiss();
			copyCompleteDialog = null;
			break;
		case 15:
			if (powerOffDialog != null && powerOffDialog.isShowing())
				powerOffDialog.dismiss();
			powerOffDialog = null;
			break;
		case 16:
			if (alertDialog != null && alertDialog.isShowing())
				alertDialog.dismiss();
			alertDialog = null;
			break;
		case 17:
			if (displayDialog != null && displayDialog.isShowing())
				displayDialog.dismiss();
			displayDialog = null;
			break;
		case 19:
			// Exit is dropped only when it was showing, and then ExitDialogReopenTimer starts with
			// 10 ms arguments.
			if (exitDialog != null && exitDialog.isShowing()) {
				exitDialog.dismiss();
				exitDialog = null;
				new ExitDialogReopenTimer(this, 10L, 10L).start();
			}
			break;
		case 29:
			if (internetStreamingDialog != null && internetStreamingDialog.isShowing())
				internetStreamingDialog.dismiss();
			internetStreamingDialog = null;
			break;
		case 30:
			if (presetDialog != null && presetDialog.isShowing())
				presetDialog.dismiss();
			presetDialog = null;
			break;
		case 32:
			if (sleepPowerOffAlert != null && sleepPowerOffAlert.isShowing())
				sleepPowerOffAlert.dismiss();
			sleepPowerOffAlert = null;
			break;
		case 36:
			if (appShortcutDialog != null && appShortcutDialog.isShowing())
				appShortcutDialog.dismiss();
			appShortcutDialog = null;
			break;
		case 37:
			if (standbyDialog != null && standbyDialog.isShowing())
				standbyDialog.dismiss();
			standbyDialog = null;
			break;
		case 38:
			if (selectAppTypeDialog != null && selectAppTypeDialog.isShowing())
				selectAppTypeDialog.dismiss();
			selectAppTypeDialog = null;
			break;
		default:
			break;
		}
		// pop the dialog stack
		if (dialogCount > 0) {
			// Unknown ids still pop one entry, and the top slot is popped whatever id it holds.
			// Example: slots 1 and 2 holding 1 and 3 with dialogCount 2; closeDialog(3) zeroes
			// slot 2 and leaves dialogCount at 1.
			dialogStack[dialogCount] = 0;
			dialogCount--;
		}
	}

	/**
	 * Maps the system 12/24-hour setting to 1 for 12-hour, 2 for 24-hour and 0 for any other
	 * value, including when the setting is absent.
	 */
	public int getTimeDisplayMode() {
		try {
			int mode = Settings.System.getInt(getContentResolver(),
					android.provider.Settings.System.TIME_12_24);
			if (mode == 12) {
				return 1;
			}
			if (mode == 24) {
				return 2;
			}
			if (debugEnabled)
				Log.w(logTag, "Get Time Display mode Success, But neither 12 nor 24");
			return 0;
		} catch (Settings.SettingNotFoundException e) {
			if (debugEnabled)
				Log.w(logTag, "Get Time Display mode Failed");
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Required by View.OnClickListener; clicks in the dialogs go to their own listener objects.
	 */
	@Override
	public void onClick(View v) {

	}

    /**
     * Loads the saved shortcut apps into appNames (labels) and appIds (package names).
     */
    final void loadMusicList() {
        this.appNames.clear();
        this.appIds.clear();

        PreferenceManager.getDefaultSharedPreferences(this).edit();
        JSONArray items = new JSONArray();
        JSONArray countries = new JSONArray();
        int itemCount = 0;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String savedItems = null;
        // Labels are stored as a JSON array string under "Shortcut_App_Label_List"; a missing key
        // leaves appNames empty.
        savedItems = preferences.getString("Shortcut_App_Label_List", null);
        if (savedItems != null) {
            try {
                items = new JSONArray(savedItems);
                while (itemCount < items.length()) {
                    // Each element is turned into text with "" +, so non-string JSON values are
                    // kept as their text. Example: ["A","B"] gives appNames [A, B].
                    this.appNames.add("" + items.get(itemCount));
                    itemCount++;
                }
            } catch (JSONException e) {
                if (debugEnabled) {
                    Log.w(logTag, "Get App List Fail");
                }
            }
        }
        itemCount = 0;
        savedItems = null;
        // Package names come from their own key and are read on their own, so the two lists end up
        // with different lengths if the stored arrays differ.
        savedItems = preferences.getString("Shortcut_App_PackageNamel_List", null);
        if (savedItems != null) {
            try {
                countries = new JSONArray(savedItems);
                if (debugEnabled) {
                    Log.i(logTag, "getPackageNameList size: " + countries.length());
                }
                while (itemCount < countries.length()) {
                    this.appIds.add("" + countries.get(itemCount));
                    itemCount++;
                }
            } catch (JSONException e2) {
                if (debugEnabled) {
                    Log.w(logTag, "Get App Package List Fail");
                }
            }
        }
    }

    /**
     * The address given at start is not a device this app controls; it is reported as a failed
     * connection.
     */
    final void showUnsupportedDeviceDialog() {
        // The fail dialog chooses its text from the A2DP state, not from why the device was
        // rejected.
        showConnectFailDialog();
    }
}
