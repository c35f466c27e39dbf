/*
 * Hands the activity and the product id, the same string MainScreenTest reads as a preference key,
 * to billingProcessor.a.
 */
package com.evrerex.hibernatemyapps;

import android.view.View;

/**
 * Starts the purchase of the full version. The billing processor answers through MainActivity's
 * callbacks.
 */
class UnlockClickListener implements View.OnClickListener {
    final MainActivity activity;

    UnlockClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingProcessor.a(activity, "com.evrerex.hibernatemyapps.full");
    }
}
