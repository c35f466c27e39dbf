// Stand-in for the ad service's interstitial (the ad service can't be had here): it loads at
// once, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    private AdListener listener;
    private boolean loaded;

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
