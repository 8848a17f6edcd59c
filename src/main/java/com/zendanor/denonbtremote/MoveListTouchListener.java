/*
 * Touch handler on a move-list row. It checks whether the touch's x position falls inside the up
 * or down button and sets moveUpTouched or moveDownTouched on the control, with vibration
 * feedback. It returns false, so the touch is not consumed and the list's item click handling can
 * still act on those flags.
 */
package com.zendanor.denonbtremote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class MoveListTouchListener implements View.OnTouchListener
{
	final PlayListControl control;
	
	MoveListTouchListener( PlayListControl control )
	{
		this.control = control;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
    	final LinearLayout buttonArea = (LinearLayout) v.findViewById( R.id.button_area );
    	final Button upButton = (Button) v.findViewById( R.id.bt_up );
    	final Button downButton = (Button) v.findViewById( R.id.bt_down );

    	// Button bounds are relative to buttonArea, so its left edge is added to compare with the
    	// row x. Both bounds are exclusive.
    	if(( buttonArea.getLeft() + upButton.getLeft() < event.getX() ) && ( buttonArea.getLeft() + upButton.getRight() > event.getX() ))
    	{
    		control.moveUpTouched = true;
    		control.vibrateFeedback();
    	}
    	
    	if(( buttonArea.getLeft() + downButton.getLeft() < event.getX() ) && ( buttonArea.getLeft() + downButton.getRight() > event.getX() ))
    	{
    		control.moveDownTouched = true;
    		control.vibrateFeedback();
    	}
		return false;
	}
}
