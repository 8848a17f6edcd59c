/*
 * Deletes the shortcut apps ticked in the edit dialog. Ticked positions in control.checkedItems
 * pick labels and package names from the lists given to the constructor, and those values are
 * removed from MainControl's shortcut lists. If anything was removed, both lists are saved to
 * default SharedPreferences as JSON arrays. The listener then clears the shared selection,
 * refreshes the adapters, closes the delete dialog and repaints.
 */
package com.zendanor.denonbtremote;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import java.util.List;

import org.json.JSONArray;

/**
 * Shortcut Edit Dialog Delete button listener.
 */
class ShortcutRemoveListener implements View.OnClickListener {

    final MainControl control;
    final List packageNames;
    final List labels;

    /**
     * Labels come before package names, and both must be indexed like control.checkedItems.
     */
    ShortcutRemoveListener
    (MainControl control, List labels, List packageNames) {
        this.control = control;
        this.labels = labels;
        this.packageNames = packageNames;
    }

    @Override
    public void onClick(View v) {
        boolean list_Edit_State = false;
        int checkItemCount = control.checkedItems.length - 1;
        if (control.debugEnabled) {
            Log.i(control.logTag, "check_state size: " + checkItemCount);
        }
        // Walks from the last index down. checkedItems[i] indexes labels and packageNames, and
        // removal is by value, so List.remove(Object) drops only the first equal entry in each
        // MainControl list.
        for (int i = checkItemCount; i >= 0; i--) {
            if (control.debugEnabled) {
                Log.i(control.logTag, "Check_State[" + i + "" + control.checkedItems[i]);
            }
            if (control.checkedItems[i]) {
                control.appNames.remove(labels.get(i));
                control.appIds.remove(packageNames.get(i));
                list_Edit_State = true;
            }
        }
        if (list_Edit_State) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(control);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            JSONArray labelArray = new JSONArray();
            JSONArray packageNameArray = new JSONArray();
            // Both arrays are built by the same index, which keeps saved labels and package names
            // paired as long as appNames and appIds are the same length.
            for (int i = 0; i < control.appNames.size(); i++) {
                labelArray.put(control.appNames.get(i));
                packageNameArray.put(control.appIds.get(i));
            }
            // Saved after the loop, so removing every app stores the empty lists.
            editor.putString("Shortcut_App_Label_List", labelArray.toString());
            // Each key is committed on its own, synchronously.
            editor.commit();
            editor.putString("Shortcut_App_PackageNamel_List", packageNameArray.toString());
            editor.commit();
        }
        MainControl.selectedIndex = -1;
        control.checkboxAdapter.notifyDataSetChanged();
        control.deleteAppDialog.dismiss();
        // The service list is refreshed only while the streaming dialog is open.
        if (control.internetStreamingDialog != null && control.internetStreamingDialog.isShowing()) {
            control.serviceListAdapter.notifyDataSetChanged();
        }
        control.mainView.postInvalidate();
    }
}
