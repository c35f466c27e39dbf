/*
 * Click handler for the overlay's cancel button; the overlay is a static view of MainActivity.
 */
package com.evrerex.hibernatemyapps;

import android.view.View;

/**
 * Hides the warning overlay.
 */
class CancelClickListener implements View.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.overlayLayout.setVisibility(View.GONE);
    }
}
