package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

import app.resources.UiResources;

/**
 * Activity that hosts the remote's popup dialogs. Each dialog is laid out on a 1020 x 1665 design
 * grid multiplied by mainView.displayScale, so mainView must be set before any show method runs.
 */
public class MainControl extends Activity implements UiResources, View.OnClickListener{

    /**
     * Holds the codes of open dialogs. Entries are pushed with a pre-increment, so slot 0 is never
     * written and only slots 1 to 9 hold entries. A tenth push without pops throws
     * ArrayIndexOutOfBoundsException. The show methods here only push.
     */
    int[] dialogStack = new int[10];
    int dialogCount = 0;

    DeviceState mainView;

    /**
     * Each dialog field holds the most recent instance. The show methods test it for isShowing
     * before building a new one.
     */
    AlertDialog exitDialog2;
    AlertDialog aboutDialog;
    AlertDialog connectDialog;
    AlertDialog standbyDialog;
    AlertDialog fileListDialog;
    AlertDialog connectingSplashDialog;
    /**
     * Static selection state is shared by every instance of this activity and survives the
     * activity being recreated.
     */
    static String lastTitle = null;
    int scanState = 0;
    boolean firstStart = true;
    static String selectedAddress = "";
    static int selectedIndex = 0;
    int languageIndex;

    /**
     * Shows the Yes/No Bluetooth standby choice with the current state pre-checked. It does
     * nothing while a standby dialog is already showing, so a repeated call pushes no second stack
     * entry.
     */
    final void showStandbyDialog() {
        if (!(standbyDialog == null) && standbyDialog.isShowing()) {
            return;
        }
        standbyDialog = new AlertDialog.Builder(this).create();
        // show() runs before setContentView because AlertDialog installs its own content on first
        // show and would replace the custom layout. Every findViewById below depends on that
        // layout being in place.
        standbyDialog.show();
        // カスタムレイアウトをビューとして設定
        standbyDialog.setContentView(R.layout.bluetooth_standby_dialog);
        // 位置設定
        if (UiResources.zeroPair[1] > 0) {
            WindowManager.LayoutParams lp = standbyDialog.getWindow()
                    .getAttributes();
            lp.y = lp.y + UiResources.zeroPair[1];
            standbyDialog.getWindow().setAttributes(lp);
        } else {
            standbyDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Record this dialog on the open-dialog stack
        dialogStack[++dialogCount] = 37;

        // AlertDialog全体のViewを取得
        LinearLayout dialog1 = (LinearLayout) standbyDialog
                .findViewById(R.id.bluetooth_standby_dialog);
        // タイトル用のレイアウトのViewを取得
        LinearLayout title_area = (LinearLayout) standbyDialog
                .findViewById(R.id.title_area);
        // タイトルのTextViewを取得
        TextView title = (TextView) standbyDialog.findViewById(R.id.title);
        title.setText(BluetoothStandbyLabels[languageIndex]);
        title.setTypeface(mainView.defaultTypeface);
        // Text sizes are raw pixels scaled by displayScale and truncated by the int cast. For
        // example, 0.75 * 60 = 45 px.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 60.0));
        title.setTextColor(UiResources.paleBlueColor);

        LinearLayout body_area = (LinearLayout) standbyDialog
                .findViewById(R.id.body_area);
        TextView text_description  = (TextView) standbyDialog
                .findViewById(R.id.text_description);
        text_description.setText(standbyOnPromptMessages[languageIndex]);
        text_description.setTypeface(mainView.defaultTypeface);
        text_description.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 54.0));
        text_description.setTextColor(lightSteelColor);
        text_description.setSingleLine(false);

        // Order matters: index 0 is Yes and index 1 is No, which matches the selectedIndex chosen
        // below.
        List<String> items = new ArrayList<String>();
        items.add(UiResources.yesLabels[languageIndex]);
        items.add(UiResources.noLabels[languageIndex]);

        ListView bodyList = (ListView) standbyDialog
                .findViewById(R.id.bluetooth_standby_list);
        simpleAdapter = new SimpleListAdapter(this, this,R.layout.dialog_simple_listview, items);
        // Any standby state other than 1 pre-checks No. selectedIndex is static and also set by
        // the connect dialog, so this overwrites that value.
        if (DeviceState.bluetoothStandbyState == 1) {
            // Bluetooth Standby
            // Selected
            selectedIndex = 0;
        } else {
            // Bluetooth Not Standby Selected
            selectedIndex = 1;
        }
        bodyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        bodyList.setAdapter(simpleAdapter); // どのアダプターとバインドするか指定
        bodyList.setItemChecked(selectedIndex, true);
        bodyList.setOnItemClickListener(new SelectionItemClickListener(this));
        standbyDialog.setOnDismissListener(new StandbyDismissListener(this));

