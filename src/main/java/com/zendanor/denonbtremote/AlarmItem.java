package com.zendanor.denonbtremote;

/**
 * A text item of the layout model.
 */
class AlarmItem
{
	String text;
}
