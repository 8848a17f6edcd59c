/*
 * Handles a tap in the preset selection dialog by relaying one event, then vibrating, dismissing
 * the dialog and refreshing the preset list.
 */
package com.zendanor.denonbtremote;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Preset Selection Dialog List item OnItemClickListener.
 */
class PresetItemListener implements AdapterView.OnItemClickListener {

    final MainControl control;

    PresetItemListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long l) {
        if (control.debugEnabled) {
            Log.i(control.logTag, "Send Time - Preset_Item_Name.size(): " + control.presetList.size());
        }

        // With pendingMode 1, code 56 carries levels[itemIndex] + 1. Otherwise code 54 carries the
        // 1-based row, so row 2 sends 3.
        if (RemoteControlView.pendingMode == 1) {
            control.relayEventWithExtra(control.mainView.getModeCode(), 56, control.mainView.levels[itemIndex] + 1);
        } else {
            control.relayEventWithExtra(control.mainView.getModeCode(), 54, itemIndex + 1);
        }

        control.vibrateIfEnabled();
        control.presetDialog.dismiss();
        control.presetListAdapter.notifyDataSetChanged();
    }
}