        // The three rows below add up to the dialog height: 180 title + 540 body + 945 list = 1665
        // at scale 1.0.
        dialog1.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 1665.0)));
        title_area.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 180.0)));

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                (int) (mainView.displayScale * (double) 180.0));
        lParams.setMargins((int) (mainView.displayScale * (double) 60.0),
                (int) (mainView.displayScale * (double) 60.0), 0, 0);
        title.setLayoutParams(lParams);
        body_area.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                (int) (mainView.displayScale * (double) 540.0))) ;
        LinearLayout.LayoutParams p7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                LinearLayout.LayoutParams.WRAP_CONTENT);
        p7.gravity = Gravity.CENTER;
        text_description .setLayoutParams(p7);
        bodyList.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 945.0)));
    }

    public static List MyPairedDeviceID = new ArrayList();
    public static List MyPairedDeviceName = new ArrayList();
    int pairedDeviceCount;
    BluetoothAdapter mBluetoothAdapter;
    ArrayAdapter connectAdapter;
    ListView deviceListView;
    ProgressBar scanProgress;

    boolean DEBUG_FUNCTION;
    String className;
    SimpleListAdapter simpleAdapter;
    List items, menuItems;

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
        if (UiResources.zeroPair[1] > 0) {
            WindowManager.LayoutParams lp = aboutDialog.getWindow()
                    .getAttributes();
            lp.y = lp.y + UiResources.zeroPair[1];
            aboutDialog.getWindow().setAttributes(lp);
        } else {
            aboutDialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        // Falls back to "Version Unidentified" when the package manager cannot find this package.
        // The warning is logged only when DEBUG_FUNCTION is set.
        String versionName = null;
        try {
            versionName = "Version "
                    + getPackageManager().getPackageInfo(
                            getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (DEBUG_FUNCTION) {
                Log.w(className, "VersionName Error");
            }
            versionName = "Version Unidentified";
        }
        LinearLayout dialog1 = (LinearLayout) aboutDialog
                .findViewById(R.id.about_dialog);
        LinearLayout title_area = (LinearLayout) aboutDialog
                .findViewById(R.id.title_area);
        TextView title = (TextView) aboutDialog.findViewById(R.id.title);
        title.setText(AboutLabels[languageIndex]);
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

        // The store link label depends only on DeviceState.useOverscanMargin. The click is handled
        // by AboutLinkClickListener.
        if (DeviceState.useOverscanMargin) {

            btn_link.setText(AmazonAppstoreLinkLabels[languageIndex]);
        } else {

            btn_link.setText(GooglePlayLinkLabels[languageIndex]);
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

        btn_link.setOnClickListener(new AboutLinkClickListener(this));

        btn_cancel.setOnClickListener(new AboutCancelClickListener(this));

        aboutDialog.setOnDismissListener(new AboutDismissListener(this));

        dialog1.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 1665.0)));
        dialog1.setBackgroundResource(R.drawable.popup_background);
        if (DEBUG_FUNCTION) {
            Log.i(className, "About Dialog Set Layout Param. ===============");
        }
        title_area.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 180.0)));

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.setMargins((int) (mainView.displayScale * (double) 60.0),
                (int) (mainView.displayScale * (double) 60.0), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 60.0));
        title.setLayoutParams(lParams);

        app_name.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 180.0)));
        app_name.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        app_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 72.0));
        app_name.setTextColor(UiResources.periwinkleColor);
        app_version.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 90.0)));
        app_version.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        app_version.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 48.0));
        app_version.setTextColor(UiResources.periwinkleAltColor);
        // The icon is 572 wide with a 224 margin on each side, spanning the full 1020 dialog
        // width. Vertically it takes 572 + 2 * 114 = 800.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 572.0),
                (int) (mainView.displayScale * (double) 572.0));
        lp1.setMargins((int) (mainView.displayScale * (double) 224.0),
                (int) (mainView.displayScale * (double) 114.0),
                (int) (mainView.displayScale * (double) 224.0),
                (int) (mainView.displayScale * (double) 114.0));
        app_icon.setLayoutParams(lp1);
        // 816 + 2 * 102 = 1020, so the link button also spans the dialog width.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 816.0),
                (int) (mainView.displayScale * (double) 144.0));
        lp2.setMargins((int) (mainView.displayScale * (double) 102.0), 0,
                (int) (mainView.displayScale * (double) 102.0), 0);
        btn_link .setLayoutParams(lp2);
        btn_link.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 60.0));
        btn_link.setTextColor(UiResources.steelBlueGrayColor);
        copy_right.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 90.0)));
        copy_right.setGravity(Gravity.CENTER);
        copy_right.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 39.0));
        copy_right.setTextColor(UiResources.periwinkleAlt2Color);
        bottomInfoArea.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 180.0)));
        cancel.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 180.0)));
        cancel.setTextColor(UiResources.paleBlueColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 60.0));
        btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 180.0)));
    }
    /**
     * Returns true when any element equals filename, and false for an empty list. It scans the
     * whole list without stopping at the first match. A null filename throws NullPointerException
     * unless the list is empty; null elements simply do not match.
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
     * Lists paired devices that pass isTargetDevice and pre-checks the one whose address equals
     * selectedAddress. It returns early while the dialog is already showing, so a repeated call
     * pushes no second stack entry.
     */
    final void showConnectDialog() {
        if (!(connectDialog == null) && connectDialog.isShowing()) {
            return;
        }
        connectDialog = new AlertDialog.Builder(this).create();
        connectDialog.show();
        // カスタムレイアウトをビューとして設定
        connectDialog.setContentView(R.layout.connect_dialog);
        if (UiResources.zeroPair[1] > 0) {
            WindowManager.LayoutParams lp = connectDialog
                    .getWindow().getAttributes();
            lp.y = lp.y + UiResources.zeroPair[1];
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
                (int) (mainView.displayScale * (double) 60.0));
        title.setTypeface(mainView.defaultTypeface);
        scanProgress = (ProgressBar) connectDialog.findViewById(R.id.scan_progress);
        // The progress bar starts hidden, and nothing in this method makes it visible.
        scanProgress.setVisibility(View.GONE);
        deviceListView = (ListView) connectDialog
                .findViewById(R.id.body_list);
        // The static ID and name lists are cleared only when the bonded set is non-empty. With no
        // bonded devices they keep their earlier entries, but pairedDeviceCount stays 0, so none
        // of them reach items.
        pairedDeviceCount = 0;
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            MyPairedDeviceID.clear();
            MyPairedDeviceName.clear();
            for (BluetoothDevice device : pairedDevices) {
                if (isTargetDevice(device)){
                    // IDs and names are appended in the same step, so index i in both lists refers
                    // to the same device.
                    MyPairedDeviceID.add(device.getAddress());
                    MyPairedDeviceName.add(device.getName());
                    pairedDeviceCount = pairedDeviceCount + 1;
                }
            }
        }
        // items is a shared field reused by this dialog and must already be non-null here.
        // selectedIndex stays -1 when no listed address equals selectedAddress.
        items.clear();
        selectedIndex = -1;
        for (int i = 0; i < pairedDeviceCount; i++) {
            items.add((String) MyPairedDeviceName.get(i));
            if (selectedAddress.equals(MyPairedDeviceID.get(i))) {
                selectedIndex = i;
            }
        }

        connectAdapter = new ConnectListAdapter(this, this,R.layout.dialog_simple_listview, items);
        deviceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        deviceListView.setAdapter(connectAdapter);// どのアダプターとバインドするか指定
        deviceListView.setItemChecked(selectedIndex, true);
        connectAdapter.notifyDataSetChanged();
        deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
        LinearLayout bottomArea1 = (LinearLayout) connectDialog.findViewById(R.id.bottom_area);
        Button btn_disconnect = (Button) connectDialog.findViewById(R.id.btn_disconnect);
        btn_disconnect.setText(UiResources.disconnectLabels[languageIndex]);
        btn_disconnect.setTextColor(UiResources.paleBlueColor);
        btn_disconnect.setTypeface(mainView.defaultTypeface);
        btn_disconnect.setOnClickListener(new DisconnectClickListener(this));
        Button btn_cancel = (Button) connectDialog
                .findViewById(R.id.btn_cancel);
        btn_cancel.setText(UiResources.cancelLabels[languageIndex]);
        btn_cancel.setTextColor(UiResources.paleBlueColor);
        btn_cancel.setTypeface(mainView.defaultTypeface);
        btn_cancel.setOnClickListener(new ConnectCancelClickListener(this));
        connectDialog.setOnDismissListener(new ConnectDismissListener(this));
        // The rows add up to the dialog height: 180 title + 1305 list + 180 bottom = 1665 at scale
        // 1.0.
        connect_dialog.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 1665.0)));
        title_area.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 1020.0),
                (int) (mainView.displayScale * (double) 180.0)));
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 横幅
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.setMargins((int) (mainView.displayScale * (double) 60.0),
                (int) (mainView.displayScale * (double) 60.0), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (mainView.displayScale * (double) 60.0));
        title.setLayoutParams(lParams);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                (int) (mainView.displayScale * (double) 90),
                (int) (mainView.displayScale * (double) 90));
        progressParams.setMargins((int) (mainView.displayScale * (double) 90),
                (int) (mainView.displayScale * (double) 45), 0, 0);
        scanProgress.setLayoutParams(progressParams);
        LinearLayout.LayoutParams p18 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 1305.0));
        deviceListView.setLayoutParams(p18);
        bottomArea1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mainView.displayScale * (double) 180.0)));
        // With commandSet the two buttons split the 1020 width at 510 each. Otherwise Disconnect
        // is hidden and Cancel takes the full width.
        if (DeviceState.commandSet) {
            btn_disconnect.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (mainView.displayScale * (double) 510.0),
                    (int) (mainView.displayScale * (double) 180.0)));
            btn_disconnect.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (mainView.displayScale * (double) 60.0));
            btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (mainView.displayScale * (double) 510.0),
                    (int) (mainView.displayScale * (double) 180.0)));
            btn_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (mainView.displayScale * (double) 60.0));
        } else {
            btn_disconnect.setVisibility(View.GONE);
            btn_cancel.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (mainView.displayScale * (double) 1020.0),
                    (int) (mainView.displayScale * (double) 180.0)));
            btn_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (int) (mainView.displayScale * (double) 60.0));
        }
    }

}
