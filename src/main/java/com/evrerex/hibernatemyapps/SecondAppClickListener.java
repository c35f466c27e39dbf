/*
 * Click handler held by the About screen; AboutTest expects button3 to lead to this package's
 * market or web page.
 */
package com.evrerex.hibernatemyapps;

import android.view.View;

/**
 * Opens its fixed package's store listing through openStorePage, trying the market scheme first.
 */
class SecondAppClickListener implements View.OnClickListener{
    final MainFragmentAbout aboutScreen;

    SecondAppClickListener(MainFragmentAbout aboutScreen){
        this.aboutScreen = aboutScreen;
    }

    @Override
    public void onClick(View arg0) {
        aboutScreen.openStorePage("com.root.battery.saver");
    }
}
