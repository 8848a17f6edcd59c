/*
 * Dialog button handler that asks the system for one permission with a given request code.
 */
package com.zendanor.denonbtremote;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

	class PermissionRequestListener implements DialogInterface.OnClickListener {
		final MainControl control;
		final Context context;
		final String permission;
		final int requestCode;

		PermissionRequestListener(final MainControl control, Context context, final String aPermission, final int aRequestCode) {
			this.control = control;
			this.context = context;
			permission = aPermission;
			requestCode = aRequestCode;
		}

		/**
		 * The context must be an Activity or this cast fails. The result comes back to that
		 * activity's onRequestPermissionsResult with requestCode.
		 */
		@Override
		public void onClick(final DialogInterface arg0, final int arg1) {
			((Activity) context).requestPermissions(new String[] { permission }, requestCode);
		}
	}
