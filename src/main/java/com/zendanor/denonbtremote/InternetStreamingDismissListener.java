/*
 * On dismissal, this removes the add-app label from the front of appNames, and the matching entry
 * from appIds, so the two lists stay aligned. It then calls closeDialog with 29; appNames must not
 * be empty here.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

import app.resources.UiResources;

class InternetStreamingDismissListener implements DialogInterface.OnDismissListener
{
	final MainControl control;
	
	InternetStreamingDismissListener(MainControl control)
	{
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (((String) control.appNames.get(0)).equals(UiResources.addAppLabels[control.languageIndex]))
		{
			control.appNames.remove(0);
			control.appIds.remove(0);
		}

		control.closeDialog(29);
	}
}
