/*
 * Holds the preview and title views of an item_icon_config row, found by id once at construction.
 * No data variables are bound, so the binding hooks do nothing and never report pending work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

/** Binding of item_icon_config: a saved pack's preview and title. */
public final class IconConfigItemBinding extends DataBinding {
    public static final int BINDING_ID = R.layout.item_icon_config;

    public final ImageView previewView;
    public final TextView titleView;

    public IconConfigItemBinding(View root) {
        super(null, root, 0);
        this.previewView = root.findViewById(R.id.preview);
        this.titleView = root.findViewById(R.id.title);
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
