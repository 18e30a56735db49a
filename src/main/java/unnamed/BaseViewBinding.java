package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the bindings of a layout built round one list (the studio's icon preview sheet). */
public abstract class BaseViewBinding extends DataBinding {
    public final RecyclerView recyclerView;

    protected BaseViewBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
