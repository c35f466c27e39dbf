/*
 * Robolectric tests of the About screen: the footer starts it, and each store button starts a VIEW
 * intent for its package, with a market URL normally and a web URL when nothing handles market.
 */
package com.evrerex.hibernatemyapps;

import static com.evrerex.hibernatemyapps.Fixtures.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void footerOpensAboutWhoseButtonsOpenTheirStorePages() throws Exception {
        MainActivity main = startMain();
        main.footerView.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and used to build the screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainFragmentAbout.class.getName(), open.getComponent().getClassName());
        // buttons and packages are parallel arrays; index i pairs a button with the package its
        // click must open.
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8};
        String[] packages = {"com.root.battery.saver.sleep.hibernation", "com.root.battery.saver",
                "com.evrerex.myhardwaremysoftware", "com.evrerex.droidmaster", "com.evrerex.batterysaver",
                "com.evrerex.proccesorbooster", "com.evrerex.measurement"};
        MainFragmentAbout about = Robolectric.buildActivity(MainFragmentAbout.class, open).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            // Each click records one start, read back in order.
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + packages[i], intent.getDataString());
        }
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() {
        String web = "http://play.google.com/store/apps/details?id=com.root.battery.saver";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Only the http page resolves, to a made-up browser; checkActivities(true) makes a start
        // that nothing resolves throw, as on a device without a store app, so openStorePage must
        // fall back.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app()).checkActivities(true);
        MainFragmentAbout about = Robolectric.buildActivity(MainFragmentAbout.class).setup().get();
        about.findViewById(R.id.button3).performClick();
        assertEquals(web, shadowOf(about).getNextStartedActivity().getDataString());
    }
}
