/*
 * Robolectric tests of hibernation: screen broadcasts reach ScreenService, boot starts or stops it
 * by the saved running flag, and the widget flips that flag and draws it. Broadcasts and service
 * starts are driven by hand, because Robolectric only records service starts.
 */
package com.evrerex.hibernatemyapps;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
import static com.evrerex.hibernatemyapps.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class HibernationTest {

    /** Sends a screen broadcast and hands the start it leads to to the running service. */
    private static void screen(String action, ServiceController<ScreenService> service) {
        send(new Intent(action));
        // startCommand runs onStartCommand with flags 0 and start id 1.
        service.withIntent(shadowOf(service.get()).getNextStartedService()).startCommand(0, 1);
    }

    @Test
    public void screenOffHibernatesTheChosenAppsAndScreenOnWakesThem() {
        install(USER_APP, 0);
        // One chosen package is not installed, to show that the others are still disabled.
        choose("com.example.uninstalled", USER_APP);
        PackageManager pm = app().getPackageManager();
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ServiceController<ScreenService> service = Robolectric.buildService(ScreenService.class).create();
        // The service registers its screen receiver when it is created.
        assertTrue(shadowOf(service.get().getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));

        screen(Intent.ACTION_SCREEN_OFF, service);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(USER_APP));
        // The shadow keeps only the last package given to killBackgroundProcesses, and set order
        // is unspecified, so any chosen package passes.
        assertTrue(PrefsSetup.chosenApps(app()).contains(shadowOf(am).getBackgroundPackage()));

        // A start with "first" set must not wake the apps again.
        service.withIntent(new Intent().putExtra("first", true)).startCommand(0, 1);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED_USER, pm.getApplicationEnabledSetting(USER_APP));

        screen(Intent.ACTION_SCREEN_ON, service);
        assertEquals(COMPONENT_ENABLED_STATE_DEFAULT, pm.getApplicationEnabledSetting(USER_APP));
    }

    @Test
    public void openingTheAppWithHibernationOnKeepsTheServiceRunning() throws Exception {
        prefs().edit().putBoolean("app_running", true).commit();
        MainActivity main = startMain();
        // The activity must start ScreenService and record no stop.
        assertEquals(ScreenService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStoppedService());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenHibernationIsOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        send(boot);
        // Flag off: the boot receiver records a stop and no start.
        assertNotNull(shadowOf(app()).getNextStoppedService());
        assertNull(shadowOf(app()).getNextStartedService());

        prefs().edit().putBoolean("app_running", true).commit();
        // The same broadcast after the flag is set must start the service.
        send(boot);
        assertEquals(ScreenService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void widgetClickFlipsHibernationAndUpdateDrawsTheFlag() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        int id = widgets.createWidget(Widget.class, R.layout.widget);
        ImageView image = (ImageView) widgets.getViewFor(id);
        // A new widget draws w_off while the flag is unset.
        assertEquals(R.drawable.w_off, shadowOf(image.getDrawable()).getCreatedFromResId());

        // widgetAction is the click broadcast sent to the widget's own receiver.
        send(new Intent(app(), Widget.class).setAction(Widget.widgetAction));
        assertTrue(prefs().getBoolean("app_running", false));
        assertNotNull(shadowOf(app()).getNextStartedService());
        // A second widget is created to read the redrawn state; it must show w_on.
        image = (ImageView) widgets.getViewFor(widgets.createWidget(Widget.class, R.layout.widget));
        assertEquals(R.drawable.w_on, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
