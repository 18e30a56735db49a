/*
 * Keeps the recyclerView found by id in lib_icon_edit_fragment_container. Nothing is bound from
 * data, so invalidateAll and executeBindings do nothing and hasPendingBindings is always false.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

/** Binding of lib_icon_edit_fragment_container: an edit tab's grid of options. */
public final class IconEditBinding extends DataBinding {
    public final RecyclerView recyclerView;

    public IconEditBinding(View root) {
        super(null, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
