/*
 * Handles the Back key in the folder list dialog. When the first folder entry is not a ".." parent
 * link, it relays a close event, clears the view's list state and closes dialog 7. When it is, the
 * dialog stays open, timer 7 is cancelled and a different event is relayed.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key listener for the folder list dialog.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

    final MainControl control;

    BackKeyListener(MainControl control) {
        this.control = control;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Only the key release is consumed; key-down and other keys return false, so the dialog
        // handles them itself.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        MainControl.selectedIndex = -1;
        // Close the list unless its first entry leads to the parent folder
        if (control.folderItems.size() <= 0 || !((String) control.folderItems.get(0)).split("/===/" )[1].equals("..")) {
            // An empty list, or a first entry whose second "/===/" part is not "..", lands here.
            control.relayEventWithExtra(control.mainView.getModeCode(), 21, 15);
            if (control.mainView != null) {
                control.mainView.currentItem = null;
                control.mainView.cancelTimer(7);
                control.mainView.isListShowing = false;
            }
            control.closeDialog(7);
            return true;
        }
        control.mainView.cancelTimer(7);
        control.relayEventWithExtra(control.mainView.getModeCode(), 21, 3);
        return true;
    }
}
