package com.zendanor.denonbtremote;

import android.view.View;

/**
* Shortcut Edit Dialog OK button listener.
*/
class RefreshDismissListener implements View.OnClickListener {

    final MainControl control;

    RefreshDismissListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        control.checkboxAdapter.notifyDataSetChanged();
        control.deleteAppDialog.dismiss();
        control.mainView.postInvalidate();
    }
}
