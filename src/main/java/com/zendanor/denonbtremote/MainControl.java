package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;

/**
 * Main screen of the remote. It keeps the Bluetooth link state, the paired-device lists and the
 * popup dialogs, and passes commands to the connection manager, which may be null until a
 * connection exists.
 */
public class MainControl extends Activity implements UiData.UiResources, View.OnClickListener {

    static Configuration configuration;
    public static Context appContext;
    public static List pairedAddresses = new ArrayList();
    public static List deviceList = new ArrayList();
    public static String selectedName = "";
    public static PlayListControl playListControl = new PlayListControl();
    static String lastTitle = null;
    static String selectedAddress = "";
    static String deviceAddress = "";
    static boolean statusFlag = false;
    static int selectedIndex = 0;
    static boolean isConnecting = false;
    static byte[] commandBytes = new byte[4];
    static String macAddress = "";
    static String connectedDeviceName = "";
    static String currentDeviceAddress = "";
    static boolean deviceConnected = false;
    static boolean m_bBluetoothEnable = true;

    AlertDialog popupDialog1;
    Timer pollTimer;
    int connectionState;
    Timer repeatTimer;
    private BluetoothProfile.ServiceListener profileServiceListener;
    Timer delayTimer;
    ListView deviceListView;
    CountDownTimer timer;
    TextView statusTextView;
    MainMenuAdapter menuAdapter;
    Button actionButton;
    boolean[] checkedItems;
    ArrayAdapter arrayAdapter;
    MainMenuAdapter settingsAdapter;
    LineAdapter lineAdapter;
    int savedPosition;
    AppListAdapter2 sourceAdapter;
    int savedOffset;
    AppListAdapter2 modeAdapter;
    int savedCount;
    AppListAdapter2 optionAdapter;
    AppListAdapter2 choiceAdapter;
    EntryAdapter entryAdapter;
    EntryAdapter entryAdapter2;
    int dialogState;
    EntryAdapter entryAdapter3;
    AlertDialog settingListDialog;
    AppListAdapter2 selectAdapter;
    AlertDialog settingsDialog;
    AppListAdapter2 appTypeAdapter;
    AlertDialog popupDialog2;
    AppListAdapter2 pickAdapter;
    AlertDialog popupDialog3;
    OptionAdapter optionListAdapter;
    AlertDialog popupDialog4;
    ListItemAdapter itemAdapter;
    AlertDialog popupDialog5;
    ListItemAdapter storageAdapter;
    AlertDialog popupDialog6;
    RowAdapter rowAdapter;
    AlertDialog popupDialog7;
    CellAdapter cellAdapter;
    AlertDialog popupDialog8;
    AlertDialog popupDialog9;
    boolean[] checkedItems2;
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
    int listIndex;
    AlertDialog popupDialog20;
    AlertDialog popupDialog21;
    AlertDialog popupDialog22;
    AlertDialog popupDialog23;
    AlertDialog popupDialog24;
    boolean activeFlag;
    AlertDialog popupDialog25;
    AlarmManager alarmManager;
    AlertDialog popupDialog26;
    PendingIntent pendingIntent;
    AlertDialog popupDialog27;
    AudioManager audioManager;
    AlertDialog popupDialog28;
    TelephonyManager telephonyManager;
    AlertDialog popupDialog29;
    AlertDialog popupDialog30;
    AlertDialog popupDialog31;
    AlertDialog popupDialog32;
    AlertDialog popupDialog33;
    NotificationManager notificationManager;
    AlertDialog confirmDialog3;
    int pollCount = 0;
    /**
     * Dialog ids are pushed with a pre-increment, so slot 0 is never written and at most nine ids
     * fit before an index error.
     */
    int[] dialogStack = new int[10];
    int dialogCount = 0;
    int scanState = 0;
    boolean discoveryEnabled = true;
    int lastDialogIndex = -1;
    private String currentState = "0";
    List supportedModels = new ArrayList();
    int mediaSource = 0;
    BluetoothAdapter bluetoothAdapter = null;
    byte[] responseBuffer = new byte[6];
    SppConnectionManager connectionManager = null;
    BluetoothA2dp a2dpProfile = null;
    RemoteControlView mainView = null;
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
    List mediaModes = new ArrayList();
    UiData.SettingsStore callback = new UiData.SettingsStore();
    List items = new ArrayList();
    int languageIndex = 1;
    int manualLanguage = 1;
    List folderItems = new ArrayList();
    List menuItems = new ArrayList();
    List presetList = new ArrayList();
    List appNames = new ArrayList();
    List appIds = new ArrayList();
    List settingItems = new ArrayList();
    String logTag = "MCS_LOGIC_Control";
    String brandName = "bt";
    String releaseVersion = "Release 130104_00";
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
    /**
     * Playback speed multipliers, in ascending order from 0.75x to 4x.
     */
    double[] speedSteps = new double[]{0.75, 1.0, 1.5, 2.0, 3.0, 4.0};
    int timeoutSeconds = 60;
    String deviceBrand = "";
    String deviceModel = "";
    String googleBrand = "google";
    String nexusModel = "Nexus 7";
    String samsungBrand = "samsung";
    String samsungModel = "SHV-E370K";
    String monsterName = "MONSTER";
    String m7Model = "M7";
    boolean sessionActive = false;
    private PlatformCompat platformCompat;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    final Handler mainHandler;

