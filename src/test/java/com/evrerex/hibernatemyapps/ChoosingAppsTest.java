/*
 * Robolectric tests of choosing apps: the main list shows the dividers plus the chosen apps, and
 * the picker lists installed apps under user and system dividers, leaving out the hibernation
 * package and saving each check at once.
 */
package com.evrerex.hibernatemyapps;

import static com.evrerex.hibernatemyapps.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoosingAppsTest {

    @Before
    public void installApps() {
        // One plain user app and one flagged FLAG_SYSTEM, so each section gets one row.
        install(USER_APP, 0);
        install(SYSTEM_APP, ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * Builds a fresh row for each position, since convertView is null, and reads the shown text,
     * so divider prefixes are already stripped.
     */
    private static List<String> labels(ItemListAdapter adapter) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++)
            labels.add(((TextView) adapter.getView(i, null, null).findViewById(R.id.label)).getText().toString());
        return labels;
    }

    @Test
    public void mainListShowsTheAppsChosenBeforeItStarted() throws Exception {
        choose(SYSTEM_APP);
        // The choice is saved before start, so the first load must already show it.
        startMain();
        assertEquals(List.of("Installed apps", "System apps", SYSTEM_APP), labels(MainActivity.itemAdapter));
    }

    @Test
    public void pickerChoosesAndUnchoosesApps() throws Exception {
        MainActivity main = startMain();
        ListView mainList = main.findViewById(R.id.list);
        mainList.performItemClick(null, 0, 0);
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), picker.getComponent().getClassName());

        ListActivity list = Robolectric.buildActivity(ListActivity.class, picker).setup().get();
        // The app list loads on an AsyncTask; waitFor idles the main looper until onPostExecute
        // sets appAdapter.
        waitFor(() -> list.appAdapter != null);
        List<String> rows = labels(list.appAdapter);
        assertEquals("Installed apps", rows.get(0));
        assertTrue(rows.indexOf(USER_APP) < rows.indexOf("System apps"));
        assertTrue(rows.indexOf("System apps") < rows.indexOf(SYSTEM_APP));
        assertFalse(rows.contains("com.root.battery.saver.sleep.hibernation"));
        // Row 0 is a divider, whose check box must be hidden.
        assertEquals(View.GONE, list.appAdapter.getView(0, null, null).findViewById(R.id.check).getVisibility());

        CheckBox check = list.appAdapter.getView(rows.indexOf(USER_APP), null, null).findViewById(R.id.check);
        int before = MainActivity.computePercent();
        // performClick toggles the box, which fires onCheckedChanged and saves at once.
        check.performClick();
        assertTrue(PrefsSetup.chosenApps(main).contains(USER_APP));
        // The same click rebuilds the main list, with USER_APP under its divider.
        assertEquals(List.of("Installed apps", USER_APP, "System apps"), labels(MainActivity.itemAdapter));
        assertTrue(MainActivity.computePercent() > before);

        check.performClick();
        // Unchecking leaves an empty saved set.
        assertTrue(PrefsSetup.chosenApps(main).isEmpty());
        assertEquals(List.of("Installed apps", "System apps"), labels(MainActivity.itemAdapter));

        list.findViewById(R.id.button).performClick();
        assertTrue(list.isFinishing());
    }
}
