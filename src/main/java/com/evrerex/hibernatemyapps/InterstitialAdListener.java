/*
 * Ad callback that keeps an interstitial ready by asking the activity for a new load each time one
 * is dismissed.
 */
package com.evrerex.hibernatemyapps;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial when the shown one closes.
 */
class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
