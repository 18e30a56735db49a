/*
 * Looks up the shape sheet's grid and its four slider rows by id once, at construction; the
 * data-binding hooks are empty and report nothing pending.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.pie.launcher.R;

/** Binding of lib_shape_edit_bottom_container: the shape grid and the size, rotation and offset sliders. */
public final class ShapeEditBinding extends DataBinding {
    public final RecyclerView shapeList;
    public final SeekbarContainerView size;
    public final SeekbarContainerView rotation;
    public final SeekbarContainerView offsetX;
    public final SeekbarContainerView offsetY;

    /**
     * The root is expected to be the inflated lib_shape_edit_bottom_container; an id it lacks
     * leaves that field null.
     */
    public ShapeEditBinding(View root) {
        super(null, root, 0);
        this.shapeList = root.findViewById(R.id.shape_list);
        this.size = root.findViewById(R.id.shape_size);
        this.rotation = root.findViewById(R.id.shape_rotation);
        this.offsetX = root.findViewById(R.id.shape_offset_x);
        this.offsetY = root.findViewById(R.id.shape_offset_y);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no bound variables, nothing ever waits for executeBindings.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
