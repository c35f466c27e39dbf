/*
 * Click handler for the main screen's footer view; AboutTest checks that the click starts
 * MainFragmentAbout.
 */
package com.evrerex.hibernatemyapps;

import android.content.Intent;
import android.view.View;

/**
 * Opens the About screen.
 */
class FooterClickListener implements View.OnClickListener {
    final MainActivity activity;

    FooterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainFragmentAbout.class));
    }
}
