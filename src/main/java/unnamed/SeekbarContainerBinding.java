/*
 * Looks up the five views of a studio slider row once, at construction, so callers reach them as
 * fields; the data-binding hooks do nothing and no binding is ever pending.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import launcher.pie.launcher.R;

/** Binding of lib_seekbar_container: a studio slider's icon, title, bar, value and action button. */
public final class SeekbarContainerBinding extends DataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final AppCompatSeekBar seekBar;
    public final TextView valueText;
    public final ImageView actionButton;

    public SeekbarContainerBinding(View root) {
        super(null, root, 0);
        this.iconView = root.findViewById(R.id.icon);
        this.titleText = root.findViewById(R.id.title);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.valueText = root.findViewById(R.id.value);
        this.actionButton = root.findViewById(R.id.action);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so callers never wait on executeBindings, which has nothing to apply.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
