package unnamed;

import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.fragment.ShadowBottomSheetFragment;

/**
 * The shadow sheet's sliders: write radius, offsets and opacity into the sheet's shadow,
 * undoing the sheet's shift of the offsets (* 100 + 16).
 */
public final class ClassLoaderHolder implements SliderListener {
    public final ShadowBottomSheetFragment fragment;

    public ClassLoaderHolder(ShadowBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(String type, float progress) {
        Shadow shadow = fragment.getShadow();
        switch (type) {
            case "radius":
                shadow.setRadius(progress);
                return;
            case "horizon_dist":
                shadow.setOffsetX((progress - 16) / 100.0f);
                return;
            case "vertical_dist":
                shadow.setOffsetY((progress - 16) / 100.0f);
                return;
            case "opacity":
                shadow.setOpacity(progress);
                return;
        }
    }
}
