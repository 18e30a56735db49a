package unnamed;

import android.widget.CompoundButton;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;

/** The shadow sheet's "cast by the stroke too" box (kind 1): sets the shadow's inStroke; the studio redraws. */
public final class InStrokeChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ShadowBottomSheetFragment fragment;

    public InStrokeChangeListener(int kind, ShadowBottomSheetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.getShadow().setInStroke(checked);
        if (button.getContext() instanceof MainActivity) {
            ((MainActivity) button.getContext()).refreshIfChanged();
        }
    }
}
