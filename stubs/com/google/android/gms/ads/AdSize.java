// Stand-in for the ad service's ad size (the ad service can't be had here).
package com.google.android.gms.ads;

public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
