/*
 * Back-key listener for the intro dialog. On each release of the back key it starts a 50 ms
 * BackPressTimer, which then calls intro.onBackPressed. It returns false, so the dialog still
 * handles the key itself.
 */
package com.zendanor.denonbtremote;

import android.content.DialogInterface;
import android.view.KeyEvent;

	class IntroBackKeyListener implements DialogInterface.OnKeyListener {
		final Intro intro;

		IntroBackKeyListener(final Intro intro) {
			this.intro = intro;
		}

		@Override
		public boolean onKey(final DialogInterface arg0, final int aKeyCode, final KeyEvent event) {
			if (aKeyCode == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					new BackPressTimer(this, 50, 10).start();
				}
			}

			return false;
		}
	}