    public MainControl() {
        super();
        // The compatibility helper is only needed on Android 12 and later
        platformCompat = Build.VERSION.SDK_INT >= 31 ? new PlatformCompatApi31(this) : null;
        // Both helpers are built with this activity before onCreate runs, so mainHandler can be
        // final and is never null afterwards.
        audioFocusListener = new AudioFocusListener(this);
        mainHandler = new MainHandler(this);
    }

    /**
     * Shows the storage picker, or sends the command straight away when no choice is needed. It
     * does nothing while the dialog is already showing, so repeated taps do not stack dialogs.
     */
    final void showStorageDialog() {
        if (settingsDialog == null || !settingsDialog.isShowing()) {
            byte[] buf;
            // Command payload, which is always sent with length 3. Any byte the branch below does
            // not set stays 0.
            buf = new byte[3];
            String[] mediaList = getResources().getStringArray(com.zendanor.denonbtremote.R.array.Media_Mode_List);
            // While recording, no dialog appears. The stop command is sent with buf[0] = 0, and
            // buf[1] comes from the submode or the expected argument, depending on sourceMode. Any
            // other source mode leaves buf[1] at 0.
            if (RemoteControlView.isRecording) {
                buf[0] = 0x00;
                if (RemoteControlView.sourceMode == 91) {
                    buf[0x01] = (byte) RemoteControlView.subMode;
                } else if (RemoteControlView.sourceMode == 1) {
                    buf[0x01] = (byte) RemoteControlView.expectedArg1;
                }
                relayPacket(0, 16, 3, buf);
                return;
            }
            // Count the storage devices that are ready
            int usbNum = 0;
            // A state of 2 or more counts as ready. States 1, 2 and 3 are the three storage slots
            // checked here.
            if (RemoteControlView.states[1] >= 2) {
                usbNum++;
            }
            if (RemoteControlView.states[2] >= 2) {
                usbNum++;
            }
            if (RemoteControlView.states[3] >= 2) {
                usbNum++;
            }
            buf[0x00] = 0x01;
            buf[0x01] = mainView.getKeyCode();
            // Nothing is ready. A toast request goes to mainHandler as message 1 under the "toast"
            // key, because the handler does the UI work.
            if (usbNum == 0) {
                Message mes = mainHandler.obtainMessage(1);
                Bundle bundle = new Bundle();
                bundle.putString("toast", UiData.UiResources.usbStoragePromptMessages[(int) UiData.UiResources.zeroValues[1]]);
                mes.setData(bundle);
                mainHandler.sendMessage(mes);
                return;
            }
            else if (usbNum == 1) {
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
                // mediaModes is reused across calls, so it is cleared before the supported entries
                // are added again.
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
                settingsDialog = new AlertDialog.Builder(this).create();
                settingsDialog.show();
                settingsDialog.setContentView(com.zendanor.denonbtremote.R.layout.rec_dialog);
                View frmLayout = (LinearLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.rec_dialog);
                View frmTitlearea = (LinearLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.title_area);
                View imgDialogIcon = (ImageView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.dialog_icon);
                TextView txtTitle = (TextView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.title);
                txtTitle.setText(UiData.UiResources.usbDialogTitles[languageIndex]);
                txtTitle.setTypeface(mainView.defaultTypeface);
                View frmDashline = (LinearLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.title_line);
                ListView mediaListView = (ListView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.storage_list);
                // One ready flag per listed entry, matched by the exact label text "USB1", "USB2"
                // or "SD". A label that matches none of these leaves its flag false.
                checkedItems2 = new boolean[mediaModes.size()];
                for (listIndex = 0; listIndex < mediaModes.size(); listIndex++) {

                    if (((String) mediaModes.get(listIndex)).equals("USB1")) {
                        if (RemoteControlView.states[2] >= 2) {
                            checkedItems2[listIndex] = true;
                        } else {
                            checkedItems2[listIndex] = false;
                        }
                    } else if (((String) mediaModes.get(listIndex)).equals("USB2")) {
                        if (RemoteControlView.states[3] >= 2) {
                            checkedItems2[listIndex] = true;
                        } else {
                            checkedItems2[listIndex] = false;
                        }
                    } else if (((String) mediaModes.get(listIndex)).equals("SD")) {
                        if (RemoteControlView.states[1] >= 2) {
                            checkedItems2[listIndex] = true;
                        } else {
                            checkedItems2[listIndex] = false;
                        }
                    }
                }
                // With only one USB port the entry is shown as plain "USB"
                if(!(RemoteControlView.supportedFunctions[1] && RemoteControlView.supportedFunctions[2]))
                {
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
                // The first row starts selected, and selectedIndex is reset to match it.
                selectedIndex = 0;
                mediaListView.setItemChecked(0, true);
                mediaListView.setOnItemClickListener(new ItemSelectionListener(this));
                View btnLayout = (RelativeLayout) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.bottom_area);
                TextView txtOk = (TextView) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.text_ok);
                txtOk.setText(UiData.UiResources.okLabels[languageIndex]);
                txtOk.setTypeface(mainView.defaultTypeface);
                Button btnOk = (Button) settingsDialog.findViewById(com.zendanor.denonbtremote.R.id.bt_ok);
                // The listener gets this same buf instance, so buf[0] = 1 and buf[1] = key code
                // are already in place when it fills buf[2] and sends.
                btnOk.setOnClickListener(new InputSourceClickListener(this, buf));

                // Sizes are design pixels multiplied by displayScale and truncated by the int
                // cast. For example, with a scale of 1.5 the 453 x 403 frame becomes 679 x 604 px.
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
                // The negative top padding pulls the title text up by 7 scaled pixels.
                txtTitle.setPadding(0, (int) (-7 * mainView.displayScale), 0, 0);

                // The divider is always 1 px high, whatever the scale.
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
     * Shows the chooser between downloaded and system apps. It does nothing while it is already
     * showing.
     */
    final void showSelectAppTypeDialog() {

        if ((confirmDialog3 == null) || (false == confirmDialog3.isShowing())) {

            confirmDialog3 = new AlertDialog.Builder(this).create();

            confirmDialog3.show();
            confirmDialog3.setContentView(com.zendanor.denonbtremote.R.layout.select_app_type_dialog);

            // A positive offset in zeroPair[1] moves the dialog down by that many pixels.
            // Otherwise the dialog is pinned to the bottom of the screen.
            if (UiData.UiResources.zeroPair[1] > 0) {
                WindowManager.LayoutParams params = confirmDialog3.getWindow().getAttributes();
                params.y += UiData.UiResources.zeroPair[1];
                confirmDialog3.getWindow().setAttributes(params);
            } else {

                confirmDialog3.getWindow().setGravity(Gravity.BOTTOM);

            }
            // Records dialog id 38 as the top of the dialog stack. Each call pushes one entry, so
            // something else must pop it or the ten-slot array fills up.
            dialogStack[++dialogCount] = 38;

            View frmLayout = (LinearLayout) confirmDialog3.findViewById(com.zendanor.denonbtremote.R.id.select_app_type_dialog);
            View frmTitlearea = (LinearLayout) confirmDialog3.findViewById(com.zendanor.denonbtremote.R.id.title_area);

            TextView txtTitle = (TextView) confirmDialog3.findViewById(com.zendanor.denonbtremote.R.id.title);
            txtTitle.setText(UiData.UiResources.onlineMusicLabels[languageIndex]);
            txtTitle.setTypeface(mainView.defaultTypeface);

            List modelList = new ArrayList();
            modelList.clear();
            modelList.add(UiData.UiResources.downloadedLabels[languageIndex]);
            modelList.add(UiData.UiResources.systemAppLabels[languageIndex]);
            final ListView modeListView = (ListView) confirmDialog3.findViewById(com.zendanor.denonbtremote.R.id.app_type_list);
            if (debugEnabled) {
                Log.i(logTag, "Select_App_Type_Dialog(), list size: " + modelList.size());
            }
            appTypeAdapter = new AppListAdapter2(this, this, com.zendanor.denonbtremote.R.layout.dialog_simple_listview, modelList);
            // -1 means no row is chosen yet. The list starts with nothing checked.
            selectedIndex = -1;
            modeListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            modeListView.setAdapter(appTypeAdapter);
            modeListView.setOnItemClickListener(new AppTypeItemClickListener(this));
            View btnLayout = (RelativeLayout) confirmDialog3.findViewById(com.zendanor.denonbtremote.R.id.bottom_area);
            Button btnCancel = (Button) confirmDialog3.findViewById(com.zendanor.denonbtremote.R.id.bt_cancel);
            btnCancel.setText(UiData.UiResources.cancelLabels[languageIndex]);
            btnCancel.setTextColor(UiData.UiResources.paleBlueColor);
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (60 * mainView.displayScale));
            btnCancel.setOnClickListener(new AppTypeCancelClickListener(this));

            confirmDialog3.setOnDismissListener(new AppTypeDismissListener(this));

            frmLayout.setLayoutParams(
                    new FrameLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (1665 * mainView.displayScale)));

            frmTitlearea.setLayoutParams(
                    (new LinearLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale))));

