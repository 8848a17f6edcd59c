package com.zendanor.denonbtremote;

/**
 * Holds the entry whose name shows the current channel.
 */
class SongTables
{
	static ListEntry entry = new ListEntry();
}
