/*
 * Array adapter for a dialog's list that builds each row with the base text row, then marks that
 * row checked in the list view when the matching entry of alertController.u is true. Rows are only
 * ever set checked here, never unchecked.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter {
    public final DialogParams alertController;
    public final AlertController$RecycleListView listView;

    public CheckedListAdapter(DialogParams alertController, ContextThemeWrapper context, int resource, CharSequence[] objects, AlertController$RecycleListView listView) {
        super(context, resource, android.R.id.text1, objects);
        this.alertController = alertController;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = alertController.u;
        // A null array leaves every row as the list has it; otherwise the array must be at least
        // as long as the item list, or indexing throws.
        if (checkedItems != null && checkedItems[position]) {
            AlertController$RecycleListView list = listView;
            list.setItemChecked(position, true);
        }
        return view;
    }
}
