/*
 * Plain data holder pairing a name with an offset and a size.
 */
package com.zendanor.denonbtremote;

class ListEntry
{
	String name;
	int offset;
    int size;
}