            LinearLayout.LayoutParams txtLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (180 * mainView.displayScale))));
            txtLp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
            txtTitle.setLayoutParams(txtLp);
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (60 * mainView.displayScale));
            txtTitle.setTextColor(UiData.UiResources.paleBlueColor);
            modeListView.setLayoutParams((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1305 * mainView.displayScale))));

            btnLayout.setLayoutParams((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * mainView.displayScale))));

            RelativeLayout.LayoutParams btnCancelLp = (new RelativeLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale)));
            btnCancelLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            btnCancelLp.addRule(RelativeLayout.CENTER_VERTICAL);
            btnCancel.setLayoutParams(btnCancelLp);
        }
    }

    /**
     * Each of the relay methods drops the event without queuing it when commandSet is false or no
     * connection manager exists.
     */
    final void relayEvent(int deviceIndex, int pageIndex) {
        if (!(RemoteControlView.commandSet) || connectionManager == null) {
            return;
        }
        connectionManager.relayEvent(deviceIndex, pageIndex);
    }

    final void relayEventWithExtra(int deviceIndex, int pageIndex, int extraArg) {
        if (!(RemoteControlView.commandSet) || connectionManager == null) {
            return;
        }
        connectionManager.relayEventWithExtra(deviceIndex, pageIndex, extraArg);
    }

    final void relayPacket(int sourceMode, int command, int dataLength, byte[] args) {
        if (!(RemoteControlView.commandSet) || connectionManager == null) {
            return;
        }
        connectionManager.relayPacket(sourceMode, command, dataLength, args);

    }

    /**
     * Builds the settings menu from the current paired devices each time it opens. It does nothing
     * while the menu is already showing.
     */
    final void showSettingDialog() {
        if (settingListDialog != null && settingListDialog.isShowing()) {
            return;
        }

        settingListDialog = new AlertDialog.Builder(this).create();

        settingListDialog.show();
        settingListDialog.setContentView(com.zendanor.denonbtremote.R.layout.setting_dialog);

        if (UiData.UiResources.zeroPair[1] > 0) {
            WindowManager.LayoutParams params = settingListDialog.getWindow().getAttributes();
            params.y += UiData.UiResources.zeroPair[1];
            settingListDialog.getWindow().setAttributes(params);
        } else {

            settingListDialog.getWindow().setGravity(Gravity.BOTTOM);

        }

        View frmLayout = (LinearLayout) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.setting_dialog);
        View frmTitlearea = (LinearLayout) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.title_area);

        TextView txtTitle = (TextView) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.title);
        txtTitle.setText(UiData.UiResources.settingsLabels[languageIndex]);

        View frmDashline = (LinearLayout) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.title_line);
        ListView settingListView = (ListView) settingListDialog.findViewById(com.zendanor.denonbtremote.R.id.setting_list);
        // Collect the paired devices this app can control
        pairedDeviceCount = 0;
        // bluetoothAdapter must be non-null here. Only bonded devices that pass isSupportedDevice
        // are listed.
        Set<BluetoothDevice> paired_devices = bluetoothAdapter.getBondedDevices();
        // The shared lists are cleared only when at least one device is bonded. With none, they
        // keep their earlier contents while pairedDeviceCount is 0.
        if (paired_devices.size() > 0) {
            pairedAddresses.clear();
            deviceList.clear();
            for (BluetoothDevice device : paired_devices) {
                if (isSupportedDevice(device)) {
                    // pairedAddresses and deviceList are filled together, so index i of one
                    // belongs to index i of the other.
                    pairedAddresses.add(device.getAddress());
                    deviceList.add(device.getName());
                    pairedDeviceCount++;
                }
            }
        }
        settingItems.clear();
        // The menu has a variable number of rows. "Connect" is added only when a supported device
        // is paired, and "Owner's manual" only when commandSet is true. Row positions therefore
        // shift, and the click handler has to map them by content.
        if (pairedDeviceCount > 0) {
            // The menu labels use zeroValues[1] as their index, not the languageIndex used for the
            // title.
            settingItems.add(UiData.UiResources.connectLabels[(int) UiData.UiResources.zeroValues[1]]);
        }
        settingItems.add(UiData.UiResources.pairedDeviceLabels[(int) UiData.UiResources.zeroValues[1]]);
        settingItems.add(UiData.UiResources.helpLabels[(int) UiData.UiResources.zeroValues[1]]);
        if (RemoteControlView.commandSet) {
            settingItems.add(UiData.UiResources.ownersManualLabels[(int) UiData.UiResources.zeroValues[1]]);
        }
        settingItems.add(UiData.UiResources.aboutLabels[(int) UiData.UiResources.zeroValues[1]]);


        settingsAdapter = new MainMenuAdapter(this, this, com.zendanor.denonbtremote.R.layout.setting_item, settingItems);

        settingListView.setAdapter(settingsAdapter);

        settingListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        settingListView.setOnItemClickListener(new MainMenuItemClickListener(this));

        settingListDialog.setOnDismissListener(new EmptyDismissListener(this));
        frmLayout.setLayoutParams(
                new FrameLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (1665 * mainView.displayScale)));
        // The frame is 1020 x 1665 design pixels. It is split into a 180 title area and a 1485
        // list area, and 180 + 1485 = 1665.
        frmLayout.setBackgroundResource(R.drawable.popup_background);

        frmTitlearea.setLayoutParams(
                (new LinearLayout.LayoutParams((int) (1020 * mainView.displayScale), (int) (180 * mainView.displayScale))));

        LinearLayout.LayoutParams txtLp = ((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        txtLp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        txtTitle.setLayoutParams(txtLp);
        txtTitle.setTextColor(UiData.UiResources.paleBlueColor);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        txtTitle.setTypeface(mainView.defaultTypeface);
        frmDashline.setLayoutParams(((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))));
        settingListView.setLayoutParams(((new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1485 * mainView.displayScale)))));
    }

}
