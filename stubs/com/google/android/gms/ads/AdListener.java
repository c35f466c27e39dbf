// Stand-in for the ad service's listener (the ad service can't be had here): told when an ad
// has loaded and when a shown ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
