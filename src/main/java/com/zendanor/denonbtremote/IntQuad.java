/*
 * Mutable holder for four int values, each starting at zero.
 */
package com.zendanor.denonbtremote;

class IntQuad
{
	int first;
	int second;
	int third;
	int fourth;
}
