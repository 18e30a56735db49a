/*
 * Feeds the app list to a list view as plain TextView rows, each showing the app's title with its
 * icon drawn as a start compound drawable. A row handed back by the list view is reused and fully
 * reset, and the adapter returns each item's position as its id.
 */
package launcher.pie.launcher.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;

/**
 * The rows of the dock's "Choose an app" dialog: each app's icon and name.
 */
public final class ChooseAppsListAdapter extends BaseAdapter {
    private final ArrayList<AppInfo> apps;
    private final Context context;

    public ChooseAppsListAdapter(ArrayList<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an app when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused, because a row is nothing but a TextView; any other view
        // is ignored and a new row is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12dp of padding and a 40dp icon are converted to pixels at the display density. At
        // density 2 this gives pad 24px, size 80px and 48px side padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(pad);
        AppInfo app = apps.get(position);
        row.setText(app.title);
        if (app.iconBitmap != null) {
            BitmapDrawable icon = new BitmapDrawable(context.getResources(), app.iconBitmap);
            // Bounds must be set by hand because setCompoundDrawablesRelative draws the drawable
            // at its current bounds rather than its intrinsic size.
            icon.setBounds(0, 0, size, size);
            row.setCompoundDrawablesRelative(icon, null, null, null);
        } else {
            // This clearing is needed because a reused row would otherwise keep the previous app's
            // icon.
            row.setCompoundDrawablesRelative(null, null, null, null);
        }
        return row;
    }
}
