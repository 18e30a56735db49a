/*
 * Uses the kind to decide which fragment class it holds and which effect it flips, then asks the
 * studio activity to refresh. The fragment is cast per kind, so a kind that does not match the
 * fragment's actual class throws ClassCastException.
 */
package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.LogoBlurBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LongShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;

/**
 * An effect sheet's on/off switch, by kind: 3 the long shadow, 4 the shadow, 5 the stroke, 6 the
 * logo blur. The effect is switched and the studio redraws.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object fragment;

    public SwitchChangeListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 3:
                ((LongShadowBottomSheetFragment) fragment).getShadow().setEnabled(checked);
                break;
            case 4:
                ((ShadowBottomSheetFragment) fragment).getShadow().setEnabled(checked);
                break;
            case 6:
                ((LogoBlurBottomSheetFragment) fragment).getBlur().setEnabled(checked);
                break;
            // Every kind other than 3, 4 and 6 lands here, so kind 5 and any unlisted kind treat
            // the fragment as the stroke sheet.
            default:
                ((StrokeBottomSheetFragment) fragment).getStroke().setEnabled(checked);
        }
        // The refresh runs only when the button's context is a MainActivity; under any other
        // context the effect is still switched but nothing redraws.
        if (button.getContext() instanceof MainActivity) {
            ((MainActivity) button.getContext()).refreshIfChanged();
        }
    }
}
