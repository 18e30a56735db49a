package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

/**
 * Binding of lib_home_activity_layout, the icon studio's home: the "new pack" button at the head
 * (headerView), the apply button and the list of saved packs.
 */
public final class LibHomeActivityLayoutBinding extends DataBinding {
    public final View rootLayout;
    public final Button headerView;
    public final Button applyButton;
    public final RecyclerView recyclerView;

    public LibHomeActivityLayoutBinding(View root) {
        super(null, root, 0);
        this.rootLayout = root;
        this.headerView = root.findViewById(R.id.new_config);
        this.applyButton = root.findViewById(R.id.apply_pack);
        this.recyclerView = root.findViewById(R.id.config_list);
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
