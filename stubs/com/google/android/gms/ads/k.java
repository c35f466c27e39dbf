// Stand-in for the ad service's banner built in code (the ad service can't be had here).
package com.google.android.gms.ads;

import android.content.Context;

public class k extends AdView {
    public k(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String adUnitId) {
    }
}
