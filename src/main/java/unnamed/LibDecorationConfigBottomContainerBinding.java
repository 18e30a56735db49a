/*
 * Holds the views of the decoration config bottom panel: the decoration list, three switches, the
 * icon target check box and the face target switch. Each view is looked up by id from the given
 * root, once, in the constructor. The three binding hooks do nothing, so callers wire listeners
 * and read states on these fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import launcher.pie.launcher.R;

/**
 * Binding of lib_decoration_config_bottom_container: the decoration picker, the shuffle, tint and
 * display mode switches and the two targets (the icon, the face placement).
 */
public final class LibDecorationConfigBottomContainerBinding extends DataBinding {
    public final RecyclerView recyclerView;
    public final SwitchCompat shuffleSwitch;
    public final SwitchMaterial fillColorSwitch;
    public final SwitchMaterial displayModeSwitch;
    public final CheckBox targetIconCheck;
    public final SwitchMaterial targetFaceSwitch;

    public LibDecorationConfigBottomContainerBinding(View root) {
        super(null, root, 0);
        // findViewById returns null when the root's tree has no view with that id, so a field is
        // null if it is built from a layout without that view.
        this.recyclerView = root.findViewById(R.id.decoration_list);
        this.shuffleSwitch = root.findViewById(R.id.shuffle_switch);
        this.fillColorSwitch = root.findViewById(R.id.fill_color_switch);
        this.displayModeSwitch = root.findViewById(R.id.display_mode_switch);
        this.targetIconCheck = root.findViewById(R.id.target_icon);
        this.targetFaceSwitch = root.findViewById(R.id.target_face);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued for binding, so there is never pending work.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
