/*
 * Maps each ImageView.ScaleType ordinal to a case number from 1 to 7, so code can switch on scale
 * types through a plain int array; slots left unset stay 0 and match no case.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] mapping = new int[ImageView.ScaleType.values().length];
        // Each assignment catches NoSuchFieldError, so a constant absent from the run-time enum
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImageView.ScaleType.FIT_XY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = mapping;
    }
}
