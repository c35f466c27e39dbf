// Stand-in for the ad service's ad request (the ad service can't be had here).
package com.google.android.gms.ads;

public final class d_2 {
    /** The id that marks the emulator as a test device. */
    public static String a = "TEST_EMULATOR";
}
