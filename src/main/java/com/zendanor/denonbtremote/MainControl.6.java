package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that builds its popup dialogs in code. Every size is a design-pixel value multiplied by
 * mainView.displayScale and truncated to int, and every text array is indexed by presentLanguage,
 * so presentLanguage must be a valid index into each of them.
 */
public class MainControl extends Activity implements app.resources.UiResources, View.OnClickListener {
    /**
     * Static, so the value is shared by every instance of this activity. A dialog opening with
     * nothing carried over writes -1 here.
     */
    static int selectedPosition = 0;  // selected row in the open list dialog
    boolean[] checkedItems;  // checked rows in the delete app dialog
    AppListAdapter2 simpleListAdapter;
    SelectableListAdapter defaultItemAdapter;
    AppListAdapter checkboxAdapter;
    AlertDialog exitDialog;
    MediaListAdapter folderAdapter;
    boolean[] selectionFlags;
    CountDownTimer countDownTimer;
    AlertDialog dabScanDialog;
    AlertDialog fileListDialog;
    AlertDialog displayDialog;
    PendingIntent pendingIntent;
    AudioManager audioManager;
    TelephonyManager telephonyManager;
    AlertDialog deleteAppDialog;
    AlertDialog customAlertDialog;
    /**
     * Entries are written with a pre-increment, so slot 0 is never used and at most nine dialog
     * ids fit before an index past 9 throws ArrayIndexOutOfBoundsException.
     */
    int[] dialogStack = new int[10];  // ids of the currently open dialogs
    /**
     * Starts at 0, so the first pushed id lands at index 1.
     */
    int dialogCount = 0;  // index of the topmost entry in dialogStack
    /**
     * The dab scan, delete app and file list dialogs each set this back to true when they find it
     * cleared.
     */
    boolean discoveryEnabled = true;  // when cleared, the next dialog keeps the current selection once
    DeviceState mainView;
    app.resources.SettingsStore callback;
    List entryList;
    int presentLanguage;
    int itemIndex;
    List folderItems;
    List appNames;
    List appIds;
    int checkedCount;

