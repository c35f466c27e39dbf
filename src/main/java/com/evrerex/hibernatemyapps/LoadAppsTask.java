/*
 * AsyncTask started by ListActivity: doInBackground gets the app list off the main thread, and
 * onPostExecute, on the main thread, wraps it in an AppListAdapter.
 */
package com.evrerex.hibernatemyapps;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

/**
 * Loads the picker's list in the background, from the cache when there is one, then shows it.
 */
class LoadAppsTask extends AsyncTask<String, Void, ArrayList> {
    final ListActivity activity;

    LoadAppsTask(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        // A non-null cache is returned as it is, which skips the package scan.
        if (ListActivity.cachedApps != null)
            return ListActivity.cachedApps;
        return ListActivity.cacheAppList(activity, ListActivity.loadAppItems(activity));
    }

    @Override
    protected void onPostExecute(ArrayList apps) {
        // Tests poll for appAdapter becoming non-null to know that the list is ready.
        activity.appAdapter = new AppListAdapter(activity, R.layout.fragment_list_item, apps);
        activity.listView.setAdapter(activity.appAdapter);
        activity.progressBar.setVisibility(View.GONE);
    }
}
