/*
 * Applies a texture sheet checkbox to the sheet's texture, then calls refreshIfChanged on the
 * hosting MainActivity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.Texture;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;

/**
 * The texture sheet's boxes, by kind: 0 tinting with the fill colour, 1 the background as a
 * target (bit 1). The studio redraws.
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextureBottomSheetFragment fragment;
    public final int kind;

    public CheckListener(TextureBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Texture texture = fragment.getTexture();
        if (kind == 0) {
            texture.setFillColor(checked);
        } else {
            // Sets or clears only bit 1 and keeps the other bits: a target of 6 becomes 7 when
            // checked, and 7 becomes 6 when unchecked.
            texture.setTarget(checked ? texture.getTarget() | 1 : texture.getTarget() & ~1);
        }
        // Skipped when the fragment's activity is not a MainActivity, including when it is null.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).refreshIfChanged();
        }
    }
}
