package com.zendanor.denonbtremote;

import android.app.Dialog;
import android.view.View;

class CancelSelectionClickListener implements View.OnClickListener {
    final MainControl control;
    
    CancelSelectionClickListener(MainControl control) {
        this.control = control;
    }
    
    @Override
    public void onClick(View v) {
        // Same reset as after a pick, but with no vibration or list change. selectAppTypeDialog may be
        // null, while appShortcutDialog is assumed to exist.
        control.lastDialogIndex = -1;
        MainControl.selectedIndex = -1;
        control.appAdapter.notifyDataSetChanged();
        Dialog dialog = control.selectAppTypeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        control.appShortcutDialog.dismiss();
        control.mainView.postInvalidate();
    }
}
