/*
 * Adds a check box to each ItemListAdapter row, ticked when the row's package is in the saved set.
 * A change writes the set back, then PrefsSetup.init, MainActivity.computePercent and
 * MainListCallback.chosenItems refresh the scores and the main list, in that order.
 */
package com.evrerex.hibernatemyapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The picker's rows: an app row has a check box, checked for a chosen app. Checking or
 * unchecking saves the chosen apps, measures the percent again and refreshes the main list.
 */
public class AppListAdapter extends ItemListAdapter implements CompoundButton.OnCheckedChangeListener {
    final List<AppItem> items;

    public AppListAdapter(Context context, int resource, List<AppItem> items) {
        super(context, resource, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        AppItem item = getItem(position);
        CheckBox check = (CheckBox) row.findViewById(R.id.check);
        // The listener is taken off first because a recycled row still carries it, and setChecked
        // would otherwise save the row's previous item.
        check.setOnCheckedChangeListener(null);
        check.setVisibility(isDivider(item) ? View.GONE : View.VISIBLE);
        check.setChecked(PrefsSetup.chosenApps(getContext()).contains(item.packageName));
        // The tag carries the item to onCheckedChanged, which only receives the button.
        check.setTag(item);
        check.setOnCheckedChangeListener(this);
        return row;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        AppItem item = (AppItem) button.getTag();
        SharedPreferences prefs = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Works on a copy; adding a present name or removing an absent one leaves the set as it
        // was.
        Set<String> chosen = new HashSet<String>(PrefsSetup.chosenApps(getContext()));
        if (checked)
            chosen.add(item.packageName);
        else
            chosen.remove(item.packageName);
        // commit writes at once, so init and chosenItems below already read the new set.
        prefs.edit().putStringSet("apps", chosen).commit();

        PrefsSetup.init(getContext(), prefs);
        MainActivity.computePercent();
        MainActivity.itemAdapter.clear();
        // Filters the picker's whole list, so the main list keeps the picker's order.
        MainActivity.itemAdapter.addAll(MainListCallback.chosenItems(getContext(), items));
    }
}
