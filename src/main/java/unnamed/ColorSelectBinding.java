package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import launcher.pie.launcher.R;

/**
 * Binding of lib_color_select_fragment_layout: the colour's source choice (a fixed colour or the
 * icon's own), the picker with its old/new swatches and hex field, and the confirm button.
 */
public final class ColorSelectBinding extends DataBinding {
    public final RadioGroup sourceGroup;
    public final View pickerLayout;
    public final View confirmButton;

    public ColorSelectBinding(View root) {
        super(null, root, 0);
        this.sourceGroup = root.findViewById(R.id.source_group);
        this.pickerLayout = root.findViewById(R.id.picker_layout);
        this.confirmButton = root.findViewById(R.id.confirm);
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
