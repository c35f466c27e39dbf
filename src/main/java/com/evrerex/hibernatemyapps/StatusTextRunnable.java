/*
 * Each run recomputes the percent and hands the next index of array to showStatusSpan.
 */
package com.evrerex.hibernatemyapps;

import android.content.Context;

/**
 * Shows the percent, then the next status line while there is one.
 */
class StatusTextRunnable implements Runnable {
    final MainActivity activity;
    final Context c;
    final int i;
    final String[] array;

    StatusTextRunnable(MainActivity activity, Context c, int i, String[] array) {
        this.activity = activity;
        this.c = c;
        this.i = i;
        this.array = array;
    }

    @Override
    public void run() {
        MainActivity.computePercent();
        // Example: with three entries, the runs for i = 0 and 1 move on and i = 2 ends the chain;
        // MainScreenTest expects the last entry to stay on screen.
        if (i + 1 < array.length)
            activity.showStatusSpan(c, array, i + 1);
    }
}
