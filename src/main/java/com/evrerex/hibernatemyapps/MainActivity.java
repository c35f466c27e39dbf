/*
 * Main screen: onCreate reads "prefs", tries a root shell, binds views into static fields, sets up
 * ads and billing, matches ScreenService to the saved "app_running" flag, fills the app list and
 * adds a sized banner unless the full product is owned. Views are static so toggleRunning, also
 * called from Widget, can refresh them; updateToggleView skips this while toggleButton is unbound.
 * The billing callbacks store the full flag and applyUnlockState applies it. setupAds must run
 * before scheduleInterstitial, which needs its handler.
 */
package com.evrerex.hibernatemyapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.list.loader.ListLoader;

import java.util.ArrayList;

public class MainActivity extends Activity implements com.anjlab.android.iab.v3.e {

	private static ImageButton toggleButton;
	private Handler handler;
	private Runnable showInterstitialTask;
	SharedPreferences prefs;
	public static Activity activity;
	static Button unlockButton;
	static RelativeLayout overlayLayout;
	private static TextView magicText;
	private static Button cancelButton;
	private static TextView percentText;
	/**
	 * Raised to 120 by applyUnlockState once the full flag is stored; nothing here lowers it
	 * again.
	 */
	static public int percentLimit = 50;
	public static String offText;
	private static View overlayView;
	private static View pomView;
	Boolean purchased = false;
	com.anjlab.android.iab.v3.c billingProcessor;
	RelativeLayout adContainer;
	View adLayout;
	public static ItemListAdapter itemAdapter;
	ListView listView;
	ArrayList appItems;
	static TextView measureText;
	SpannableString statusText;
	View footerView;
	AdView bannerAd;
	InterstitialAd interstitialAd;

	/**
	 * Adds 0.5 before the int cast truncates, so the result rounds to the nearest pixel: 3 dp at
	 * density 1.5 gives 4.5 + 0.5 = 5 px.
	 */
	public static int dpToPx(int dp, Context c) {
		Resources r = c.getResources();
		return (int) (0.5f + dp * r.getDisplayMetrics().density);
	}

