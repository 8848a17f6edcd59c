/*
 * Timer task that asks the view to redraw from the timer thread via postInvalidate, printing any
 * exception.
 */
package com.zendanor.denonbtremote;

import java.util.TimerTask;

class RemoteViewInvalidateTask extends TimerTask{
	
	final RemoteControlView view;
    
	RemoteViewInvalidateTask(RemoteControlView view){
		this.view = view;
	}
	
	public void run() {
	      try{
	    	  view.postInvalidate();
	      }catch (Exception e) {
	    	  e.printStackTrace();
	    }
	}
}
