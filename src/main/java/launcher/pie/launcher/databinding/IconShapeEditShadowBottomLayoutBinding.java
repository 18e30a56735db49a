/*
 * Looks up the seven views of the shadow editor once, by id, from the given root and keeps them in
 * final fields. Callers then reach the seek bars and the two offset labels directly. Nothing is
 * bound from variables, so the binding hooks below do no work.
 */
package launcher.pie.launcher.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.DataBinding;

/** Binding of icon_shape_edit_shadow_bottom_layout: the shadow's seek bars and the two offset labels. */
public final class IconShapeEditShadowBottomLayoutBinding extends DataBinding {
    public final SeekBar opacitySeekbar;
    public final SeekBar angleSeekbar;
    public final SeekBar shadowRadiusSeekbar;
    public final SeekBar horizontalOffsetSeekbar;
    public final TextView horizontalOffsetSize;
    public final SeekBar verticalOffsetSeekbar;
    public final TextView verticalOffsetSize;

    public IconShapeEditShadowBottomLayoutBinding(View root) {
        super(null, root, 0);
        // findViewById returns null for an id the layout lacks, so a field goes null if the layout
        // drops that view.
        this.opacitySeekbar = root.findViewById(R.id.opacity_seekbar);
        this.angleSeekbar = root.findViewById(R.id.angle_seekbar);
        this.shadowRadiusSeekbar = root.findViewById(R.id.shadow_radius_seekbar);
        this.horizontalOffsetSeekbar = root.findViewById(R.id.horizontal_offset_seekbar);
        this.horizontalOffsetSize = root.findViewById(R.id.horizontal_offset_size);
        this.verticalOffsetSeekbar = root.findViewById(R.id.vertical_offset_seekbar);
        this.verticalOffsetSize = root.findViewById(R.id.vertical_offset_size);
        setRootTag(root);
    }

    /**
     * With no bound variables there is nothing to invalidate or execute, and no bindings are ever
     * pending.
     */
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
