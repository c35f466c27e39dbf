/*
 * Lists installed and system apps: onCreate shows the list layout, hands this activity to
 * LoadAppsTask with one empty-string argument, wires the back button and requests a banner ad that
 * treats the emulator as a test device. loadAppItems queries PackageManager synchronously on the
 * calling thread, and cacheAppList keeps a list in a static field shared by every instance.
 */
package com.evrerex.hibernatemyapps;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends Activity
{
    ListView listView;

    private SharedPreferences prefs;

    public AppListAdapter appAdapter;

    ProgressBar progressBar;

    public static ArrayList<AppItem> loadAppItems(Context context) {
        // Installed apps first, then system apps, each group led by a divider entry
        PackageManager pm = context.getPackageManager(); 
        ArrayList<AppItem> apps = new ArrayList<AppItem>(); 
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        // Divider entries put "my_divider" before the localized heading, with an empty package
        // name and a null icon.
        apps.add(new AppItem("my_divider" +context.getResources().getString(R.string.instal_apps), "", null));
        for (ApplicationInfo applicationInfo : packages) {
            // A clear FLAG_SYSTEM bit marks an installed app; the second loop applies the opposite
            // test, so each package lands in at most one group.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // This one package is skipped here and, not being a system app, appears in neither
                // group.
                if(!applicationInfo.packageName.equals("com.root.battery.saver.sleep.hibernation"))
                    apps.add(new AppItem(applicationInfo.loadLabel(pm) + "", applicationInfo.packageName , applicationInfo.loadIcon(pm)));
            }
        }
        apps.add(new AppItem("my_divider" + context.getResources().getString(R.string.system_apps), "", null));
        for (ApplicationInfo applicationInfo : packages) {
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                apps.add(new AppItem(applicationInfo.loadLabel(pm) + "", applicationInfo.packageName, applicationInfo.loadIcon(pm)));
            }
        }
        return apps;
    }

    static ArrayList cachedApps;

    /**
     * Replaces cachedApps with the given reference, null included, and returns it; the list is not
     * copied.
     */
    public static ArrayList cacheAppList(Context context, ArrayList cache)
    {
        cachedApps = cache;
        return cachedApps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        listView = (ListView) findViewById(R.id.list);
        progressBar = (ProgressBar) findViewById(R.id.marker_progress);
        new LoadAppsTask(this).execute(new String[]{""});
        Button back = (Button) findViewById(R.id.button);
        back.setOnClickListener(new ListButtonListener(this));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
    }
}
