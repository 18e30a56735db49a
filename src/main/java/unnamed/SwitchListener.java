/*
 * Reads the sheet's texture on each change, flips the setting the kind names, then asks the studio
 * activity to refresh.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Texture;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

/**
 * The texture sheet's switches, by kind: 0 the texture on/off, 1 random rotation, 2 the logo as a
 * target (bit 256). The studio redraws.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TextureBottomSheetFragment fragment;
    public final int kind;

    public SwitchListener(TextureBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Texture texture = fragment.getTexture();
        switch (kind) {
            case 0:
                texture.setEnabled(checked);
                break;
            case 1:
                texture.setRandomRotation(checked);
                break;
            // Any kind other than 0 and 1 edits the target bits: checked ORs in 256, unchecked
            // masks it out and keeps the other bits, so target 3 becomes 259 and back to 3.
            default:
                texture.setTarget(checked ? texture.getTarget() | 256 : texture.getTarget() & ~256);
        }
        // There is no refresh when the fragment is detached (null activity) or hosted by another
        // activity.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).refreshIfChanged();
        }
    }
}
