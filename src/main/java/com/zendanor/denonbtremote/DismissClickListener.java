package com.zendanor.denonbtremote;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final MainControl control;

	DismissClickListener(MainControl mainControl) {
		control = mainControl;
	}

	public void onClick(View v)
	{
		control.vibrateIfEnabled();
		control.alertDialog.dismiss();
		return;
	}
}
