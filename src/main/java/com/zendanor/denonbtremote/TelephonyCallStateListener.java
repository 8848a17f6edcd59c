/*
 * Abstract base combining TelephonyCallback with its call-state listener interface for subclasses.
 */
package com.zendanor.denonbtremote;

import android.telephony.TelephonyCallback;

abstract class TelephonyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener{
}
