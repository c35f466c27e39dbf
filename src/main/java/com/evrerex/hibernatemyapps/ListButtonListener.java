/*
 * Click handler that closes the picker.
 */
package com.evrerex.hibernatemyapps;

import android.view.View;

/**
 * The picker's back button.
 */
class ListButtonListener implements View.OnClickListener {
    final ListActivity activity;

    ListButtonListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
