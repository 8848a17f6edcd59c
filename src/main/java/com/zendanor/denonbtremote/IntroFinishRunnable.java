/*
 * Ends the intro screen: it returns RESULT_OK with the extra set to "true", finishes the activity
 * and replaces its exit animation with a fade.
 */
package com.zendanor.denonbtremote;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

class IntroFinishRunnable implements Runnable 
{
	final Intro owner;

	IntroFinishRunnable( Intro owner )
	{
		this.owner = owner;
	}

	@Override
	public void run() 
	{
		Intent intent = new Intent();
		intent.putExtra( Intro.extraKey, "true" );
		owner.setResult( Activity.RESULT_OK, intent );
		if( owner.debugLog )
		{
			Log.w( owner.logTag, "Intro.finish()" );
		}
		owner.finish();
		/*	Override animation	*/
		owner.overridePendingTransition( android.R.anim.fade_in, android.R.anim.fade_out );
	}
}
