package com.zendanor.denonbtremote;

/**
 * A grid of the layout model.
 */
class SlotGrid
{
}
