package unnamed;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;

/**
 * A listener with a host object, by kind: 8 is the shape sheet's sliders, which write size,
 * rotation and offset into the background (undoing the sheet's shifts: rotation + 180, offsets
 * * 100 + 50, size * 100). Other kinds keep a host that their callbacks read.
 */
public final class AccessibilityVirtualHelper implements SliderListener {
    public final int kind;
    public final Object host;

    public AccessibilityVirtualHelper(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onValueChanged(String type, float progress) {
        Background background = ((BackgroundShapeBottomSheetFragment) host).getBackground();
        switch (type) {
            case "scale":
                background.setSize(progress / 100.0f);
                return;
            case "angle":
                background.setRotation(progress - 180);
                return;
            case "move_x":
                background.getOffset().setDx((progress - 50) / 100.0f);
                return;
            case "move_y":
                background.getOffset().setDy((progress - 50) / 100.0f);
                return;
        }
    }
}
