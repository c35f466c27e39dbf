/*
 * Static helpers shared by the Robolectric tests; they write the same "prefs" file and "apps" key
 * that the app reads, install fake packages and drive the main looper so that posted work runs.
 */
package com.evrerex.hibernatemyapps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's preferences, installed apps, the launcher's start, waiting. */
class Fixtures {
    static final String USER_APP = "com.example.notes";
    static final String SYSTEM_APP = "com.example.clock";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    static void choose(String... packages) {
        // Replaces the whole saved set; commit makes it visible to the next read.
        prefs().edit().putStringSet("apps", new HashSet<String>(Arrays.asList(packages))).commit();
    }

    /** Broadcasts as Android would and lets the receivers run. */
    static void send(Intent intent) {
        app().sendBroadcast(intent);
        // Only the main looper is idled, so work a receiver hands to another thread may still be
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        // The shadow package manager then reports the package as installed with the given flags,
        // for example FLAG_SYSTEM for a system app.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Creates the main screen and waits until ListLoader has filled its list. */
    static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Non-empty marks a finished load; MainListCallback keeps the divider rows even when
        // nothing is chosen.
        waitFor(() -> !main.appItems.isEmpty());
        return main;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds; each round idles the main looper so that
        // results posted from background threads arrive.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the time runs out.
        assertTrue(done.getAsBoolean());
    }
}
