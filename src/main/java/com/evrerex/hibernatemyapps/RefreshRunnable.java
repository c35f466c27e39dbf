package com.evrerex.hibernatemyapps;

/**
 * Shows the interstitial once it has loaded.
 */
class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
    }
}
