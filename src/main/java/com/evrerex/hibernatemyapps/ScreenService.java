/*
 * Sticky service that listens for screen on and off while it runs: onCreate registers a
 * ScreenReceiver at runtime, the receiver restarts this service with "screen_state", and
 * onStartCommand runs the off or on actions unless the intent carries "first". Starts from Boot,
 * MainActivity and Widget set "first", so they only keep the listener alive.
 */
package com.evrerex.hibernatemyapps;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ScreenService extends Service {

	private BroadcastReceiver screenReceiver = null;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		final IntentFilter theFilter = new IntentFilter();
		/** System Defined Broadcast */
		theFilter.addAction(Intent.ACTION_SCREEN_ON);
		theFilter.addAction(Intent.ACTION_SCREEN_OFF);

		screenReceiver = new ScreenReceiver();
		registerReceiver(screenReceiver, theFilter);

	}

	@Override
	public void onDestroy() {
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Any exception is ignored, including the one from the null intent a sticky restart can
		// deliver.
		try {
			// "screen_state" is true when the screen was turned off
			boolean screenOff = intent.getBooleanExtra("screen_state", false);

			if(!intent.getBooleanExtra("first", false)) {

				if(screenOff) {
					ScreenOffActions.run(this);
					HibernationUtils.onScreenOff(this);
				}

				else {

                    HibernationUtils.onScreenOn(this);
				}

			}
		}
		catch(Exception e){}

		return START_STICKY_COMPATIBILITY;
	}
}
