/*
 * Robolectric tests of the main screen: the toggle, the free version's percent limit with its
 * overlay and toast, the unlock, and that no child process outlives startup.
 */
package com.evrerex.hibernatemyapps;

import static com.evrerex.hibernatemyapps.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void relock() {
        // percentLimit is static, so a test that raises it would otherwise leak into the next one.
        MainActivity.percentLimit = 50;
    }

    @Test
    public void toggleTurnsHibernationOnAndOff() throws Exception {
        MainActivity main = startMain();
        View toggle = main.findViewById(R.id.bigToggle);
        TextView magic = main.findViewById(R.id.magic);

        toggle.performClick();
        assertTrue(prefs().getBoolean("app_running", false));
        // Turning on saves the flag, starts ScreenService and shows the magic string.
        assertEquals(ScreenService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(main.getString(R.string.magic), magic.getText().toString());

        // Drops any stop recorded earlier, so the check below sees only this click's.
        shadowOf(main).getNextStoppedService();
        toggle.performClick();
        assertFalse(prefs().getBoolean("app_running", false));
        assertEquals(ScreenService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals(MainActivity.offText, magic.getText().toString());
    }

    @Test
    public void openingTheMainScreenLeavesNoRootShellRunning() throws Exception {
        startMain();
        // Waits up to 5 seconds for each child process; one still alive makes get throw
        // TimeoutException and fails the test.
        for (ProcessHandle shell : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
            shell.onExit().get(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void percentOverTheFreeLimitRefusesToTurnOn() throws Exception {
        install(USER_APP, 0);
        choose(USER_APP, "com.root.battery.saver.sleep.hibernation");
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // One running process, of USER_APP, so ProcessScore is 30 * 1 / 1 = 30.
        shadowOf(am).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(USER_APP, 1, new String[] {USER_APP})));
        ActivityManager.RunningServiceInfo chosen = new ActivityManager.RunningServiceInfo();
        ActivityManager.RunningServiceInfo other = new ActivityManager.RunningServiceInfo();
        chosen.service = new ComponentName(USER_APP, "Sync");
        other.service = new ComponentName(SYSTEM_APP, "Sync");
        // Two services, one of them from a chosen app, so ServiceScore is 29 * 1 / 2 = 14.
        shadowOf(am).setServices(List.of(chosen, other));
        MainActivity main = startMain();

        int percent = BaseScore.points + ProcessScore.points + ServiceScore.points + 1;
        // A base of 40 needs every installed package chosen; with the added 1 the total is 85,
        // above the free limit of 50.
        assertEquals(40 + 30 + 14 + 1, percent);
        assertEquals(percent + "%", ((TextView) main.findViewById(R.id.text)).getText().toString());
        String[] status = main.getResources().getStringArray(R.array.array);
        // After startup the status text must have reached the array's last entry.
        assertEquals(status[status.length - 1], ((TextView) main.findViewById(R.id.measureText)).getText().toString());

        View overlay = main.findViewById(R.id.layWarn);
        main.findViewById(R.id.bigToggle).performClick();
        // The first refused turn-on shows the overlay.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        main.findViewById(R.id.btnCancel).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        // A second refusal shows no overlay, only the cannot_toggle toast, and nothing starts.
        main.findViewById(R.id.bigToggle).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(main.getString(R.string.cannot_toggle), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("app_running", false));
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void onlyAPurchaseUnlocksTheFullVersion() throws Exception {
        MainActivity main = startMain();
        // One header, the banner, must be in the list.
        assertEquals(1, main.listView.getHeaderViewsCount());
        main.findViewById(R.id.unlock).performClick();
        main.findViewById(R.id.unlockicon).performClick();
        // The two clicks alone must leave the full-version flag unset and the limit at 50.
        assertFalse(prefs().getBoolean("com.evrerex.hibernatemyapps.full", false));
        assertEquals(50, MainActivity.percentLimit);

        main.a("com.evrerex.hibernatemyapps.full", null);
        assertTrue(prefs().getBoolean("com.evrerex.hibernatemyapps.full", false));
        // 120 lies above any total the test's sum can reach: 40 + 30 + 29 + 1 = 100.
        assertEquals(120, MainActivity.percentLimit);
        assertTrue(MainActivity.offText.endsWith("100%"));
    }
}
