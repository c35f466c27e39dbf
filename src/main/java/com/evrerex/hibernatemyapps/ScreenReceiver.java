/*
 * Turns screen on and off broadcasts into a ScreenService start carrying "screen_state", true for
 * off.
 */
package com.evrerex.hibernatemyapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenReceiver extends BroadcastReceiver {
	/**
	 * Kept between broadcasts; any action other than the two screen ones resends the previous
	 * value, false at first.
	 */
	private boolean screenOff;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
			screenOff = true;
		else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
			screenOff = false;

		Intent i = new Intent(context, ScreenService.class);

		i.putExtra("screen_state", screenOff);

		context.startService(i);
	}
}
