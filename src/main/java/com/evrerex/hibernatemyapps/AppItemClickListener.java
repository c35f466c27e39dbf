/*
 * Opens the picker, ListActivity, from any click on the main list.
 */
package com.evrerex.hibernatemyapps;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Any row of the main list opens the picker.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    AppItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are ignored, so every row, a divider included, opens the same picker.
        activity.startActivity(new Intent(activity, ListActivity.class));
    }
}
