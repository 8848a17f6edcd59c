/*
 * Keeps the app shortcut lists on MainControl and in default SharedPreferences in step with picks
 * made in the app picker. appLabels and packageNames are parallel lists read at the tapped
 * position. appNames and appIds on the control are kept paired the same way, so entry i of one
 * matches entry i of the other. Both are stored as JSON array strings under two keys.
 * lastDialogIndex, set before the picker opens, chooses the action.
 */
package com.zendanor.denonbtremote;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

import org.json.JSONArray;

/**
 * Handles a tap in the app picker. When lastDialogIndex is 1 the tapped app is added to the
 * shortcut lists, and when it is 2 it is removed; either way the stored lists are rewritten.
 * Every path then clears the selection and closes the dialogs.
 */
class AppSelectItemClickListener implements AdapterView.OnItemClickListener {
    final MainControl control;
    final List appLabels;
    final List packageNames;
    
    AppSelectItemClickListener(MainControl control, List appLabels, List packageNames) {
        this.control = control;
        this.appLabels = appLabels;
        this.packageNames = packageNames;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // selectedIndex is a static field shared with the list adapters, which highlight the row
        // whose position equals it; it is cleared again at the end of this method.
        MainControl.selectedIndex = position;
        control.vibrateIfEnabled();
        // A negative position skips both list changes but still runs the reset and dismissal
        // below.
        if (position >= 0) {
            if (control.debugEnabled) {
                Log.i(control.logTag, "Selected App Label: " + (String)appLabels.get(position));
            }
            if (control.debugEnabled) {
                Log.i(control.logTag, "Selected App PackageName: " + (String)packageNames.get(position));
            }
            if (control.debugEnabled) {
                Log.i(control.logTag, "Dismiss Set Alarm Dialog");
            }
            if (control.lastDialogIndex == 1) {
                String label = (String)appLabels.get(position);
                String package_name = (String)packageNames.get(position);
                // The app is appended only when containsItem does not report its package name in
                // appIds, so picking an app already listed leaves the lists and preferences
                // unchanged.
                if (!control.containsItem(control.appIds, package_name)) {
                    control.appNames.add(label);
                    control.appIds.add(package_name);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(control).edit();
                    JSONArray appLabelsJson = new JSONArray();
                    JSONArray appPackagesJson = new JSONArray();
                    // Both arrays are rebuilt from the whole lists and written after each element,
                    // and each write replaces the last one. With apps A and B, the label key holds
                    // ["A"] after the first pass and ["A","B"] after the second.
                    for (int i=0; i<control.appNames.size(); i++) {
                        appLabelsJson.put(control.appNames.get(i));
                        editor.putString("Shortcut_App_Label_List", appLabelsJson.toString());
                        editor.commit();
                        appPackagesJson.put(control.appIds.get(i));
                        editor.putString("Shortcut_App_PackageNamel_List", appPackagesJson.toString());
                        editor.commit();
                    }
                }
            }
            else if (control.lastDialogIndex == 2) {
                String label = (String)appLabels.get(position);
                String package_name = (String)packageNames.get(position);
                // Matching is by package name, and the same index is removed from both lists so
                // that they stay paired.
                for (int i=0; i<control.appIds.size(); i++) {
                    if (package_name.equals(control.appIds.get(i))) {
                        control.appNames.remove(i);
                        control.appIds.remove(i);
                    }
                }
                // The stored lists are rewritten, so the removed app stays removed after a restart.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(control).edit();
                editor.putString("Shortcut_App_Label_List", new JSONArray(control.appNames).toString());
                editor.putString("Shortcut_App_PackageNamel_List", new JSONArray(control.appIds).toString());
                editor.commit();
            }
        }
        // -1 means no pending picker mode and no selected row; the adapters are then notified so
        // that they redraw without a highlight.
        control.lastDialogIndex = -1;
        MainControl.selectedIndex = -1;
        control.appAdapter.notifyDataSetChanged();
        BaseAdapter adapter = control.serviceListAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Dialog dialog = control.selectAppTypeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unlike selectAppTypeDialog, this dialog is not null-checked, so it must exist whenever
        // this listener runs.
        control.appShortcutDialog.dismiss();
        control.mainView.postInvalidate();
    }
}
