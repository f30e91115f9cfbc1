/*
 * Base activity for the app's screens, adding one hook that takes the name of the screen being
 * shown.
 */
package com.solvilor.global;

import android.app.Activity;
import android.util.Log;

/**
 * Base of every screen. setTrack reports the shown screen to the analytics service, which is not
 * part of this app: here the screen name is only logged.
 */
public class CustomActivity extends Activity {

	public void setTrack(String pageName)
	{
		Log.i("track", pageName);
	}
}
