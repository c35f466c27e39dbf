/*
 * ListLoader calls load off the main thread; it rebuilds the app list, keeps the chosen part
 * through chosenItems, and asks the activity to schedule an interstitial. AppListAdapter reuses
 * chosenItems after each check.
 */
package com.evrerex.hibernatemyapps;

import android.content.Context;

import com.lib.list.loader.ListLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Loads the main list on the loader's thread: the divider rows and the chosen apps.
 */
class MainListCallback implements ListLoader.Callback {
    final MainActivity activity;

    MainListCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The divider rows always, app rows only for chosen apps, in the order of items.
     */
    static ArrayList<AppItem> chosenItems(Context c, List<AppItem> items) {
        Set<String> chosen = PrefsSetup.chosenApps(c);
        ArrayList<AppItem> shown = new ArrayList<AppItem>();
        for (AppItem item : items) {
            // Example: for items "Installed apps", USER_APP, "System apps", SYSTEM_APP with only
            // SYSTEM_APP chosen, the result is both dividers and SYSTEM_APP.
            if (ItemListAdapter.isDivider(item) || chosen.contains(item.packageName))
                shown.add(item);
        }
        return shown;
    }

    @Override
    public List load() {
        List shown = chosenItems(activity, ListActivity.cacheAppList(activity, ListActivity.loadAppItems(activity)));
        activity.scheduleInterstitial();
        return shown;
    }
}
