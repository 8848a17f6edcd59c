package com.zendanor.denonbtremote;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import permissionrequest.PermissionRequester;
import permissioncheck.PermissionChecker;
import app.resources.SettingsStore;
import app.resources.UiResources;

/**
 * Main activity. It starts Intro, registers the media, Bluetooth and call-state listeners, picks
 * the UI language and walks through the runtime permission requests. The DeviceState view is
 * installed only once Intro reports back on request 998.
 */
public class MainControl extends Activity
        implements UiResources, View.OnClickListener {

    static Configuration configuration;
    public static Context appContext;
    public static List deviceList;

    int playListType;

    AlarmManager alarmManager;
    static boolean isConnecting;
    static int selectedIndex;
    static String deviceAddress;
    static String macAddress;
    static String connectedDeviceName;

    static boolean languageReady;

    int processTerminatedState;

    int densityBucket;

    int deviceDpi;

    private TelephonyCallStateListener phoneStateCallback;

    TelephonyManager telephonyManager;

    int pollCount = 0;
    PendingIntent pendingIntent;

    private String currentState = "0";

    List supportedModels = new ArrayList();

    BluetoothAdapter bluetoothAdapter;
    SppConnectionManager connectionManager;
    boolean debugEnabled;
    String logTag;
    String statusText;
    DeviceState mainView;
    final Handler mainHandler;

    int pairedDeviceCount;

    SettingsStore callback;

    int languageIndex;
    int manualLanguage;

    List appNames;
    List appIds;

    BroadcastReceiver mediaReceiver;
    IntentFilter mediaFilter;

    BroadcastReceiver bluetoothReceiver;

    String deviceBrand;

    String deviceModel;

    boolean flagLanguageChanged;

    static {
        deviceList = new ArrayList();
        deviceAddress = "";
        selectedIndex = 0;
        isConnecting = false;
        macAddress = "";
        connectedDeviceName = "";
        languageReady = true;
    }

    /**
     * Results are dispatched by request code: 994 returns from permission settings, 996 from
     * enabling Bluetooth before a connect, 998 from Intro and 999 from the play list. Unknown
     * codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (debugEnabled) {
            Log.w(logTag, "onActivityResult: requestCode: " + requestCode);
        }
        switch (requestCode) {
            case 994:
                Log.w(logTag, "onActivityResult, INTENT_RESULT_PERMISSION_SETTINGS, resultCode: " + resultCode);
                // From API 23 the activity finishes unless both WRITE_EXTERNAL_STORAGE and
                // READ_PHONE_STATE report 0 (granted). Below API 23 nothing is checked.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || PermissionChecker.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {
                        finish();
                    }
                }
                return;
            case 996:
                if (debugEnabled) {
                    Log.w(logTag, "REQ_BT_ENABLE_TO_CONNECT, resultCode: " + resultCode);
                }
                // -1 is Activity.RESULT_OK; any other result leaves the connection untouched.
                if (resultCode == -1) {
                    if (connectionManager == null) {
                        connectionManager = new SppConnectionManager(this, mainHandler, mainView);
                    }
                    // isConnecting blocks a second connect attempt while one is in progress. It is
                    // set here and cleared on request 997.
                    if (!isConnecting) {
                        // Discovery is cancelled first because an ongoing Bluetooth scan slows
                        // down connection attempts.
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.cancelDiscovery();
                        }
                        BluetoothDevice selectedDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                        if(connectionManager.connectedThread != null) sendCommand(0,255,0);
                        connectionManager.connectToDevice(selectedDevice);
                        connectionManager.connectionType = 1;
                        isConnecting = true;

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
                if (resultCode == -1) {

                    Message msg =mainHandler.obtainMessage(2);
                    mainHandler.sendMessage(msg);

                }
                // Cleared whatever the result code, so a refused request cannot leave the flag
                // set.
                isConnecting = false;
                return;
            case 998:
                // Setup runs only when Intro returned extras whose Intro.extraKey value is exactly
                // "true". A null intent, null extras, a missing key or any other value falls
                // through to the exit timer below.
                if (!(intent == null || intent.getExtras() == null || intent.getExtras().getString(Intro.extraKey) == null || !intent.getExtras().getString(Intro.extraKey).equals("true"))) {
                    // Without a Bluetooth adapter the activity finishes instead of building the
                    // main screen.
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
                        // This mapping is repeated in onCreate, and both copies must stay
                        // identical. languageIndex indexes the UiResources label arrays, while
                        // manualLanguage is kept separately and differs for ja (2/1), pt (1/6) and
                        // tr (1/13). Unmatched languages fall back to 1/1.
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
                        zeroValues[1] = this.languageIndex;

                        this.deviceModel = Build.MODEL;
                        this.deviceBrand = Build.BRAND;

                        if (debugEnabled) {
                            Log.i(logTag, this.deviceModel + ", Manufacturer: " + Build.MANUFACTURER + ", BRAND: " + this.deviceBrand);
                        }

                        // Saved settings are copied into the DeviceState statics before
                        // setContentView below, so the view draws with them from its first frame.
                        DeviceState.connectionType = this.callback.getInt(this, "Bluetooth Connection Type");
                        DeviceState.fitToScreen = true;
                        DeviceState.vibrateEnabled = this.callback.getFlag(this, "vibration");

                        DeviceState.autoConnectEnabled = this.callback.getInt(this, "AutoConnect");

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
                        // The dpi factor is an int quotient taken before the float cast, so 420
                        // dpi gives 2, 240 gives 1 and anything under 160 gives 0. The size can
                        // therefore come out as 0 here.
                        int buttonWidth1 = (int) (this.mainView.displayScale * ((float) alarmBitmap.getWidth()) * ((float) (this.deviceDpi / 160)));
                        int buttonHeight1 = (int) (this.mainView.displayScale * ((float) alarmBitmap.getHeight()) * ((float) (this.deviceDpi / 160)));
                        // Bitmap.createScaledBitmap throws on a width or height of 0 or less, so
                        // both sides are clamped to at least 1 pixel.
                        if (buttonWidth1 < 1) {
                            buttonWidth1 = 1;
                        }
                        if (buttonHeight1 < 1) {
                            buttonHeight1 = 1;
                        }
                        alarmBitmap = Bitmap.createScaledBitmap(alarmBitmap, buttonWidth1, buttonHeight1, true);

                        this.appNames.clear();
                        this.appIds.clear();

                        PreferenceManager.getDefaultSharedPreferences(this).edit();
                        JSONArray items = new JSONArray();
                        JSONArray countries = new JSONArray();
                        int itemCount = 0;
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        String savedItems = null;
                        savedItems = preferences.getString("Shortcut_App_Label_List", null);
                        // A parse failure leaves the list empty, since the JSONArray constructor
                        // throws before anything is added. Labels and package names are read
                        // independently, so the two lists can end up with different lengths.
                        if (savedItems != null) {
                            try {
                                items = new JSONArray(savedItems);
                                while (itemCount < items.length()) {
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

                        RelativeLayout layout = new RelativeLayout(this);
                        setContentView(this.mainView);

                        DeviceState.currentCommand = UiResources.noDeviceConnectedLabels[this.languageIndex];
                        DeviceState.deviceState = getTimeDisplayMode();
                        // The previous countdown is cancelled before being replaced, so it cannot
                        // keep firing alongside the new one.
                        if (this.mainView.rewindHoldCountdown != null) {
                            this.mainView.rewindHoldCountdown.cancel();
                            this.mainView.rewindHoldCountdown = null;
                        }

                        this.mainView.rewindHoldCountdown = new FeatureStateTimer2(this, 1500, 300);
                        Intent intent_receiver = getIntent();
                        if (intent_receiver.getExtras() != null) {
                            // Bundle.getString returns null for a missing key. If the extras lack
                            // "APP_EXECUTION_CASE", currentState becomes null instead of keeping
                            // "0".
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
                        // Message 2 is posted only below API 31 or with BLUETOOTH_CONNECT granted,
                        // the same gate used for the Bluetooth receiver in onCreate.
                        if (Build.VERSION.SDK_INT < 31 || PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {

                            Message msg =mainHandler.obtainMessage(2);
                            mainHandler.sendMessage(msg);

                        }
                        DeviceState.isInternetStreamVisible = true;
                        Message mainMsg = this.mainHandler.obtainMessage(47);
                        Bundle b = new Bundle();
                        b.putString("Visibility", "Visible");
                        mainMsg.setData(b);
                        this.mainHandler.sendMessage(mainMsg);
                        // Written only at the end of a completed setup, so -1 marks a full pass.
                        // The value read above is whatever the previous run left behind.
                        this.callback.putInt(this, "process_terminated_state", -1);
                        return;
                    }
                    return;
                }
                Log.e(logTag, "*****     data is: " + intent);
                new ExitCountdownTimer(this, 500, 50).start();
                return;
            case 999:
                // Only a non-null intent is handled. The selected song is read from its extras
                // under PlayListControl.extraKey.
                if (intent != null) {
                    DeviceState.mobileAudioInfoId = 2;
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
        appContext = this;

        if (debugEnabled) {
            Log.w(logTag, "MainControl.onCreate()");
        }

        // 67108864 is PendingIntent.FLAG_IMMUTABLE. From API 31 a PendingIntent must declare its
        // mutability or creation throws.
        this.pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, RefreshPriority.class), 67108864);
        long firstTime = System.currentTimeMillis();
        this.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Type 0 is RTC_WAKEUP. Repeating alarms are inexact from API 19, so the 500 ms interval
        // is a request the system may stretch.
        this.alarmManager.setRepeating(0, firstTime, 500, this.pendingIntent);
        this.pollCount = 0;

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        this.deviceDpi = outMetrics.densityDpi;
        if (debugEnabled) {
            Log.w(logTag, "Device Dpi: " + this.deviceDpi);
        }

        if (debugEnabled) {
            Log.w(logTag, "Width: " + outMetrics.widthPixels + ", Height: " + outMetrics.heightPixels);
        }
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The view is created once per instance here; the request-998 setup reads and fills it, so
        // it must exist before Intro returns.
        if (this.mainView == null) {
            this.mainView = new DeviceState(appContext, this.mainHandler);
        }
        if (debugEnabled) {
            Log.w(logTag, "MainControl dialog.y: " + getWindow().getAttributes().y);
        }

        // zeroValues is shared through UiResources: slot 0 holds the view's display scale, and
        // slot 1 holds the language index set further down.
        UiResources.zeroValues[0] = this.mainView.displayScale;
        // The bucket upper bounds are 120, 160, 240, 320 and 480 dpi for buckets 0 to 4, and
        // everything above 480 is 5. For example, 420 dpi gives 4 and 560 gives 5.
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

        // Intro is launched before the receivers and permissions are set up, and the rest of
        // onCreate carries on while it is showing. The main view is installed only from the
        // request-998 result.
        startActivityForResult(new Intent(this, Intro.class), 998);

        // Any receiver from an earlier pass is dropped before a new one is registered.
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that is caught and ignored.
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

        this.mediaFilter = new IntentFilter("android.intent.action.MEDIA_UNMOUNTED");
        this.mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
        this.mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
        // An IntentFilter with a data scheme matches intents carrying that kind of data. Media
        // mount and scanner broadcasts carry a file: URI, so without this scheme they would not be
        // delivered.
        this.mediaFilter.addDataScheme("file");

        this.supportedModels.add("Denon AVR-S500");
        this.supportedModels.add("Denon AVR-X510");

        if (debugEnabled) {
            Log.i(logTag, "make mReceiver1");
        }
        this.mediaReceiver = new MediaMountReceiver(this);
        if (debugEnabled) {
            Log.i(logTag, "Try registerReciver(mReceiver1, intentFilter1)");
        }

        // The export-flag argument exists only from API 33; older releases use the two-argument
        // form. System broadcasts still reach a not-exported receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.mediaReceiver, this.mediaFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.mediaReceiver, this.mediaFilter);
        }

        if (debugEnabled) {
            Log.i(logTag, "Register mReceiver1 Sucessed");
        }

        // From API 31 call state comes through registerTelephonyCallback, which needs
        // READ_PHONE_STATE; without it no call-state listener is registered in this pass. Older
        // releases use PhoneStateListener, registered with no permission check here.
        if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionChecker.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0) {
                telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                telephonyManager.registerTelephonyCallback(this.getMainExecutor(), phoneStateCallback);
            }
        } else {
            PhoneCallStateListener phoneCallStateListener = new PhoneCallStateListener(this);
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
        IntentFilter btFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
        btFilter.addAction("android.intent.action.TIME_SET");
        btFilter.addAction("android.bluetooth.device.action.FOUND");
        btFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        btFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        btFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        btFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        btFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECT_REQUESTED");
        btFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");

        this.bluetoothReceiver = new BluetoothEventReceiver(this);
        if (debugEnabled) {
            Log.i(logTag, "Try registerReciver(mReceiver, filter)");
        }

        // From API 31 the Bluetooth receiver is registered only with BLUETOOTH_CONNECT granted.
        // Otherwise none of these actions are received in this pass.
        if (Build.VERSION.SDK_INT < 31 || PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this.bluetoothReceiver, btFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.bluetoothReceiver, btFilter);
            }
        }

        if (debugEnabled) {
            Log.i(logTag, "Register mReceiver Sucessed");
        }
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Extras without "Mac" set macAddress to null, replacing its empty default.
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
        // Same table as in the request-998 branch of onActivityResult. It runs before the
        // permission checks below because their rationale messages are picked by languageIndex.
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
        UiResources.zeroValues[1] = this.languageIndex;

        this.deviceModel = Build.MODEL;
        this.deviceBrand = Build.BRAND;

        if (debugEnabled) {
            Log.i(logTag, this.deviceModel + ", Manufacturer: " + Build.MANUFACTURER + ", BRAND: " + this.deviceBrand);
        }

        // Each branch returns right after one request. At most one permission is asked for per
        // pass, and later checks run only once the earlier ones are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The storage permission depends on the release: below Q it is WRITE_EXTERNAL_STORAGE,
            // from TIRAMISU it is READ_MEDIA_AUDIO, and in between it is READ_EXTERNAL_STORAGE.
            // All three use request code 1001.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        showPermissionRationale(UiResources.storagePermissionMessages[this.languageIndex], this, "android.permission.WRITE_EXTERNAL_STORAGE", 1001);
                        return;
                    } else {
                        PermissionRequester.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
                        return;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == -1) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                        showPermissionRationale(UiResources.storagePermissionMessages[this.languageIndex], this, Manifest.permission.READ_MEDIA_AUDIO, 1001);
                        return;
                    } else {
                        PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 1001);
                        return;
                    }
                }
            } else if (PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == -1) {
                if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    showPermissionRationale(UiResources.storagePermissionMessages[this.languageIndex], this, "android.permission.READ_EXTERNAL_STORAGE", 1001);
                    return;
                } else {
                    PermissionRequester.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1001);
                    return;
                }
            }
            // READ_PHONE_STATE is asked with code 1002 on every release from API 23, but only
            // after the storage permission is granted.
            if (PermissionChecker.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == -1) {
                if (shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                    showPermissionRationale(UiResources.mediaControlPermissionMessages[0], this, "android.permission.READ_PHONE_STATE", 1002);
                    return;
                } else {
                    PermissionRequester.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1002);
                    return;
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == -1) {
                    if (shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_CONNECT")) {
                        showPermissionRationale(UiResources.callStatusPermissionMessages[0], this, "android.permission.BLUETOOTH_CONNECT", 1003);
                        return;
                    } else {
                        PermissionRequester.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 1003);
                        return;
                    }
                } else if (PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") == -1) {
                    if (shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_SCAN")) {
                        showPermissionRationale(UiResources.callStatusPermissionMessages[0], this, "android.permission.BLUETOOTH_SCAN", 1003);
                        return;
                    } else {
                        PermissionRequester.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_SCAN"}, 1003);
                        return;
                    }
                }
            }
        }
    }
}
