/*
 * Two entry points that apply one enabled state to every package in the saved chosen set, which is
 * read afresh on each call.
 */
package com.evrerex.hibernatemyapps;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Disables the chosen apps while the screen is off and enables them again when it comes on.
 */
class HibernationUtils {

    static void onScreenOff(Context c) {
        // DISABLED_USER marks the app as turned off by the user.
        setEnabledState(c, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
    }

    static void onScreenOn(Context c) {
        // DEFAULT returns the app to its manifest's own setting rather than forcing it on.
        setEnabledState(c, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
    }

    /**
     * A chosen package that is no longer installed is skipped, so the others still change.
     */
    private static void setEnabledState(Context c, int state) {
        PackageManager pm = c.getPackageManager();
        for (String packageName : PrefsSetup.chosenApps(c)) {
            try {
                // Flags 0 leave out DONT_KILL_APP, so Android also stops the app's running
                // process.
                pm.setApplicationEnabledSetting(packageName, state, 0);
            } catch (IllegalArgumentException e) {
                // Android's answer for an unknown package
            }
        }
    }
}
