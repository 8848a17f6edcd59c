/*
 * When its dialog is dismissed, this calls PlayListControl.checkSelectDialogStatus; the dialog
 * argument is not used.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;

	class MoveListDismissListener implements DialogInterface.OnDismissListener {
		final PlayListControl playListControl;

		MoveListDismissListener(final PlayListControl control) {
			playListControl = control;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			playListControl.checkSelectDialogStatus();
		}
	}
