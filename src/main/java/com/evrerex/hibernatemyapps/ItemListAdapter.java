/*
 * ArrayAdapter over AppItem that draws each row from the given layout, which must hold R.id.icon
 * and R.id.label; AppListAdapter builds on it.
 */
package com.evrerex.hibernatemyapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of apps with icon and label. A divider row shows the rest of its "my_divider" label as a
 * title.
 */
public class ItemListAdapter extends ArrayAdapter<AppItem> {
    final int resource;

    public ItemListAdapter(Context context, int resource, List<AppItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    /**
     * Static so the picker adapter and MainListCallback.chosenItems test for dividers the same
     * way.
     */
    static boolean isDivider(AppItem item) {
        return item.label.startsWith("my_divider");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so each branch below sets both the icon's visibility
        // and the text.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        AppItem item = getItem(position);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);
        TextView label = (TextView) row.findViewById(R.id.label);
        if (isDivider(item)) {
            icon.setVisibility(View.GONE);
            // For example "my_dividerSystem apps" shows as "System apps".
            label.setText(item.label.substring("my_divider".length()));
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(item.icon);
            label.setText(item.label);
        }
        return row;
    }
}
