/*
 * Abstract base that holds the search field and its results list, both handed in by a subclass
 * that has already found them in the layout; the fields are final, so they stay fixed for the
 * binding's life.
 */
package launcher.pie.launcher.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DataBinding;
import unnamed.BindingComponent;

public abstract class SettingSearchLayoutBinding extends DataBinding {

    public static final int defaultFlags = 0;

    public final EditText search;
    public final RecyclerView searchRv;

    public SettingSearchLayoutBinding(BindingComponent _bindingComponent, View _root, EditText search, RecyclerView searchRv) {
        super(_bindingComponent, _root, defaultFlags);
        // handle views
        this.search = search;
        this.searchRv = searchRv;
    }
}
