/*
 * Posted by the activity to show an interstitial later; if the load has not finished by then,
 * nothing is shown and nothing here tries again.
 */
package com.evrerex.hibernatemyapps;

/**
 * Shows the interstitial once it has loaded.
 */
class ShowInterstitialRunnable implements Runnable {
    final MainActivity activity;

    ShowInterstitialRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
    }
}
