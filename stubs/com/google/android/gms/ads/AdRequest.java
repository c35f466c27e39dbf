// Stand-in for the ad service's ad request and its builder (the ad service can't be had here).
package com.google.android.gms.ads;

public final class AdRequest {
    /** The id that marks the emulator as a test device. */
    public static String DEVICE_ID_EMULATOR = "TEST_EMULATOR";

    public static final class Builder {
        /** Adds a test device; this stand-in serves no real ads to any device. */
        public Builder addTestDevice(String testDevice) {
            // Drops the id in this stub, whereas the library's builder records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
