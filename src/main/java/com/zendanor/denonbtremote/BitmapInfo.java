/*
 * Holds a bitmap together with its width, height and x/y offsets.
 */
package com.zendanor.denonbtremote;

import android.graphics.Bitmap;

class BitmapInfo {
    int width;
    int height;
    int offsetX;
    int offsetY;
    Bitmap bitmap;
}
