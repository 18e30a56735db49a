/*
 * Shows one row per app-usage record in a RecyclerView: its one-based rank, the app's icon and
 * label, its use count and its used time in whole minutes. onCreateViewHolder inflates the item
 * layout and checks that every required child view exists before it wraps them in a
 * UsageItemBinding. onBindViewHolder then reads the UsageRecord at that position and looks up the
 * icon and label through the PackageManager taken from the activity.
 */
package unnamed;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.application.usetime.AppsDetailActivity;

import java.util.List;

import launcher.pie.launcher.R;

public final class AppUsageAdapter extends RecyclerView.Adapter {
    public final PackageManager packageManager;
    /**
     * Starts as the shared empty list, so getItemCount is 0 until a list is assigned; every
     * element must be a UsageRecord because onBindViewHolder casts it.
     */
    public List items = EmptyCollections.EMPTY_LIST;

    public AppUsageAdapter(AppsDetailActivity activity) {
        this.packageManager = activity.getPackageManager();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * usedTime is divided by 60000 with integer division, so a record with 150000 shows " 2 min"
     * and anything under 60000 shows " 0 min".
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsageViewHolder usageHolder = (UsageViewHolder) holder;
        PackageManager packageManager = this.packageManager;
        UsageRecord record = (UsageRecord) this.items.get(position);
        // The rank is position plus one, so the first row shows "1".
        UsageItemBinding binding = usageHolder.binding;
        ((TextView) binding.index).setText(String.valueOf(position + 1));
        // An uninstalled package prints the exception and shows the default icon instead.
        try {
            ((ImageView) binding.icon).setImageDrawable(packageManager.getApplicationIcon(record.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ((ImageView) binding.icon).setImageDrawable(packageManager.getDefaultActivityIcon());
        }

        // The label lookup is separate from the icon lookup; if the package is missing or its
        // label is empty, the name view keeps whatever text it already had.
        try {
            PackageItemInfo applicationInfo = packageManager.getApplicationInfo(record.packageName, PackageManager.GET_META_DATA);
            String label = applicationInfo.loadLabel(packageManager).toString();
            if (label.length() > 0) {
                ((TextView) binding.name).setText(label);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ((TextView) binding.count).setText(" " + record.useCount);
        ((TextView) binding.time).setText(" " + record.usedTime / 60000L + " min");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = PathBuilder2.inflate(parent, R.layout.used_time_item_layout, parent, false);
        // missingId always holds the ID being checked at the moment, so when a lookup returns null
        // the error names that view; for example a missing app_name reports app_name.
        int missingId = R.id.app_icon;
        ImageView icon = (ImageView) ViewFinder.findChildById(view, R.id.app_icon);
        if (icon != null) {
            missingId = R.id.app_name;
            TextView name = (TextView) ViewFinder.findChildById(view, R.id.app_name);
            if (name != null) {
                missingId = R.id.index;
                TextView index = (TextView) ViewFinder.findChildById(view, R.id.index);
                if (index != null) {
                    missingId = R.id.text_use_count;
                    // text_use_count is only required to exist and is not kept in the binding.
                    if ((TextView) ViewFinder.findChildById(view, R.id.text_use_count) != null) {
                        missingId = R.id.use_count;
                        TextView count = (TextView) ViewFinder.findChildById(view, R.id.use_count);
                        if (count != null) {
                            missingId = R.id.use_time;
                            TextView time = (TextView) ViewFinder.findChildById(view, R.id.use_time);
                            if (time != null) {
                                UsageItemBinding binding = new UsageItemBinding((RelativeLayout) view, icon, name, index, count, time);
                                return new UsageViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries the resource
        // name of the first missing ID.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
