package com.zendanor.denonbtremote;

/**
 * Version-specific helper held by MainControl; only Android 12 (API 31) and later get one.
 */
interface PlatformCompat {
}
