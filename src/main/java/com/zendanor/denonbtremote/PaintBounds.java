/*
 * Plain data holder grouping a Paint with four integer edge coordinates.
 */
package com.zendanor.denonbtremote;

import android.graphics.Paint;

class PaintBounds
{
	Paint paint;
	int left;
	int top;
	int right;
	int bottom;
}
