/*
 * Holds a fixed set of animation values: a label, a pivot, a translation, a scale, a rotation, an
 * alpha and a keyframe list, all set once in the constructor. A bit mask lets callers leave any
 * argument at its default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnimationParams {
    public final float alpha;
    public final ArrayList entries;
    public final List keyframes;
    public final String label;
    public final float pivotX;
    public final float pivotY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;

    // Each set bit of mask replaces the matching argument with its default value.
    public AnimationParams(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int mask) {
        if ((mask & 1) != 0) {
            str = "";
        }
        if ((mask & 2) != 0) {
            f = 0.0f;
        }
        if ((mask & 4) != 0) {
            f2 = 0.0f;
        }
        if ((mask & 8) != 0) {
            f3 = 0.0f;
        }
        // Scale is the only float that defaults to 1.0f; the others default to 0.0f. For example,
        // mask 0x30 sets both scale arguments to 1.0f.
        if ((mask & 0x10) != 0) {
            f4 = 1.0f;
        }
        if ((mask & 0x20) != 0) {
            f5 = 1.0f;
        }
        if ((mask & 0x40) != 0) {
            f6 = 0.0f;
        }
        if ((mask & 0x80) != 0) {
            f7 = 0.0f;
        }
        // Bit 0x100 replaces the keyframe list with the shared EmptyValues.list.
        if ((mask & 0x100) != 0) {
            int defaultValue = VectorDefaults.defaultValue;
            list = EmptyValues.list;
        }
        // Arguments map in order: f and f2 to the pivot, f3 to translationX, f4 and f5 to scale,
        // f6 to rotation and f7 to alpha.
        this.label = str;
        this.pivotX = f;
        this.pivotY = f2;
        this.translationX = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.rotation = f6;
        this.alpha = f7;
        this.keyframes = list;
        // entries is not a constructor argument, and each instance starts with its own empty list.
        this.entries = new ArrayList();
    }
}
