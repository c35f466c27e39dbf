/*
 * Asks ActivityManager to stop each chosen package's background processes; foreground ones keep
 * running.
 */
package com.evrerex.hibernatemyapps;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Kills the background processes of the chosen apps.
 */
class ScreenOffActions {

    static void run(Context c) {
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : PrefsSetup.chosenApps(c))
            am.killBackgroundProcesses(packageName);
    }
}
