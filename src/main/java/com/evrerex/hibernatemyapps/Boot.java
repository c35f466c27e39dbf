/*
 * Reads the "app_running" flag from the private "prefs" file on each broadcast; a flag that was
 * never written counts as false, so the service is then stopped.
 */
package com.evrerex.hibernatemyapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Runs on boot, starts or stops the screen service depending on the saved state
 */
public class Boot extends BroadcastReceiver{

    SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent arg1) 
    {
        prefs = context.getSharedPreferences("prefs", context.MODE_PRIVATE);
        if(prefs.getBoolean("app_running", false))
        {
        // The "first" extra makes ScreenService.onStartCommand skip its screen actions for this
        // start, so booting only brings up the service and its screen listener.
        Intent intent = new Intent(context, ScreenService.class).setAction("com.root.battery.saver.ScreenService").putExtra("first", true);
        context.startService(intent);}
        else
        {
            Intent intent = new Intent(context, ScreenService.class).setAction("com.root.battery.saver.ScreenService").putExtra("first", true);
            context.stopService(intent);
        }
    }
}
