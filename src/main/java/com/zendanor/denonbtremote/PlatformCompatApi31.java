package com.zendanor.denonbtremote;

import android.app.Activity;

/**
 * The PlatformCompat for Android 12 (API 31) and later.
 */
class PlatformCompatApi31 implements PlatformCompat {

	PlatformCompatApi31(Activity activity) {
	}
}
