/*
 * On dismissal of the folder list, relays an event with the view's mode code, resets the view's
 * list state, then reports id 7.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

/**
 * Folder list dialog OnDismissListener.
 */
class FileListDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;

    FileListDismissListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        control.relayEventWithExtra(control.mainView.getModeCode(), 21, 15);
        // The reset happens only while mainView exists; closeDialog runs either way.
        if (control.mainView != null) {
            control.mainView.currentItem = null;
            control.mainView.cancelTimer(7);
            control.mainView.isListShowing = false;
        }
        control.closeDialog(7);
    }
}
