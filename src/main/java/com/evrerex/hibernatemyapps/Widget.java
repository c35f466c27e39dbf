/*
 * Home-screen widget whose single button shows and flips the "app_running" flag. onUpdate draws
 * each instance with the on or off image and attaches a broadcast PendingIntent carrying
 * widgetAction back to this provider; onReceive catches that action, calls
 * MainActivity.toggleRunning, which also starts or stops ScreenService, and redraws the widgets.
 */
package com.evrerex.hibernatemyapps;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {

	public static String widgetAction = "YourAwesomeAction";
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			int appWidgetId = appWidgetIds[i];

			RemoteViews widget = new RemoteViews(context.getPackageName(),R.layout.widget);

			// here you can change the drawable;
	        SharedPreferences prefs = context.getSharedPreferences("prefs", context.MODE_PRIVATE);
			if(prefs.getBoolean("app_running", false))
				widget.setImageViewResource(R.id.button1, R.drawable.w_on);
	        else widget.setImageViewResource(R.id.button1, R.drawable.w_off);

			widget.setOnClickPendingIntent(R.id.button1, createPendingIntent(context, widgetAction));
			appWidgetManager.updateAppWidget(appWidgetId, widget);
		}

	}

	/**
	 * Request code 0 and flags 0 with the same explicit intent yield one shared PendingIntent for
	 * all widget instances.
	 */
	protected PendingIntent createPendingIntent(Context context, String action) {
		Intent intent = new Intent(context, this.getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super runs first so standard widget broadcasts such as updates still reach onUpdate.
		super.onReceive(context, intent);

		if (intent.getAction().equals(widgetAction)) {

			SharedPreferences prefs = context.getSharedPreferences("prefs", context.MODE_PRIVATE);

			MainActivity.toggleRunning(prefs, context);

			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget);
			// Addressing the provider by ComponentName updates every placed instance at once, not
			// only the one clicked.
			ComponentName thisWidget = new ComponentName(context, Widget.class);

			if(prefs.getBoolean("app_running", false))
				remoteViews.setImageViewResource(R.id.button1, R.drawable.w_on);
			else {
				remoteViews.setImageViewResource(R.id.button1, R.drawable.w_off);
			}
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			manager.updateAppWidget(thisWidget, remoteViews);
		}
	}
}
