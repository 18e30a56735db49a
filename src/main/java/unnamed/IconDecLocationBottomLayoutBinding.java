/*
 * Looks up the position, offset and size bars, their value labels and the position and offset
 * titles once, at construction. They are kept as fields for the screen to read and set. The size
 * bar has only a value label. The binding hooks are empty, because no variables are bound.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import launcher.pie.launcher.R;

/** Binding of icon_dec_location_bottom_layout: the position, offset and size bars with their labels. */
public final class IconDecLocationBottomLayoutBinding extends DataBinding {
    /** The layout this binding is for (read once so the class is set up before inflating). */
    public static final int classInit = R.layout.icon_dec_location_bottom_layout;

    public final TextView positionLabel;
    public final TextView positionValue;
    public final SeekBar positionSeekBar;
    public final TextView offsetLabel;
    public final TextView offsetValue;
    public final SeekBar offsetSeekBar;
    public final TextView sizeValue;
    public final SeekBar sizeSeekBar;

    /**
     * findViewById searches root's tree, so a field is null if the inflated layout lacks that id.
     */
    public IconDecLocationBottomLayoutBinding(View root) {
        super(null, root, 0);
        this.positionLabel = root.findViewById(R.id.dec_position_label);
        this.positionValue = root.findViewById(R.id.dec_position_value);
        this.positionSeekBar = root.findViewById(R.id.dec_position_seekbar);
        this.offsetLabel = root.findViewById(R.id.dec_offset_label);
        this.offsetValue = root.findViewById(R.id.dec_offset_value);
        this.offsetSeekBar = root.findViewById(R.id.dec_offset_seekbar);
        this.sizeValue = root.findViewById(R.id.dec_size_value);
        this.sizeSeekBar = root.findViewById(R.id.dec_size_seekbar);
        // Runs only after every field is assigned, so the root is tagged with a fully built
        // binding.
        setRootTag(root);
    }

    /**
     * Nothing is bound from data here, so there is nothing to invalidate or execute.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no values wait to be applied to the views.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
