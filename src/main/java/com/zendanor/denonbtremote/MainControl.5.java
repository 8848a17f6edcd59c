package com.zendanor.denonbtremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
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

/**
 * Activity that hosts the remote control view and its pop-up dialogs, and also handles clicks on
 * its views.
 */
public class MainControl extends Activity
implements Resources2.UiResources, View.OnClickListener
{

    static String lastTitle = null;

    static int selectedIndex = 0;

    /**
     * Shared four-byte command buffer. It is static, so its bytes persist between commands and
     * across instances.
     */
    static byte commandBytes[] = new byte[4];

    MainMenuAdapter menuAdapter;
    SelectableListAdapter optionAdapter;
    ListItemAdapter mediaAdapter;

    AlertDialog mainMenuDialog;

    boolean[] checkedItems2;

    AlertDialog connectDialog;
    AlertDialog retryDialog;
    AlertDialog copyingDialog;

    TextView fileNumberText;
    ProgressBar copyProgressBar;

    AlertDialog copyOptionsDialog;

    int listIndex;

    AlertDialog mediaDialog;

    /**
     * Stack of open dialog codes. dialogCount is the index of the top entry.
     */
    int dialogStack[] = new int[10];
    int dialogCount = 0;

    boolean discoveryEnabled = true;

    private String currentState = "0";

    int mediaSource = 0;

    BluetoothAdapter bluetoothAdapter;

    byte[] packetBuffer;

    RemoteControlView mainView;

    List mediaModes;

    List items;

    int languageIndex;

    String logTag;
    boolean debugEnabled;

    int copyProgress;

    final Handler mainHandler;

    /**
     * Builds the list of media sources from RemoteControlView.supportedFunctions. A single source
     * is selected at once by sending a command, while several open a single-choice dialog. Nothing
     * happens while that dialog is already showing.
     */
    final void showMediaModeDialog()
    {
        if(mediaDialog == null || !mediaDialog.isShowing())
        {
            Resources res = getResources();
            String modeItems[] = res.getStringArray(R.array.Media_Mode_List);
            mediaModes.clear();

            // Only supportedFunctions 1, 2 and 8 produce entries, each taking the string at the
            // same index of Media_Mode_List. When present, they always appear in the order 1, 2,
            // 8.
            if(RemoteControlView.supportedFunctions[1])
                mediaModes.add(modeItems[1]);

            if(RemoteControlView.supportedFunctions[2])
                mediaModes.add(modeItems[2]);

            if(RemoteControlView.supportedFunctions[8])
                mediaModes.add(modeItems[8]);

            // With exactly one usable medium, no dialog is shown and the command is sent directly.
            // With none, the method does nothing.
            if(mediaModes.size() == 1)
            {
                // commandBytes is static and only the bytes assigned here change. A subMode other
                // than 0 or 1, or an entry matching none of "USB1", "USB2" or "SD", leaves the
                // byte from the previous command in place. commandBytes[1] is never set in this
                // method.
                if(RemoteControlView.subMode == 0)
                {
                    commandBytes[2] = (byte)0x10;
                }
                else
                    if(RemoteControlView.subMode == 1)
                    {
                        commandBytes[2] = (byte)0x40;
                    }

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
                // The length argument 4 matches the size of commandBytes.
                sendCommand(0, 0x11, 4, commandBytes);
            }
            else
                if(mediaModes.size() > 1)
                {
                    // show() comes before setContentView() because AlertDialog builds its own
                    // layout the first time it is shown, and that would replace a layout set
                    // earlier. findViewById on the dialog also needs the custom layout to be
                    // installed first.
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
                    title.setText(Resources2.UiResources.selectLocationLabels[languageIndex]);
                    title.setTypeface(mainView.defaultTypeface);

                    LinearLayout title_line =
                        (LinearLayout)mediaDialog.findViewById(R.id.title_line);

                    ListView mediaList =
                        (ListView)mediaDialog.findViewById(R.id.copy_list);

                    // checkedItems2 is filled while the entries still read "USB1" or "USB2". The
                    // renaming to "USB" below must come after this loop, or no USB entry would
                    // match here.
                    checkedItems2 = new boolean[mediaModes.size()];

                    // An entry is pre-checked when its state is 2 or above. USB1 reads states[2],
                    // USB2 reads states[3], and SD reads states[1]. listIndex is a field, not a
                    // local, so its value outlives the loop.
                    for(listIndex = 0; listIndex < mediaModes.size(); listIndex++)
                    {

                        if(((String)mediaModes.get(listIndex)).equals("USB1"))
                        {
                            if(RemoteControlView.states[2] >= 2)
                                checkedItems2[listIndex] = true;
                            else
                                checkedItems2[listIndex] = false;
                        }
                        else
                            if(((String)mediaModes.get(listIndex)).equals("USB2"))
                            {
                                if(RemoteControlView.states[3] >= 2)
                                    checkedItems2[listIndex] = true;
                                else
                                    checkedItems2[listIndex] = false;
                            }
                            else
                                if(((String)mediaModes.get(listIndex)).equals("SD"))
                                {
                                    if(RemoteControlView.states[1] >= 2)
                                        checkedItems2[listIndex] = true;
                                    else
                                        checkedItems2[listIndex] = false;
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
                                // in its position, so checkedItems2 and the list selection still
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

                    // selectedIndex is static and shared with the copy options dialog. Opening
                    // this dialog always resets it to 0, which matches the item checked on the
                    // next line.
                    selectedIndex = 0;
                    mediaList.setItemChecked(0, true);

                    mediaList.setOnItemClickListener(new MediaItemClickListener(this));

                    RelativeLayout bottom_area =
                        (RelativeLayout)mediaDialog.findViewById(R.id.bottom_area);

                    TextView text_ok =
                        (TextView)mediaDialog.findViewById(R.id.text_ok);
                    text_ok.setText(Resources2.UiResources.okLabels[languageIndex]);
                    text_ok.setTypeface(mainView.defaultTypeface);

                    Button bt_ok =
                        (Button)mediaDialog.findViewById(R.id.bt_ok);
                    bt_ok.setOnClickListener(new SourceSelectClickListener(this));

                    // Update Dialog Layout Parameters
                    LayoutParams copy_dialogParams = new FrameLayout.LayoutParams((int)(453 * mainView.displayScale),
                        (int)(403 * mainView.displayScale));
                    // Sizes are reference pixels multiplied by mainView.displayScale and truncated
                    // by the int cast. For example, with displayScale 1.5 the dialog is 679 by 604
                    // pixels (453 × 1.5 = 679.5, 403 × 1.5 = 604.5).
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
                    // Text sizes use COMPLEX_UNIT_PX because they are already scaled by
                    // displayScale. A dp or sp unit would scale them a second time.
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        (int)(34 * mainView.displayScale));
                    title.setLayoutParams(titleParams);
                    // The negative top padding lifts the title text by 7 scaled pixels inside its
                    // 40-pixel top margin.
                    title.setPadding(0, (int)(-7 * mainView.displayScale), 0, 0);

                    // The divider height is a fixed 1 pixel and is not scaled, so it stays a
                    // single line at any displayScale.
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
     * Opens the single-choice copy dialog (current song, folder, all) when the key code and
     * storage states allow it. Otherwise it logs or posts a toast. No second dialog is opened
     * while one is showing.
     */
    final void showCopyOptionsDialog()
    {
        // Copy options open in two cases. The first is key code 0x10 with states[0] equal to 0x02
        // or 0x04, and at least one of states[2] and states[3] at 2 or above. The second is key
        // code 0x40 with both states[2] and states[3] at 2 or above. Any other combination falls
        // through to the branches below.
        if((mainView != null && mainView.getKeyCode() == 0x10 && (RemoteControlView.states[0] == 0x02 || RemoteControlView.states[0] == 0x04) && (RemoteControlView.states[2] >= 2 || RemoteControlView.states[3] >= 2)) || (mainView != null && mainView
            .getKeyCode() == 0x40 && RemoteControlView.states[2] >= 2 && RemoteControlView.states[3] >= 2))
        {
            if(copyOptionsDialog == null || !copyOptionsDialog.isShowing())
            {
                copyOptionsDialog = new AlertDialog.Builder(this).create();
                copyOptionsDialog.show();
                copyOptionsDialog.setContentView(R.layout.copy_dialog);

                // The push uses pre-increment, so dialogCount always equals the index of the top
                // entry and slot 0 is never written here. With 10 slots, dialogCount must be 8 or
                // less before a push.
                dialogStack[++dialogCount] = 0x0B;

                LinearLayout copy_dialog =
                    (LinearLayout)copyOptionsDialog.findViewById(R.id.copy_dialog);

                LinearLayout title_area =
                    (LinearLayout)copyOptionsDialog.findViewById(R.id.title_area);

                ImageView dialog_icon =
                    (ImageView)copyOptionsDialog.findViewById(R.id.dialog_icon);

                TextView title =
                    (TextView)copyOptionsDialog.findViewById(R.id.title);
                title.setText(Resources2.UiResources.copyLabels[languageIndex]);
                title.setTypeface(mainView.defaultTypeface);

                LinearLayout title_line =
                    (LinearLayout)copyOptionsDialog.findViewById(R.id.title_line);

                List optionList = new ArrayList();
                optionList.add(Resources2.UiResources.copyCurrentSongLabels[languageIndex]);
                optionList.add(Resources2.UiResources.copyFolderLabels[languageIndex]);
                optionList.add(Resources2.UiResources.copyAllLabels[languageIndex]);
                ListView copyList =
                    (ListView)copyOptionsDialog.findViewById(R.id.copy_list);
                // The option order fixes the positions that selectedIndex refers to: 0 is the
                // current song, 1 the folder, 2 all.
                optionAdapter = new SelectableListAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item, optionList);
                copyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                copyList.setAdapter(optionAdapter);
                // discoveryEnabled acts as a one-shot flag. If a caller has cleared it, the
                // previous selectedIndex is kept so the list reopens on the last choice, and the
                // flag is set back to true. Otherwise the selection starts at the first option.
                // showCopyingDialog reads the same flag, so whichever of the two dialogs opens
                // next consumes it.
                if(!discoveryEnabled)
                {
                    discoveryEnabled = true;
                }
                else
                {
                    selectedIndex = 0;
                }
                copyList.setItemChecked(selectedIndex, true);
                copyList.setOnItemClickListener(new MainControlItemClickListener(this));

                RelativeLayout bottom_area =
                    (RelativeLayout)copyOptionsDialog.findViewById(R.id.bottom_area);

                TextView text_ok =
                    (TextView)copyOptionsDialog.findViewById(R.id.text_ok);
                text_ok.setText(Resources2.UiResources.okLabels[languageIndex]);
                text_ok.setTypeface(mainView.defaultTypeface);

                Button bt_ok =
                    (Button)copyOptionsDialog.findViewById(R.id.bt_ok);
                bt_ok.setOnClickListener(new CommandClickListener(this));

                // Register dismiss listener
                copyOptionsDialog.setOnDismissListener(new StandbyDismissListener(this));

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
            if(mainView.getKeyCode() == 0x10 && RemoteControlView.states[0] != 0x02 && RemoteControlView.states[0] != 0x04)
            {
                if(debugEnabled)
                    Log.i(logTag, "CD is not ready");
            }
            else
            {
                // The prompt is posted as message 1 through mainHandler, with its text under the
                // "toast" key, so it is shown from the handler's thread rather than inline here.
                Message message = mainHandler.obtainMessage(1);
                Bundle bundle = new Bundle();
                bundle.putString("toast", Resources2.UiResources.usbStoragePromptMessages[languageIndex]);
                message.setData(bundle);
                mainHandler.sendMessage(message);
            }
    }

    /**
     * Opens the copy progress dialog unless one is already showing. The progress bar and file
     * number views are kept in fields so they can be updated while it is open.
     */
    final void showCopyingDialog()
    {
        if(copyingDialog == null || !copyingDialog.isShowing())
        {
            copyingDialog = new AlertDialog.Builder(this).create();
            copyingDialog.show();
            copyingDialog.setContentView(R.layout.copying_dialog);

            // A positive zeroPair[1] adds that many pixels to the window's y offset. Zero or a
            // negative value docks the dialog at the bottom of the screen instead.
            if(Resources2.UiResources.zeroPair[1] > 0)
            {
                // Shift the dialog down by the configured offset
                WindowManager.LayoutParams wlp = copyingDialog.getWindow().getAttributes();
                wlp.y = wlp.y + Resources2.UiResources.zeroPair[1];
                copyingDialog.getWindow().setAttributes(wlp);
            }
            else
            {
                copyingDialog.getWindow().setGravity(Gravity.BOTTOM);
            }

            dialogStack[++dialogCount] = 0x0C;

            LinearLayout copying_dialog =
                (LinearLayout)copyingDialog.findViewById(R.id.copying_dialog);

            LinearLayout title_area =
                (LinearLayout)copyingDialog.findViewById(R.id.title_area);

            ImageView dialog_icon =
                (ImageView)copyingDialog.findViewById(R.id.dialog_icon);

            TextView title =
                (TextView)copyingDialog.findViewById(R.id.title);
            title.setText(Resources2.UiResources.copyLabels[languageIndex]);
            title.setTypeface(mainView.defaultTypeface);

            LinearLayout title_line =
                (LinearLayout)copyingDialog.findViewById(R.id.title_line);

            LinearLayout body_area =
                (LinearLayout)copyingDialog.findViewById(R.id.body_area);

            TextView text_copying =
                (TextView)copyingDialog.findViewById(R.id.text_copying);
            text_copying.setText(Resources2.UiResources.copyingLabels[languageIndex]);
            text_copying.setTypeface(mainView.defaultTypeface);

            // This is the same one-shot flag as in showCopyOptionsDialog. If it is cleared, the
            // last copyProgress is kept and the bar reopens where it was. If it is set, the bar
            // starts at 0.
            if(!discoveryEnabled)
            {
                discoveryEnabled = true;
            }
            else
            {
                copyProgress = 0;
            }

            copyProgressBar =
                (ProgressBar)copyingDialog.findViewById(R.id.progressBar1);
            // The maximum is 100, so copyProgress is read as a value from 0 to 100.
            copyProgressBar.setMax(100);
            copyProgressBar.setProgress(copyProgress);

            fileNumberText =
                (TextView)copyingDialog.findViewById(R.id.file_number);

            RelativeLayout bottom_area =
                (RelativeLayout)copyingDialog.findViewById(R.id.bottom_area);

            TextView text_cancel =
                (TextView)copyingDialog.findViewById(R.id.text_cancel);
            text_cancel.setText(Resources2.UiResources.cancelLabels[languageIndex]);
            text_cancel.setTypeface(mainView.defaultTypeface);

            Button bt_cancel =
                (Button)copyingDialog.findViewById(R.id.bt_cancel);
            bt_cancel.setOnClickListener(new SendCommandClickListener(this));

            // Register key listener
            copyingDialog.setOnKeyListener(new KeyBlockingListener(this));

            // Register dismiss listener
            copyingDialog.setOnDismissListener(new DismissListener(this));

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
            title.setText(Resources2.UiResources.copyLabels[languageIndex]);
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

            LinearLayout.LayoutParams progressBar1Params = new LinearLayout.LayoutParams(
                (int)(364 * mainView.displayScale), (int)(13 * mainView.displayScale));
            progressBar1Params.topMargin = (int)(16 * mainView.displayScale);
            progressBar1Params.gravity = Gravity.CENTER;
            copyProgressBar.setLayoutParams(progressBar1Params);

            LinearLayout.LayoutParams file_numberParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            file_numberParams.topMargin = (int)(20 * mainView.displayScale);
            file_numberParams.gravity = Gravity.CENTER;
            fileNumberText.setLayoutParams(file_numberParams);
            fileNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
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

}
