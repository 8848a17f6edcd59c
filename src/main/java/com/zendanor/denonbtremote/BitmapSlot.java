package com.zendanor.denonbtremote;

import android.graphics.Bitmap;

/**
 * A bitmap place of the layout model.
 */
class BitmapSlot
{
	Bitmap bitmap;
}
