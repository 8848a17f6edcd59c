/*
 * Dialog button handler that opens this app's page in system settings and then finishes the host
 * activity.
 */
package com.zendanor.denonbtremote;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class AppSettingsClickListener implements OnClickListener {
final MainControl control;
final Context context;

	AppSettingsClickListener(MainControl hostControl, Context context) {
		this.control = hostControl;
		this.context = context;
	}
	
	public void onClick(DialogInterface arg0, int arg1) {
        try {
            // The package: URI selects this app's details screen; if no activity handles it,
            // startActivity throws ActivityNotFoundException and the catch falls back to the
            // general application list.
            Intent appDetailsSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
				            			.setData(Uri.parse("package:" + context.getPackageName()));
            control.startActivity(appDetailsSettings);
			control.finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

            // The fallback also finishes the host; if this second start fails too, the exception
            // leaves onClick.
            Intent manageApplications = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            control.startActivity(manageApplications);
			control.finish();
        }			
	}
}
