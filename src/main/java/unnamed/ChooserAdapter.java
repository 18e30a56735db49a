/*
 * List adapter for an ActivityChooserView, whose context supplies the row inflater and the package
 * manager. It reports three view types but classifies every position as type 0, and each item id
 * is simply its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityChooserView;

import launcher.pie.launcher.R;

public final class ChooserAdapter extends BaseAdapter {

    public final ActivityChooserView chooserView;

    public ChooserAdapter(ActivityChooserView context2) {
        this.chooserView = context2;
    }

    @Override // android.widget.Adapter
    public final int getViewTypeCount() {
        return 3;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        throw null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        throw null;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused only if it carries the list_item id; any other view, or none,
        // causes a fresh row to be inflated from the chooser list-item layout with attachToRoot
        // false, leaving the parent to attach it.
        if (view == null || view.getId() != R.id.list_item) {
            View chooserView1 = this.chooserView;
            view = LayoutInflater.from(chooserView1.getContext()).inflate(R.layout.abc_activity_chooser_view_list_item, viewGroup, false);
        }
        chooserView.getContext().getPackageManager();
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        throw null;
    }
}
