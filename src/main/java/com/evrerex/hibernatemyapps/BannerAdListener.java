/*
 * Called by the ad library when the banner loads; it puts adLayout at the top of the main
 * ListView.
 */
package com.evrerex.hibernatemyapps;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner's layout at the top of the main list once the banner has loaded.
 */
class BannerAdListener extends AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Null data and false keep the header from being selectable.
        activity.listView.addHeaderView(activity.adLayout, null, false);
    }
}
