package com.evrerex.hibernatemyapps;

import android.graphics.drawable.Drawable;

/**
 * Holds an app's label, package name and icon.
 */
public class AppItem {
	Drawable icon;
	String packageName;
	String label;
	
	/**
	 * Argument order is label, package, icon. Divider rows pass an empty package and a null icon.
	 */
	public AppItem(String label, String packageName, Drawable icon) {
		this.label = label;
		this.icon = icon;
		this.packageName = packageName;
	}
}
