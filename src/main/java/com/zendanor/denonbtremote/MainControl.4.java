package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;
import com.zendanor.denonbtremote.Localization.UiResources;

public class MainControl extends Activity implements UiResources, View.OnClickListener {
    static String connectedDeviceName = "";
    static boolean deviceConnected = false;
    static String currentDeviceAddress = "";
    static String deviceAddress = "";
    AlertDialog tunerDialog;
    AlertDialog infoDialog;
    AlertDialog groupDialog;
    AlertDialog confirmDialog;
    AlertDialog connectFailDialog;
    AlertDialog connectDialog;
    AlertDialog errorDialog;
    int connectionState;
    AlertDialog deleteAppDialog;
    AlertDialog messageDialog;
    String deviceBrand;
    String deviceModel;
    int deviceDpi;
    int[] dialogStack = new int[10];
    int dialogCount = 0;
    boolean dimPrevDeviceState;
    AlertDialog confirmDialog2;
    int lastDialogIndex = -1;
    BluetoothA2dp a2dpProfile;
    DeviceState mainView;
    int languageIndex;
    AlarmManager alarmManager;
    AlertDialog connectingSplashDialog;
    String logTag;
    boolean debugEnabled;
    String currentDeviceModel;
    String currentDeviceName;

    final void showConnectFailDialog() {
        if (this.connectFailDialog != null && this.connectFailDialog.isShowing()) return;
        
        if (this.connectDialog != null && this.connectDialog.isShowing()) this.connectDialog.dismiss();
        this.connectFailDialog = new AlertDialog.Builder(this).create();
        this.connectFailDialog.show();
        this.connectFailDialog.setContentView(R.layout.connect_fail_dialog);
        if (offset[1] > 0) {
            WindowManager.LayoutParams wmlp = this.connectFailDialog.getWindow().getAttributes();
            wmlp.y += offset[1];
            this.connectFailDialog.getWindow().setAttributes(wmlp);
        } else this.connectFailDialog.getWindow().setGravity(Gravity.BOTTOM);
        // push this dialog onto the dialog stack
        this.dialogCount = this.dialogCount + 1;
        this.dialogStack[this.dialogCount] = 3;
        List connectedList = this.a2dpProfile.getConnectedDevices();
        if (connectedList.size() > 0) {
            String tempAddress = ((BluetoothDevice)connectedList.get(0)).toString();
            this.connectionState = this.a2dpProfile.getConnectionState((BluetoothDevice)connectedList.get(0));
            if (this.connectionState == 2) {
                deviceConnected = true;
                currentDeviceAddress = "" + tempAddress;
                if (isRecognizedDevice((BluetoothDevice)connectedList.get(0))) {
                    connectedDeviceName = "" + connectedList.get(0);
                }
            } else currentDeviceAddress = "";
        } else {
            deviceConnected = false;
            currentDeviceAddress = "";
        }
        LinearLayout connectFailDialog_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.connect_fail_dialog);
        FrameLayout.LayoutParams connectFailDialog_pm = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout title_area_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.title_area);
        LinearLayout.LayoutParams title_area_pm = new LinearLayout.LayoutParams(-2, -2);
        TextView title_tf = (TextView)this.connectFailDialog.findViewById(R.id.title);
        title_tf.setText(UiResources.connectDeviceLabels[languageIndex]);
        LinearLayout.LayoutParams title_pm = new LinearLayout.LayoutParams(-2, -2);
        title_tf.setTextSize(0, (int)(60.0D * this.mainView.displayScale));
        title_tf.setTextColor(dialogTitleColor);
        title_tf.setTypeface(this.mainView.defaultTypeface);
        LinearLayout body_area_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.body_area);
        LinearLayout.LayoutParams body_area_pm = new LinearLayout.LayoutParams(-1, -2);
        TextView text1_tf = (TextView)this.connectFailDialog.findViewById(R.id.text1);
        LinearLayout.LayoutParams text1_pm = new LinearLayout.LayoutParams(-2, -2);
        TextView text2_tf = (TextView)this.connectFailDialog.findViewById(R.id.text2);
        LinearLayout.LayoutParams text2_pm = new LinearLayout.LayoutParams(-2, -2);
        // another device already holds the A2DP connection
        if ((deviceConnected) && (currentDeviceAddress.length() == 17) && (!currentDeviceAddress.equals(deviceAddress))) {
            text1_tf.setText(UiResources.deviceBusyLabels[languageIndex]);
            text2_tf.setText(UiResources.tryAgainLabels[languageIndex]);
        }
        else {
            text1_tf.setText(UiResources.connectionFailedLabels[languageIndex]);
            text2_tf.setText(UiResources.checkDeviceLabels[languageIndex]);
        }
        text1_tf.setTextSize(0, (int)(54.0D * this.mainView.displayScale));
        text1_tf.setTextColor(dialogTextColor);
        text1_tf.setTypeface(this.mainView.defaultTypeface);
        text2_tf.setTextSize(0, (int)(54.0D * this.mainView.displayScale));
        text2_tf.setTextColor(dialogTextColor);
        text2_tf.setTypeface(this.mainView.defaultTypeface);
        TextView text3_tf = (TextView)this.connectFailDialog.findViewById(R.id.text3);
        LinearLayout.LayoutParams text3_pm = new LinearLayout.LayoutParams(-2, -2);
        if ((deviceConnected) && (currentDeviceAddress.length() == 17) && (!currentDeviceAddress.equals(deviceAddress))) {
            text3_tf.setText(UiResources.busyHintLabels[languageIndex]);
        }
        else {
            text3_tf.setText(UiResources.connectFailHintLabels[languageIndex]);
        }
        text3_tf.setTextSize(0, (int)(54.0D * this.mainView.displayScale));
        text3_tf.setTextColor(dialogTextColor);
        text3_tf.setTypeface(this.mainView.defaultTypeface);
        LinearLayout bottom_area_ll = (LinearLayout)this.connectFailDialog.findViewById(R.id.bottom_area);
        LinearLayout.LayoutParams bottom_area_pm = new LinearLayout.LayoutParams(-1, -2);
        Button btn_retry = (Button)this.connectFailDialog.findViewById(R.id.btn_retry);
        btn_retry.setText(UiResources.retryLabels[languageIndex]);
        LinearLayout.LayoutParams btn_retry_pm = new LinearLayout.LayoutParams(-2, -2);
        btn_retry.setTextSize(0, (int)(60.0D * this.mainView.displayScale));
        btn_retry.setTextColor(dialogTitleColor);
        btn_retry.setTypeface(this.mainView.defaultTypeface);
        btn_retry.setOnClickListener(new ConnectFailRetryListener(this));
        Button btn_cancel = (Button)this.connectFailDialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(UiResources.cancelLabels[languageIndex]);
        LinearLayout.LayoutParams btn_cancel_pm = new LinearLayout.LayoutParams(-2, -2);
        btn_cancel.setTextSize(0, (int)(60.0D * this.mainView.displayScale));
        btn_cancel.setTextColor(dialogTitleColor);
        btn_cancel.setTypeface(this.mainView.defaultTypeface);
        btn_cancel.setOnClickListener(new ConnectFailCancelListener(this));
        this.connectFailDialog.setOnDismissListener(new ConnectFailDismissListener(this));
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

    final void showConnectToAvrDialog() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) return;
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) this.confirmDialog.dismiss();
        
        this.confirmDialog = new AlertDialog.Builder(this).create();
        this.confirmDialog.show();
        this.confirmDialog.setContentView(R.layout.connect_to_avr_dialog);
        if (offset[1] > 0) {
            WindowManager.LayoutParams wmlp = this.confirmDialog.getWindow().getAttributes();
            wmlp.y += offset[1];
            this.confirmDialog.getWindow().setAttributes(wmlp);
        } else this.confirmDialog.getWindow().setGravity(Gravity.BOTTOM);
        LinearLayout connectToAvr_ll = (LinearLayout)this.confirmDialog.findViewById(R.id.connect_to_avr_dialog);
        LinearLayout title_area_ll = (LinearLayout)this.confirmDialog.findViewById(R.id.title_area);
        TextView title = (TextView)this.confirmDialog.findViewById(R.id.title);
        title.setText(UiResources.connectToAvrLabels[languageIndex]);
        title.setTextColor(dialogTitleColor);
        title.setTypeface(this.mainView.defaultTypeface);
        LinearLayout body_area_ll = (LinearLayout)this.confirmDialog.findViewById(R.id.body_area);
        TextView description_tf = (TextView)this.confirmDialog.findViewById(R.id.description);
        description_tf.setText(UiResources.pairingInstructionLabels[languageIndex]);
        Button btn_setup = (Button)this.confirmDialog.findViewById(R.id.btn_bluetooth_setup);
        btn_setup.setText(UiResources.bluetoothSetupLabels[languageIndex]);
        LinearLayout bottom_area_ll = (LinearLayout)this.confirmDialog.findViewById(R.id.bottom_area);
        Button btn_cancel = (Button)this.confirmDialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(UiResources.cancelLabels[languageIndex]);
        btn_cancel.setTextColor(dialogTitleColor);
        btn_cancel.setTextSize(0, (int)(60.0D * this.mainView.displayScale));
        btn_setup.setOnClickListener(new BluetoothSetupClickListener(this));
        btn_cancel.setOnClickListener(new ConnectToAvrCancelListener(this));
        this.confirmDialog.setOnDismissListener(new ConnectToAvrDismissListener(this));
        FrameLayout.LayoutParams connectToAvr_pm = new FrameLayout.LayoutParams(-1, -2);
        connectToAvr_pm.width = (int)(this.mainView.displayScale * 1020.0D);
        connectToAvr_pm.height = (int)(this.mainView.displayScale * 1665.0D);
        connectToAvr_ll.setLayoutParams(connectToAvr_pm);
        connectToAvr_ll.setBackgroundResource(R.drawable.popup_background);
        LinearLayout.LayoutParams title_area_pm = new LinearLayout.LayoutParams(-1, -2);
        title_area_pm.width = (int)(this.mainView.displayScale * 1020.0D);
        title_area_pm.height = (int)(this.mainView.displayScale * 180.0D);
        title_area_ll.setLayoutParams(title_area_pm);
        LinearLayout.LayoutParams title_pm = new LinearLayout.LayoutParams(-2, -2);
        title_pm.setMargins((int) (this.mainView.displayScale * 60.0D), (int) (60.0D * this.mainView.displayScale), 0, 0);
        title.setTextSize(0, (int)(60.0D * this.mainView.displayScale));
        title.setLayoutParams(title_pm);
        LinearLayout.LayoutParams body_area_pm = new LinearLayout.LayoutParams(-1, -2);
        body_area_pm.width = -1;
        body_area_pm.height = (int)(this.mainView.displayScale * 1305.0D);
        body_area_ll.setLayoutParams(body_area_pm);
        LinearLayout.LayoutParams description_pm = new LinearLayout.LayoutParams(-1, -1);
        description_pm.width = -1;
        description_pm.height = (int)(this.mainView.displayScale * 1071.0D);
        description_pm.setMargins((int) (this.mainView.displayScale * 60.0D), (int) (60.0D * this.mainView.displayScale), (int) (this.mainView.displayScale * 60.0D), 0);
        description_tf.setLayoutParams(description_pm);
        description_tf.setGravity(Gravity.LEFT);
        description_tf.setTextSize(0, (int)(48.0D * this.mainView.displayScale));
        description_tf.setTextColor(descriptionTextColor);
        LinearLayout.LayoutParams setup_btn_pm = new LinearLayout.LayoutParams(-1, -1);
        setup_btn_pm.width = (int)(816.0D * this.mainView.displayScale);
        setup_btn_pm.height = (int)(144.0D * this.mainView.displayScale);
        setup_btn_pm.setMargins((int) (102.0D * this.mainView.displayScale), 0, (int) (102.0D * this.mainView.displayScale), 0);
        btn_setup.setLayoutParams(setup_btn_pm);
        btn_setup.setTextSize(0, (int)(48.0D * this.mainView.displayScale));
        btn_setup.setTextColor(setupButtonTextColor);
        LinearLayout.LayoutParams bottom_area_pm = new LinearLayout.LayoutParams(-1, -2);
        bottom_area_pm.width = -1;
        bottom_area_pm.height = (int)(this.mainView.displayScale * 180.0D);
        bottom_area_ll.setLayoutParams(bottom_area_pm);
        LinearLayout.LayoutParams btn_cancel_pm = new LinearLayout.LayoutParams(-1, -1);
        btn_cancel_pm.width = (int)(1020.0D * this.mainView.displayScale);
        btn_cancel_pm.height = (int)(180.0D * this.mainView.displayScale);
        btn_cancel.setLayoutParams(btn_cancel_pm);
    }

    final void showConnectingSplashDialog() {
        if (this.debugEnabled) Log.i(this.logTag, "Connecting_Splash_Dialog(), connecting_splash_dialog: " + this.connectingSplashDialog);
        if (this.connectingSplashDialog != null && this.connectingSplashDialog.isShowing()) return;
        this.connectingSplashDialog = new AlertDialog.Builder(this).create();
        this.connectingSplashDialog.show();
        this.connectingSplashDialog.setContentView(R.layout.connecting_splash_dialog);
        if (offset[1] > 0) {
            WindowManager.LayoutParams wmlp = this.connectingSplashDialog.getWindow().getAttributes();
            wmlp.y += offset[1];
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
        LinearLayout.LayoutParams text_pm = new LinearLayout.LayoutParams(-2, -2);
        text_tf.setTextColor(splashTextColor);
        text_tf.setTypeface(this.mainView.defaultTypeface);
        ProgressBar spinner = (ProgressBar)this.connectingSplashDialog.findViewById(R.id.spinner);
        ImageView bt_image = (ImageView)this.connectingSplashDialog.findViewById(R.id.bt_icon);
        this.connectingSplashDialog.setOnKeyListener(new SplashKeyListener(this));
        this.connectingSplashDialog.setOnDismissListener(new SplashDismissListener(this));
        // usable height, reduced by a dpi-scaled margin unless the device matches
        int mScreenHeight;
        if (DeviceState.useOverscanMargin) {
            mScreenHeight = this.mainView.deviceHeight - ((this.deviceDpi/160)*35);
        } else if (this.currentDeviceName.equals(this.deviceBrand) && this.currentDeviceModel.equals(this.deviceModel)) {
            mScreenHeight = this.mainView.screenHeight;
        } else {
            mScreenHeight = this.mainView.screenHeight - ((this.deviceDpi/160)*25);
        }
        if (this.debugEnabled) Log.i(this.logTag, "splash device_dpi: " + this.deviceDpi);
        if (DeviceState.useOverscanMargin) {
            connectingSplashDialog_ll.setLayoutParams(new FrameLayout.LayoutParams(this.mainView.screenWidth, this.mainView.deviceHeight - ((this.deviceDpi/160)*35)));
        } else if (this.currentDeviceName.equals(this.deviceBrand) && this.currentDeviceModel.equals(this.deviceModel)) {
            connectingSplashDialog_ll.setLayoutParams(new FrameLayout.LayoutParams(this.mainView.screenWidth, this.mainView.screenHeight));
        } else {
            connectingSplashDialog_ll.setLayoutParams(new FrameLayout.LayoutParams(this.mainView.screenWidth, this.mainView.screenHeight - ((this.deviceDpi/160)*25)));
        }
        LinearLayout.LayoutParams tagImage_pm = new LinearLayout.LayoutParams((int)(216.0D * this.mainView.displayScale), (int)(this.mainView.displayScale * 183.0D));
        tagImage_pm.gravity = Gravity.CENTER_HORIZONTAL;
        tagImage.setLayoutParams(tagImage_pm);
        LinearLayout.LayoutParams companyName_pm = new LinearLayout.LayoutParams((int)(450.0D * this.mainView.displayScale), (int)(102.0D * this.mainView.displayScale));
        companyName_pm.gravity = Gravity.CENTER_HORIZONTAL;
        companyName_pm.topMargin = (int)(mScreenHeight / 2 - 183.0D * this.mainView.displayScale - 102.0D * this.mainView.displayScale/2.0D);
        companyName.setLayoutParams(companyName_pm);
        LinearLayout.LayoutParams spinner_pm = new LinearLayout.LayoutParams((int)(144.0D * this.mainView.displayScale), (int)(this.mainView.displayScale * 144.0D));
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

    final void showCopyCompleteDialog() {
        if (this.confirmDialog2 != null && this.confirmDialog2.isShowing()) return;
        
        this.confirmDialog2 = new AlertDialog.Builder(this).create();
        this.confirmDialog2.show();
        this.confirmDialog2.setContentView(R.layout.copy_complete_dialog);
        // push this dialog onto the dialog stack
        this.dialogCount = this.dialogCount + 1;
        this.dialogStack[this.dialogCount] = 13;
        new CopyCompleteTimer(this, 3000L, 3000L).start();
        LinearLayout copyComplete_ll = (LinearLayout)this.confirmDialog2.findViewById(R.id.copy_complete_dialog);
        FrameLayout.LayoutParams copyComplete_pm = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout title_area_ll = (LinearLayout)this.confirmDialog2.findViewById(R.id.title_area);
        ImageView dialog_icon = (ImageView)this.confirmDialog2.findViewById(R.id.dialog_icon);
        TextView title_tf = (TextView)this.confirmDialog2.findViewById(R.id.title);
        title_tf.setText(UiResources.copyLabels[languageIndex]);
        title_tf.setTypeface(this.mainView.defaultTypeface);
        LinearLayout title_line_ll = (LinearLayout)this.confirmDialog2.findViewById(R.id.title_line);
        LinearLayout body_area_ll = (LinearLayout)this.confirmDialog2.findViewById(R.id.body_area);
        TextView body_tf = (TextView)this.confirmDialog2.findViewById(R.id.body);
        body_tf.setText(copySuccessMessages[languageIndex]);
        body_tf.setTypeface(this.mainView.defaultTypeface);
        TextView text_tf = (TextView)this.confirmDialog2.findViewById(R.id.text_close);
        text_tf.setText(UiResources.closeLabels[languageIndex]);
        text_tf.setTypeface(this.mainView.defaultTypeface);
        Button bt_close = (Button)this.confirmDialog2.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new CopyCompleteCloseListener(this));
        this.confirmDialog2.setOnDismissListener(new CopyCompleteDismissListener(this));
        copyComplete_pm.width = (int)(453.0D * this.mainView.displayScale);
        copyComplete_pm.height = (int)(332.0D * this.mainView.displayScale);
        copyComplete_ll.setLayoutParams(copyComplete_pm);
        copyComplete_ll.setBackgroundResource(R.drawable.popup_bg_04);
        LinearLayout.LayoutParams title_area_pm = new LinearLayout.LayoutParams(-2, (int) (92.0D * this.mainView.displayScale));
        title_area_pm.leftMargin = (int) (this.mainView.displayScale * 44.0D);
        title_area_ll.setLayoutParams(title_area_pm);
        LinearLayout.LayoutParams dialog_icon_pm = new LinearLayout.LayoutParams((int)(45.0D * this.mainView.displayScale), (int)(45.0D * this.mainView.displayScale));
        dialog_icon_pm.topMargin = (int)(35.0D * this.mainView.displayScale);
        dialog_icon.setLayoutParams(dialog_icon_pm);
        LinearLayout.LayoutParams title_pm = new LinearLayout.LayoutParams(-2, -2);
        title_pm.setMargins((int) (10.0D * this.mainView.displayScale), (int) (40.0D * this.mainView.displayScale), 0, 0);
        title_tf.setTextSize(0, (int)(34.0D * this.mainView.displayScale));
        title_tf.setLayoutParams(title_pm);
        title_tf.setText(copyLabels[languageIndex]);
        title_tf.setPadding(0, (int)(-7.0D * this.mainView.displayScale), 0, 0);
        LinearLayout.LayoutParams title_line_pm = new LinearLayout.LayoutParams(-1, 1);
        title_line_pm.setMargins((int) (25.0D * this.mainView.displayScale), 0, (int) (26.0D * this.mainView.displayScale), 0);
        title_line_ll.setLayoutParams(title_line_pm);
        LinearLayout.LayoutParams body_area_pm = new LinearLayout.LayoutParams(-1, (int) (134.0D * this.mainView.displayScale));
        body_area_pm.setMargins((int) (25.0D * this.mainView.displayScale), 0, (int) (26.0D * this.mainView.displayScale), 0);
        body_area_ll.setLayoutParams(body_area_pm);
        LinearLayout.LayoutParams body_pm = new LinearLayout.LayoutParams(-1, -1);
        body_pm.gravity = Gravity.CENTER;
        body_tf.setLayoutParams(body_pm);
        body_tf.setTextSize(0, (int)(28.0D * this.mainView.displayScale));
        RelativeLayout.LayoutParams text_pm = new RelativeLayout.LayoutParams(-2, -2);
        text_pm.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text_pm.addRule(RelativeLayout.CENTER_VERTICAL);
        text_tf.setLayoutParams(text_pm);
        text_tf.setTextSize(0, (int)(26.0D * this.mainView.displayScale));
        RelativeLayout.LayoutParams bt_pm = new RelativeLayout.LayoutParams((int)(402.0D * this.mainView.displayScale), (int)(67.0D * this.mainView.displayScale));
        bt_pm.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bt_pm.addRule(RelativeLayout.CENTER_VERTICAL);
        bt_close.setLayoutParams(bt_pm);
    }
}