    /**
     * The below method is used to display the DAB scan dialog
     */
    final void showDabScanDialog() {
        // A second call while this dialog is still showing returns here, so no duplicate window is
        // created and no second id is pushed onto dialogStack.
        if(dabScanDialog != null && dabScanDialog.isShowing()) {
            return;
        }
        // Clears the shared selection on a fresh open. If discoveryEnabled was cleared, the
        // previous selection is kept for this one open and the flag is re-armed.
        if (discoveryEnabled) {
            selectedPosition = -1;
        }
        else {
            discoveryEnabled = true;
        }
        dabScanDialog = new AlertDialog.Builder(MainControl.this).create();
        // setContentView is called after show() so the alert's own layout, installed on first
        // show, does not replace the custom one.
        dabScanDialog.show();
        dabScanDialog.setContentView(R.layout.dab_scan_dialog);
        dialogStack[++dialogCount] = 10;

        /**
         * The views below are taken from the dab scan dialog layout
         */
        LinearLayout layout = (LinearLayout) dabScanDialog.findViewById(R.id.dab_scan_dialog);
        LinearLayout titleArea = (LinearLayout) dabScanDialog.findViewById(R.id.title_area);
        ImageView dialog_icon = (ImageView) dabScanDialog.findViewById(R.id.dialog_icon);
        TextView txt_title = (TextView) dabScanDialog.findViewById(R.id.title);
        txt_title.setText(dabScanTitle[presentLanguage]);
        txt_title.setTypeface(mainView.defaultTypeface);
        LinearLayout titleLine = (LinearLayout) dabScanDialog.findViewById(R.id.title_line);
        List dab_mode_list = new ArrayList();
        dab_mode_list.add(dabModeFirst[presentLanguage]);
        dab_mode_list.add(dabModeSecond[presentLanguage]);
        ListView list1 = (ListView) dabScanDialog.findViewById(R.id.mode_list);
        defaultItemAdapter = new SelectableListAdapter(MainControl.this, this, R.layout.dialog_default_item, dab_mode_list);
        list1.setAdapter(defaultItemAdapter);
        list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row 0 is shown checked whatever value selectedPosition holds.
        list1.setItemChecked(0, true);
        list1.setOnItemClickListener(new SelectionRefreshListener(this));
        RelativeLayout bottomArea = (RelativeLayout) dabScanDialog.findViewById(R.id.bottom_area);
        TextView txt_ok = (TextView) dabScanDialog.findViewById(R.id.bt_text);
        txt_ok.setText(okText[presentLanguage]);
        txt_ok.setTypeface(mainView.defaultTypeface);
        Button btn_ok = (Button) dabScanDialog.findViewById(R.id.bt_ok);
        btn_ok.setOnClickListener(new ConfirmClickListener(this));
        dabScanDialog.setOnDismissListener(new DialogDismissListener2(this));
        // This dialog keeps the default window position and is sized, for example, 453 x 332 at
        // scale 1.5 to 679 x 498 px.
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
        // The negative top padding pulls the title text up, for example by 7 px at scale 1.0.
        txt_title.setPadding(0, (int) (mainView.displayScale * ((-7))), 0, 0);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lp4.setMargins((int) (25 * mainView.displayScale), 0, (int) (26 * mainView.displayScale), 0);
        titleLine.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 135));
        lp2.setMargins((int) (mainView.displayScale * 45), 0, (int) (mainView.displayScale * 46), 0);
        list1.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp3.setMargins((int) (25 * mainView.displayScale), (int) (12 * mainView.displayScale), (int) (26 * mainView.displayScale), (int) (26 * mainView.displayScale));
        bottomArea.setLayoutParams(lp3);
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
        // This method does not push an id onto dialogStack.
        deleteAppDialog = new AlertDialog.Builder(MainControl.this).create();
        deleteAppDialog.show();
        deleteAppDialog.setContentView(R.layout.delete_internet_streaming_app_dialog);
        // A positive zeroPair[1] moves the window down from its default position by that many
        // pixels. Zero or a negative value pins the window to the bottom edge instead.
        if (zeroPair[1] > 0) {
            WindowManager.LayoutParams params = deleteAppDialog.getWindow().getAttributes();
            params.y += zeroPair[1];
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
        title.setText(deleteAppTitle[presentLanguage]);
        title.setTypeface(mainView.defaultTypeface);
        ListView appList = (ListView) deleteAppDialog.findViewById(R.id.app_list);
        LinearLayout bottomArea = (LinearLayout) deleteAppDialog.findViewById(R.id.bottom_area);
        Button deleteBtn = (Button) deleteAppDialog.findViewById(R.id.btn_delete);
        deleteBtn.setText(deleteText[presentLanguage]);
        deleteBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        deleteBtn.setTextColor(titleTextColor);
        Button closeBtn = (Button) deleteAppDialog.findViewById(R.id.btn_cancel);
        closeBtn.setText(cancelText[presentLanguage]);
        closeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        closeBtn.setTextColor(titleTextColor);
        // The lists are working copies, so removing the header row below leaves appNames and
        // appIds unchanged.
        List app_names = new ArrayList();
        List app_ids = new ArrayList();
        app_names.clear();
        app_ids.clear();
        app_names.addAll(appNames);
        app_ids.addAll(appIds);
        // The header row is dropped only if the first entry equals the header text in the current
        // language. The names and ids are checked independently.
        if (app_names.size() > 0 && app_names.get(0).equals(listHeaderText[presentLanguage])) {
            app_names.remove(0);
        }
        if (app_ids.size() > 0 && app_ids.get(0).equals(listHeaderText[presentLanguage])) {
            app_ids.remove(0);
        }
        if (discoveryEnabled) {
            selectedPosition = -1;
        }
        else {
            discoveryEnabled = true;
        }
        // The flags are sized after the header is removed, so index i matches visible row i. The
        // count starts at zero on every open.
        checkedItems = new boolean[app_names.size()];
        checkedCount = 0;
        checkboxAdapter = new AppListAdapter(MainControl.this, this, R.layout.checkbox_image_text_row, app_names, app_ids);
        appList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        appList.setAdapter(checkboxAdapter);
        appList.setOnItemClickListener(new PlaylistItemClickListener(this));
        // The listener receives the filtered copies, so its indexes line up with the rows shown.
        deleteBtn.setOnClickListener(new ShortcutRemoveListener(this, app_names, app_ids));
        closeBtn.setOnClickListener(new RefreshDismissListener(this));
        // Heights add up to the popup height: 180 title + 1305 list + 180 buttons = 1665. At scale
        // 0.5 the popup is 510 x 832 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (mainView.displayScale * 180));
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setLayoutParams(trp);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setTextColor(titleTextColor);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1305));
        appList.setLayoutParams(lp2);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 180));
        bottomArea.setLayoutParams(lp3);
        // Two buttons of 510 each fill the 1020-wide popup.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        deleteBtn.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        closeBtn.setLayoutParams(lp5);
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
        // Same placement rule as the delete app dialog: a positive zeroPair[1] offsets the window
        // downward, otherwise it sits at the bottom.
        if (zeroPair[1] > 0) {
            WindowManager.LayoutParams params = displayDialog.getWindow().getAttributes();
            params.y += zeroPair[1];
            displayDialog.getWindow().setAttributes(params);
        }
        else {
            displayDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialogStack[++dialogCount] = 17;

        /**
         * The views below are taken from the display dialog layout
         */
        LinearLayout layout = (LinearLayout) displayDialog.findViewById(R.id.display_dialog);
        LinearLayout titleArea = (LinearLayout) displayDialog.findViewById(R.id.title_area);
        TextView title = (TextView) displayDialog.findViewById(R.id.title);
        title.setText(displayTitle[presentLanguage]);
        title.setTypeface(mainView.defaultTypeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setTextColor(titleTextColor);
        List display_list = new ArrayList();
        display_list.add(displayModeFirst[presentLanguage]);
        display_list.add(displayModeSecond[presentLanguage]);
        ListView list1 = (ListView) displayDialog.findViewById(R.id.listview);
        simpleListAdapter = new AppListAdapter2(MainControl.this, this, R.layout.dialog_simple_listview, display_list);
        // Row 1 (the second display mode) is preselected when fitToScreen is set, otherwise row 0.
        // This overrides any carried-over selection.
        if (DeviceState.fitToScreen) {
            selectedPosition = 1;
        }
        else {
            selectedPosition = 0;
        }
        list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list1.setAdapter(simpleListAdapter);
        // The row can only be checked after setAdapter, because the list needs its rows first.
        list1.setItemChecked(selectedPosition, true);
        list1.setOnItemClickListener(new ModeSelectListener(this));
        displayDialog.setOnDismissListener(new MainDismissListener(this));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setLayoutParams(trp);
        // 180 title + 1485 list = 1665, the full popup height.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1485));
        list1.setLayoutParams(lp2);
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
        // Same placement rule as the other bottom popups.
        if (zeroPair[1] > 0) {
            WindowManager.LayoutParams params = exitDialog.getWindow().getAttributes();
            params.y += zeroPair[1];
            exitDialog.getWindow().setAttributes(params);
        }
        else {
            exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialogStack[++dialogCount] = 19;

        /**
         * The views below are taken from the exit dialog layout
         */
        LinearLayout layout = (LinearLayout) exitDialog.findViewById(R.id.exit_dialog);
        LinearLayout titleArea = (LinearLayout) exitDialog.findViewById(R.id.title_area);
        TextView title = (TextView) exitDialog.findViewById(R.id.title);
        title.setText(exitTitle[presentLanguage]);
        title.setTextColor(titleTextColor);
        title.setTypeface(mainView.defaultTypeface);
        LinearLayout bodyArea = (LinearLayout) exitDialog.findViewById(R.id.body_area);
        TextView body1 = (TextView) exitDialog.findViewById(R.id.body1);
        body1.setText(exitMessage[presentLanguage]);
        body1.setTextColor(bodyTextColor);
        body1.setTypeface(mainView.defaultTypeface);
        RelativeLayout bottomArea = (RelativeLayout) exitDialog.findViewById(R.id.bottom_area);
        TextView txt_ok = (TextView) exitDialog.findViewById(R.id.text_ok);
        txt_ok.setText(okText[presentLanguage]);
        txt_ok.setTypeface(mainView.defaultTypeface);
        TextView txt_cancel = (TextView) exitDialog.findViewById(R.id.text_cancel);
        txt_cancel.setText(cancelText[presentLanguage]);
        txt_cancel.setTypeface(mainView.defaultTypeface);
        Button btn_ok = (Button) exitDialog.findViewById(R.id.bt_ok);
        btn_ok.setOnClickListener(new ExitOkClickListener(this));
        Button btn_cancel = (Button) exitDialog.findViewById(R.id.bt_cancel);
        btn_cancel.setOnClickListener(new CloseDialogClickListener(this));
        exitDialog.setOnDismissListener(new InputDismissListener(this));
        // 180 title + 1305 body + 180 buttons = 1665.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.popup_background);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setLayoutParams(trp);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1305));
        bodyArea.setLayoutParams(lp2);
        // The body text gets the same 1305 height as its area, so Gravity.CENTER centers the
        // message within the whole body.
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1305));
        body1.setGravity(Gravity.CENTER);
        body1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (54 * mainView.displayScale));
        body1.setLayoutParams(blp);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 180));
        bottomArea.setLayoutParams(lp3);
        // The labels and the buttons each take 510 with weight 1, so each pair splits the 1020
        // width equally and the labels sit over their buttons.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        lp4.weight = 1.0f;
        lp4.gravity = Gravity.CENTER_VERTICAL;
        txt_ok.setTextColor(titleTextColor);
        txt_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        txt_ok.setLayoutParams(lp4);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        lp5.weight = 1.0f;
        lp5.gravity = Gravity.CENTER_VERTICAL;
        txt_cancel.setTextColor(titleTextColor);
        txt_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        txt_cancel.setLayoutParams(lp5);
        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        lp6.weight = 1.0f;
        lp6.gravity = Gravity.CENTER_VERTICAL;
        btn_ok.setLayoutParams(lp6);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams((int) (510 * mainView.displayScale), (int) (180 * mainView.displayScale));
        lp7.weight = 1.0f;
        lp7.gravity = Gravity.CENTER_VERTICAL;
        btn_cancel.setLayoutParams(lp7);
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
        // Same placement rule as the other bottom popups.
        if (zeroPair[1] > 0) {
            WindowManager.LayoutParams params = fileListDialog.getWindow().getAttributes();
            params.y += zeroPair[1];
            fileListDialog.getWindow().setAttributes(params);
        }
        else {
            fileListDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialogStack[++dialogCount] = 7;

        /**
         * The views below are taken from the file list dialog layout,
         * and the file list is reloaded when the dialog opens fresh
         */
        LinearLayout layout = (LinearLayout) fileListDialog.findViewById(R.id.file_list_dialog);
        LinearLayout titleArea = (LinearLayout) fileListDialog.findViewById(R.id.title_area);
        TextView title = (TextView) fileListDialog.findViewById(R.id.title);
        title.setText(fileListTitle[presentLanguage]);
        title.setTypeface(mainView.defaultTypeface);
        ListView fileList = (ListView) fileListDialog.findViewById(R.id.file_list);
        // A fresh open clears the file and folder lists and reloads the folder. When
        // discoveryEnabled was cleared, the current list is reused once and the flag is re-armed.
        if (discoveryEnabled) {
            DeviceState.fileNameList.clear();
            mainView.folderNameList.clear();
            folderItems.clear();
            loadFolder(mainView.getKeyCode(), 21, 3);
            // The item counter is reset after loadFolder is called.
            DeviceState.fileItemCount = 0;
        }
        else {
            discoveryEnabled = true;
        }
        // The selection is cleared on every open, even when the list contents are kept.
        selectedPosition = -1;
        // The adapter is built on folderItems itself, so later changes to that list show up
        // through it.
        folderAdapter = new MediaListAdapter(MainControl.this, this, R.layout.folder_navi_song_item, folderItems);
        fileList.setAdapter(folderAdapter);
        fileList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        fileList.setOnItemClickListener(new FileItemClickListener(this));
        fileListDialog.setOnKeyListener(new BackKeyListener(this));
        fileListDialog.setOnDismissListener(new ResetDismissListener(this));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 1665));
        layout.setLayoutParams(lp);
        layout.setBackgroundResource(R.drawable.popup_background);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams((int) (mainView.displayScale * 1020), (int) (mainView.displayScale * 180));
        titleArea.setLayoutParams(rp);
        LinearLayout.LayoutParams trp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trp.setMargins((int) (60 * mainView.displayScale), (int) (60 * mainView.displayScale), 0, 0);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (60 * mainView.displayScale));
        title.setTextColor(titleTextColor);
        title.setTypeface(mainView.defaultTypeface);
        title.setLayoutParams(trp);
        // 180 title + 1485 list = 1665, the full popup height.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mainView.displayScale * 1485));
        fileList.setLayoutParams(lp2);
    }
}
