/*
 * chosenApps reads the saved set; init counts how many installed apps, running processes and
 * running services belong to it and writes BaseScore, ProcessScore and ServiceScore, so init must
 * run before computePercent for a fresh percent.
 */
package com.evrerex.hibernatemyapps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the chosen apps and measures the three scores that MainActivity.computePercent sums.
 */
class PrefsSetup {

    /**
     * The package names chosen for hibernation, saved under "apps". The returned set must not be
     * changed; copy it first.
     */
    static Set<String> chosenApps(Context c) {
        // A missing key gives an empty set, so nothing is chosen on the first run.
        return c.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getStringSet("apps", new HashSet<String>());
    }

    static void init(Context c, SharedPreferences prefs) {
        // Reads the prefs argument, not the "prefs" file that chosenApps opens.
        Set<String> chosen = prefs.getStringSet("apps", new HashSet<String>());
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);

        List<ApplicationInfo> apps = c.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        int count = 0;
        for (ApplicationInfo app : apps) {
            if (chosen.contains(app.packageName))
                count++;
        }
        // Example: two installed packages, both chosen, give 40 * 2 / 2 = 40.
        BaseScore.points = share(40, count, apps);

        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        count = 0;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process counts once when any of its packages is chosen, however many match.
                if (process.pkgList != null && !Collections.disjoint(chosen, Arrays.asList(process.pkgList)))
                    count++;
            }
        }
        // getRunningAppProcesses may return null; share then gives 0.
        ProcessScore.points = share(30, count, processes);

        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        count = 0;
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (chosen.contains(service.service.getPackageName()))
                    count++;
            }
        }
        // Example: two running services, one of them from a chosen app, give 29 * 1 / 2 = 14.
        ServiceScore.points = share(29, count, services);
    }

    /** max * count / all, or 0 where either is empty. */
    private static int share(int max, int count, List all) {
        if (count == 0 || all == null || all.isEmpty())
            return 0;
        // Multiplies before dividing, so the integer division truncates only once; count never
        // exceeds the list size, so the result stays in 0..max.
        return max * count / all.size();
    }
}
