/*
 * Lists, by label, every activity that answers the HOME intent. The list is read once in the
 * constructor from the application context's PackageManager, and the adapter's rows are served
 * from it.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import launcher.pie.launcher.LauncherApplication;

/**
 * The set-default-launcher dialog's list: the home apps installed (the ones the system lets the
 * user choose between), by label.
 */
public final class DialogAdapter extends BaseAdapter {
    private final PackageManager packageManager;
    private final List<ResolveInfo> homeApps;

    public DialogAdapter() {
        packageManager = LauncherApplication.getContext().getPackageManager();
        // Flags of 0 return all matching activities; the list is never refreshed, so apps
        // installed later do not appear until a new adapter is built.
        homeApps = packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
    }

    @Override
    public int getCount() {
        return homeApps.size();
    }

    @Override
    public Object getItem(int position) {
        return homeApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list were to change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other kind is replaced by a
        // new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // 16 dp at the side and half that above and below: at density 2.0 this is 32 px and 16 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        // The label comes from the app's manifest entry as PackageManager resolves it.
        row.setText(homeApps.get(position).loadLabel(packageManager));
        return row;
    }
}
