/*
 * Cancel button of the delete-app dialog: refreshes the checkbox list, dismisses deleteAppDialog,
 * then posts a main-view redraw, without vibrating.
 */
package com.zendanor.denonbtremote;

import android.view.View;

/**
* Delete-app dialog Cancel button listener.
*/
class DeleteAppCancelClickListener implements View.OnClickListener {

    final MainControl control;

    DeleteAppCancelClickListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View v) {
        control.checkboxAdapter.notifyDataSetChanged();
        control.deleteAppDialog.dismiss();
        control.mainView.postInvalidate();
    }
}
