/*
 * Feeds the chooser's list. Each row is inflated once and then reused, and is bound to the AppInfo
 * at its position in the activity's mApps: the title, the icon (or the activity's default
 * drawable), and a checkbox whose state comes from the activity's isChecked.
 */
package launcher.pie.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

final class ChoseAppsActivity$SelectorAdapter extends BaseAdapter {
    /**
     * The owning activity. Its mApps, mDefaultDrawable and isChecked are read on every bind, so
     * rows show the activity's state at bind time.
     */
    final ChoseAppsActivity activity;

    public ChoseAppsActivity$SelectorAdapter(ChoseAppsActivity choseappsactivity) {
        super();
        activity = choseappsactivity;
    }

    @Override
    public final int getCount() {
        return activity.mApps != null ? activity.mApps.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return activity.mApps != null ? activity.mApps.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.chose_apps_item, parent, false);
        }
        if (activity.mApps == null) {
            return convertView;
        }
        AppInfo info = (AppInfo) activity.mApps.get(position);
        ImageView img = (ImageView) convertView.findViewById(R.id.icon);
        CheckBox ck = (CheckBox) convertView.findViewById(2131428409);
        ((TextView) convertView.findViewById(2131427478)).setText(info.title);

        // A recycled bitmap can no longer be drawn, so it falls back to the default icon just as a
        // missing one does.
        if (info.iconBitmap == null || info.iconBitmap.isRecycled()) {
            img.setImageDrawable(activity.mDefaultDrawable);
        } else {
            img.setImageBitmap(info.iconBitmap);
        }

        ck.setChecked(activity.isChecked(info.componentName));
        // ItemClick reads this tag back to learn which app the tapped row stands for.
        convertView.setTag(info);
        return convertView;
    }
}
