// Stand-in for the billing library's processor (the billing service can't be had here). It
// answers unpaid: a product counts as purchased only once a test itself adds it to purchased,
// and every purchase ends in the error callback.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class c {
    /** Product ids owned; only a test's own call adds to it. */
    public static final Set<String> purchased = new HashSet<String>();

    private final e handler;

    public c(Context context, String licenseKey, e handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c.this.handler.a();
            }
        });
    }

    public boolean a(String productId) {
        return purchased.contains(productId);
    }

    public boolean a(Activity activity, String productId) {
        handler.a(3, null); // 3: billing unavailable
        return false;
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void c() {
    }
}
