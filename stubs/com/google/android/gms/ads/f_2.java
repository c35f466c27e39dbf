// Stand-in for the ad service's request builder (the ad service can't be had here).
package com.google.android.gms.ads;

public final class f_2 {
    /** Adds a test device; this stand-in serves no real ads to any device. */
    public f_2 b(String testDevice) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
