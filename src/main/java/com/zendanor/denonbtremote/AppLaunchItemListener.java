/*
 * Handles taps in the shortcut app list shared with MainControl. Row 0 opens the app-type
 * selection dialog. Any later row takes the label and package at the same index in
 * control.appNames and control.appIds, and launches the app if it is installed and has a launch
 * intent. Otherwise it drops that row from both lists. Either outcome refreshes the list adapter,
 * closes the streaming dialog and repaints the main view.
 */
package com.zendanor.denonbtremote;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Shortcut app list OnItemClickListener; launches the selected app.
 */
class AppLaunchItemListener implements AdapterView.OnItemClickListener {

    final MainControl control;

    AppLaunchItemListener(MainControl control) {
        this.control = control;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Recorded in a static field before any branch runs, so row 0 and negative positions are
        // stored too.
        MainControl.selectedIndex = position;
        control.vibrateIfEnabled();

        if(position == 0){
            //Deselect App
            control.showSelectAppTypeDialog();
            control.serviceListAdapter.notifyDataSetChanged();
        } else if (position > 0) {
            String name = (String) control.appNames.get(position);
            String packageName = (String) control.appIds.get(position);

            try {
                // Throws NameNotFoundException when the package is absent, which routes to the
                // catch block below.
                control.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (control.debugEnabled) {
                    Log.i(control.logTag, name + "is installed.");
                }

                Intent intent = control.getPackageManager().getLaunchIntentForPackage(packageName);
                // A package without a launcher activity can't be started; it is handled as not installed.
                if (intent == null) throw new PackageManager.NameNotFoundException(packageName);
                control.startActivity(intent);
                control.relayEventWithExtra(0, 1, 8);

            } catch (PackageManager.NameNotFoundException e) {
                if (control.debugEnabled) {
                    Log.i(control.logTag, name + " is not installed.");
                }
                Toast.makeText(control.getApplicationContext(), name + "is uninstalled App.", Toast.LENGTH_LONG).show();

                //Delete item
                control.appNames.remove(position);
                // Removing at the same index from both lists keeps each label paired with its
                // package; tapping row 3 removes element 3 from each list.
                control.appIds.remove(position);
            }
            //Refresh the adapter
            control.serviceListAdapter.notifyDataSetChanged();
            //close dialog
            control.internetStreamingDialog.dismiss();
        }
        // Reached for every position, so even a negative position repaints the view.
        control.mainView.postInvalidate();
    }
}
