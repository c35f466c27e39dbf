/*
 * Click handler for the main toggle; it picks showOverlayOnce or toggleRunning from the saved
 * running flag and the percent.
 */
package com.evrerex.hibernatemyapps;

import android.view.View;

/**
 * Turns hibernation on or off. Turning it on is refused while the percent is over the version's
 * limit; turning it off never is.
 */
class ToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Short-circuit: while running, computePercent is not called, so turning off never
        // measures; a percent of 85 against the free limit of 50 is refused.
        if (!activity.prefs.getBoolean("app_running", false)
                && MainActivity.computePercent() > MainActivity.percentLimit)
            MainActivity.showOverlayOnce(activity);
        else
            MainActivity.toggleRunning(activity.prefs, activity);
    }
}
