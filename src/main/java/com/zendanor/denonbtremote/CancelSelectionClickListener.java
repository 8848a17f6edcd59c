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
        // Same reset as after a pick, but with no vibration or list change. confirmDialog3 may be
        // null, while balanceDialog is assumed to exist.
        control.lastDialogIndex = -1;
        MainControl.selectedIndex = -1;
        control.appAdapter.notifyDataSetChanged();
        Dialog dialog = control.confirmDialog3;
        if (dialog != null) {
            dialog.dismiss();
        }
        control.balanceDialog.dismiss();
        control.mainView.postInvalidate();
    }
}
