package com.zendanor.denonbtremote;

/**
 * A panel of the layout model.
 */
class SlotPanel
{
}