	/**
	 * "first_overlay" reads true when absent: the first call shows overlayLayout and stores false,
	 * and every later call only toasts cannot_toggle. Needs overlayLayout already bound by
	 * onCreate.
	 */
	public static void showOverlayOnce(Context c) {
		SharedPreferences prefs = c.getSharedPreferences("prefs",
				c.MODE_PRIVATE);
		boolean showedOverlay = prefs.getBoolean("first_overlay", true);
		if (showedOverlay) {
			overlayLayout.setVisibility(View.VISIBLE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("first_overlay", false);
			edit.commit();
		} else
			Toast.makeText(c, R.string.cannot_toggle, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Text before the first newline gets 1.1x size and superscript, text from the second newline
	 * on gets 0.9x: for "Ab\ncd\nef" firstBreak is 2 and secondBreak 5, styling 0 to 2 and 5 to 8.
	 * With no second newline indexOf gives -1 and the tail stays plain.
	 */
	final void showStatusSpan(Context c, String[] array, int i) {
		int firstBreak = 0;
		// With no newline, or a newline at index 0, firstBreak stays 0 and the first two spans
		// cover nothing.
		if (array[i].indexOf("\n") > 0)
			firstBreak = array[i].indexOf("\n", firstBreak);

		statusText = new SpannableString(array[i]);
		statusText.setSpan(new RelativeSizeSpan(1.1f), 0, firstBreak,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		statusText.setSpan(new SuperscriptSpan(), 0, firstBreak,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		int secondBreak;
		secondBreak = array[i].indexOf("\n", firstBreak + 1);
		if (secondBreak > firstBreak) {
			statusText.setSpan(new RelativeSizeSpan(0.9f), secondBreak,
					array[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		measureText.setText(statusText);
		// A zero delay still queues the runnable on the view's message queue, so it runs after the
		// current UI work instead of inline.
		measureText.postDelayed(
				new StatusTextRunnable(this, c, i, array),
				0);
	}

	/**
	 * Commits the flipped "app_running" flag synchronously before reading it back, then starts or
	 * stops ScreenService to match; the "first" extra makes onStartCommand skip screen actions for
	 * this start.
	 */
	public static void toggleRunning(SharedPreferences pref, Context c) {
		SharedPreferences.Editor editor = pref.edit();
		boolean b = pref.getBoolean("app_running", false);
		editor.putBoolean("app_running", !b);
		editor.commit();

		if(pref.getBoolean("app_running", false)) {

			Intent intent = new Intent(c, ScreenService.class)
					.setAction(
							"com.root.battery.saver.ScreenService")
					.putExtra("first", true);

			c.startService(intent);
		}
		else {
			Intent intent = new Intent(c, ScreenService.class)
					.setAction(
							"com.root.battery.saver.ScreenService")
					.putExtra("first", true);

			c.stopService(intent);
		}

		updateToggleView(pref.getBoolean("app_running", false), c);
	}

	/**
	 * On: bon image, magic text and green backgrounds; off: boff image, offText and fixed hex
	 * colors. Both branches toast. Checking only toggleButton relies on onCreate binding the other
	 * static views alongside it.
	 */
	private static void updateToggleView(Boolean b, Context c) {
		if(toggleButton != null) {
			if(b){
				toggleButton.setImageResource(R.drawable.bon);
				magicText.setText(R.string.magic);
				magicText.setBackgroundResource(R.color.green_light);
				pomView.setBackgroundResource(R.color.green_light);
				overlayView.setBackgroundColor(Color.parseColor("#00000000"));
				Toast.makeText(c,R.string.running,Toast.LENGTH_SHORT).show();
			} else {
				toggleButton.setImageResource(R.drawable.boff);
				magicText.setText(offText);
				pomView.setBackgroundColor(Color.parseColor("#ffed1b24"));
				magicText.setBackgroundColor(Color.parseColor("#ffed1b24"));
				overlayView.setBackgroundColor(Color.parseColor("#30000000"));
				Toast.makeText(c,R.string.disabled,Toast.LENGTH_SHORT).show();
			}
		}
	}


	private void showInitialStatus(Context c) {
		Resources res = c.getResources();
		String[] array = res.getStringArray(R.array.array);
		showStatusSpan(c, array, 0);
	}

	/**
	 * Sums the three score counters plus one and shows the result when percentText is bound:
	 * points of 10, 20 and 15 give 46%.
	 */
	public static int computePercent() {
		int percent = BaseScore.points+ProcessScore.points+ServiceScore.points+1;

		if(percentText!=null) {
			percentText.setText(percent + "%");
		}
		return percent;
	}

	/**
	 * Acts only when the full flag is stored and never restores the locked state. From onCreate it
	 * runs before the banner is built, so bannerAd is still null there.
	 */
	private void applyUnlockState() {
		if(prefs.getBoolean("com.evrerex.hibernatemyapps.full", false)){
			unlockButton.setBackgroundResource(R.drawable.unlocker_full);
			offText = "Hibernation is disabled\nYou can optimize up to 100%";
			updateToggleView(prefs.getBoolean("app_running", false), MainActivity.this);
			if(bannerAd!=null) {
				bannerAd.setVisibility(View.GONE);
			}
			percentLimit = 120;
		}
	}

	@Override
	public void a() {
		SharedPreferences.Editor editor = prefs.edit();
		if (billingProcessor.a("com.evrerex.hibernatemyapps.full")) {
			editor.putBoolean("com.evrerex.hibernatemyapps.full", true);
		}
		editor.commit();
		applyUnlockState();
	}

	@Override
	public void a(int errorCode, Throwable error) {

	}

	@Override
	public void a(String productId, TransactionDetails details) {
		SharedPreferences.Editor editor = prefs.edit();
		if(productId.equals("com.evrerex.hibernatemyapps.full")) {
			editor.putBoolean("com.evrerex.hibernatemyapps.full", true);
		}
		editor.commit();
		applyUnlockState();
	}

	@Override
	public void b() {

	}

	public void setupAds() {
// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		interstitialAd.setAdListener(new InterstitialAdListener(this));
		// A main-looper handler runs ShowInterstitialRunnable on the UI thread when
		// scheduleInterstitial posts it.
		handler = new Handler(Looper.getMainLooper());
		showInterstitialTask = new ShowInterstitialRunnable(this);
		// Load the first ad.
		loadInterstitial();

	}

	public void loadInterstitial() {
		final AdRequest adRequest = new AdRequest.Builder()
				.build();

		interstitialAd.loadAd(adRequest);
	}

	/**
	 * handler is created in setupAds, so calling this earlier throws; the 1 ms post runs
	 * ShowInterstitialRunnable on the main thread on a later loop pass.
	 */
	public void scheduleInterstitial() {
		handler.postDelayed(showInterstitialTask, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// billingProcessor.a sees each result first; only when it returns false does the default
		// handling run.
		if (!billingProcessor.a(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Exceptions from PrefsSetup.init or from starting su are swallowed; if init throws,
        // activity stays unassigned and su is not tried.
        try {
			PrefsSetup.init(this, prefs);
			activity = this;
			Process su = Runtime.getRuntime().exec("su");
			// Closing su's input ends its shell once root is granted, and releases its pipes.
			su.getOutputStream().close();
			su.getInputStream().close();
			su.getErrorStream().close();
		} catch (Exception e) {
        }
        // Localized off text plus " 50%"; applyUnlockState replaces it when the full flag is
        // stored.
        offText = getResources().getString(R.string.off_text)+" 50%";
		unlockButton = (Button) findViewById(R.id.unlock);
		measureText = (TextView) findViewById(R.id.measureText);
		magicText = (TextView) findViewById(R.id.magic);
		percentText = (TextView) findViewById(R.id.text);
		toggleButton = (ImageButton) findViewById(R.id.bigToggle);
		overlayView = findViewById(R.id.overlay);
		pomView = findViewById(R.id.pomview);
		updateToggleView(prefs.getBoolean("app_running", false), MainActivity.this);


		overlayLayout = (RelativeLayout) findViewById(R.id.layWarn);
		cancelButton = (Button) findViewById(R.id.btnCancel);

        setupAds();

		cancelButton.setOnClickListener(new CancelClickListener(this));

		View unlockBox = findViewById(R.id.unlockicon);

		unlockBox.setOnClickListener(new UnlockIconClickListener(this));

		unlockButton.setOnClickListener(new UnlockClickListener(this));

        // Brings ScreenService in line with the saved flag on each creation, with "first" so no
        // screen action runs now.
        if(prefs.getBoolean("app_running", false)){
            Intent intent = new Intent(MainActivity.this, ScreenService.class).setAction("com.root.battery.saver.ScreenService").putExtra("first", true);
            startService(intent);
        }
        else{
            Intent intent = new Intent(MainActivity.this, ScreenService.class).setAction("com.root.battery.saver.ScreenService").putExtra("first", true);
            stopService(intent);
        }

		toggleButton.setOnClickListener(new ToggleClickListener(this));

		listView = (ListView) findViewById(R.id.list);

		appItems = new ArrayList<AppItem>();

		itemAdapter = new ItemListAdapter(this,
				R.layout.fragment_list_item, appItems);

		new ListLoader(false, 100, appItems, listView,
				itemAdapter, new MainListCallback(this));

		listView.setOnItemClickListener(new AppItemClickListener(this));



		showInitialStatus(this);

		// Added before setAdapter because older ListView versions reject addFooterView once an
		// adapter is set; false keeps the footer row unselectable.
		footerView = View.inflate(this, R.layout.foter, null);

		listView.addFooterView(footerView, null, false);

		listView.setAdapter(itemAdapter);

		TextView textView = (TextView) footerView.findViewById(R.id.about_hm);
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;
			textView.setText("Hibernate My Apps  " + version);
			footerView.setOnClickListener(new FooterClickListener(this));
			// Billing setup and applyUnlockState share the version lookup's try, so they run only
			// when the package info is found.
			billingProcessor = new com.anjlab.android.iab.v3.c(this, "YOUR_BASE64_LICENSE_KEY", this);
			applyUnlockState();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			textView.setText("Hibernate My Apps");
		}


		if(!billingProcessor.a("com.evrerex.hibernatemyapps.full")) {
			System.out.println("not purchased");
			Log.v("not purchased","not done");
			adLayout = View.inflate(this, R.layout.ad_layout, null);
			adContainer = (RelativeLayout) adLayout.findViewById(R.id.rrll);
			bannerAd = new AdView(this);
			bannerAd.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			// Width is the screen width in dp minus 52, height 150 dp: 1080 px at density 3 gives
			// 360 dp, so a 308 x 150 banner.
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			float dpWidth = displaymetrics.widthPixels
					/ displaymetrics.density;
			int padding = 52;
			int width = (int) dpWidth - padding;
			int height = 150;
			AdSize adSize = new AdSize(width, height);
			bannerAd.setAdSize(adSize);
			bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			AdRequest.Builder builder = new AdRequest.Builder();

			adContainer.addView(bannerAd);
			bannerAd.loadAd(builder.build());
			bannerAd.setAdListener(new BannerAdListener(this));

		}
	}

	@Override
	public void onDestroy() {
		if (billingProcessor != null) {
			billingProcessor.c();
		}
		super.onDestroy();
	}
}
