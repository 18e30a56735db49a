/*
 * Implements android.util.Property with its behavior chosen by kind, so one class can drive many
 * animated targets. set casts the target and value to the types its kind expects and applies them;
 * get reads the same quantity back. Kinds 0 to 4 are write-only and get returns null for them,
 * while kinds 5 and up report a Float. Any kind above 9 drives a TransformSetImageView's progress.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.welrovan.theme.store.TransformSetImageView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SwitchedProperty extends Property {
    // Selects which animated property this instance reads and writes.
    public final int kind;

    public SwitchedProperty(Class cls, String str, int i) {
        super(cls, str);
        this.kind = i;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Writes are counted: x and y are stored on every call, but the view is laid out
                // only when callCount reaches expectedCount, and then both counters reset to 0.
                // Example: with expectedCount 2, the first call only stores x and y, and the
                // second lays out the view from (x, y) to (right, bottom).
                PointTarget pointTarget = (PointTarget) obj;
                PointF pointF = (PointF) obj2;
                pointTarget.getClass();
                pointTarget.x = Math.round(pointF.x);
                int round = pointTarget.y = Math.round(pointF.y);
                pointTarget.callCount++;
                if (pointTarget.callCount == pointTarget.expectedCount) {
                    ViewLayoutHelper.layoutView(pointTarget.view, pointTarget.x, round, pointTarget.right, pointTarget.bottom);
                    pointTarget.callCount = 0;
                    pointTarget.expectedCount = 0;
                    return;
                }
                return;
            case 1:
                // Moves only the right and bottom edges to the rounded point while left and top
                // stay, so the view is resized.
                View view2 = (View) obj;
                PointF pointF2 = (PointF) obj2;
                int left = view2.getLeft();
                int top = view2.getTop();
                int round5 = Math.round(pointF2.x);
                int round6 = Math.round(pointF2.y);
                ViewLayoutHelper.layoutView(view2, left, top, round5, round6);
                return;
            case 2:
                // Moves the top-left corner to the rounded point and keeps the current width and
                // height, so the view moves without resizing.
                View view3 = (View) obj;
                PointF pointF3 = (PointF) obj2;
                int round7 = Math.round(pointF3.x);
                int round8 = Math.round(pointF3.y);
                int round9 = view3.getWidth() + round7;
                int round10 = view3.getHeight() + round8;
                ViewLayoutHelper.layoutView(view3, round7, round8, round9, round10);
                return;
            case 3:
                SettingsSaver.applyImageMatrix((ImageView) obj, (Matrix) obj2);
                return;
            case 4:
                OffsetTarget offsetTarget = (OffsetTarget) obj;
                PointF pointF4 = (PointF) obj2;
                // apply runs after both offsets are stored, so it sees x and y together.
                offsetTarget.getClass();
                offsetTarget.offsetX = pointF4.x;
                offsetTarget.offsetY = pointF4.y;
                offsetTarget.apply();
                return;
            case 5:
                ((FloatHolder) obj).value = ((Float) obj2).floatValue();
                return;
            case 6:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) obj;
                float floatValue = ((Float) obj2).floatValue();
                // The drawable is invalidated only when the value changes, which avoids needless
                // redraws.
                if (animatedDrawable.value != floatValue) {
                    animatedDrawable.value = floatValue;
                    animatedDrawable.invalidateSelf();
                    return;
                }
                return;
            case 7:
                View view4 = (View) obj;
                Float f = (Float) obj2;
                // The float width is truncated by intValue, so 120.7 becomes 120. requestLayout
                // makes the new width take effect.
                view4.getLayoutParams().width = f.intValue();
                view4.requestLayout();
                return;
            case 8:
                View view5 = (View) obj;
                int intValue = ((Float) obj2).intValue();
                int paddingTop = view5.getPaddingTop();
                WeakHashMap weakHashMap = TagMaps.viewMap;
                // Only the start padding changes. Relative padding puts it on the right edge in
                // right-to-left layouts.
                view5.setPaddingRelative(intValue, paddingTop, view5.getPaddingEnd(), view5.getPaddingBottom());
                return;
            case 9:
                WaveState waveState = (WaveState) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                waveState.progress = floatValue2;
                // Progress is scaled to a time on an 1800 step scale and truncated: 0.5 gives 900.
                // Dot i reads timing entry 2i for x and 2i + 1 for y, so starts, ends and
                // interpolators each need at least twice as many entries as there are dots.
                int i = (int) (1800.0f * floatValue2);
                Interpolator[] interpolatorArr = waveState.interpolators;
                ArrayList list = (ArrayList) waveState.dots;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    WaveDot waveDot2 = (WaveDot) list.get(i2);
                    int[] iArr = WaveState.starts;
                    int i3 = i2 * 2;
                    float ratio = BroadcastBinder.ratio(i, iArr[i3], WaveState.ends[i3]);
                    float interpolation = interpolatorArr[i3].getInterpolation(ratio);
                    // Each coordinate is clamped to 0 to 1, whatever the interpolator returns.
                    waveDot2.x = ComposeUtils.clampFloat(interpolation, 0.0f, 1.0f);
                    int i4 = i3 + 1;
                    float ratio2 = BroadcastBinder.ratio(i, iArr[i4], WaveState.ends[i4]);
                    float interpolation2 = interpolatorArr[i4].getInterpolation(ratio2);
                    waveDot2.y = ComposeUtils.clampFloat(interpolation2, 0.0f, 1.0f);
                }
                // Colors are copied to every dot only when colorsChanged is set. The flag is then
                // cleared so later frames skip the copy.
                if (waveState.colorsChanged) {
                    for (Object dot : list) {
                        ((WaveDot) dot).color = waveState.colorSet.colors[waveState.colorIndex];
                    }
                    waveState.colorsChanged = false;
                }
                ((WaveView) waveState.view).invalidateSelf();
                return;
            default:
                ((TransformSetImageView) obj).setProgress(((Float) obj2).floatValue());
                return;
        }
    }

    @Override
    public Object get(Object obj) {
        // Kinds 0 to 4 have no readable value here and return null.
        switch (this.kind) {
            case 0:
                PointTarget pointTarget = (PointTarget) obj;
                return null;
            case 1:
                View view = (View) obj;
                return null;
            case 2:
                View view2 = (View) obj;
                return null;
            case 3:
                ImageView imageView = (ImageView) obj;
                return null;
            case 4:
                OffsetTarget offsetTarget = (OffsetTarget) obj;
                return null;
            case 5:
                return Float.valueOf(((FloatHolder) obj).value);
            case 6:
                // Kind 6 reads currentValue(), not the value field that set writes.
                return Float.valueOf(((AnimatedDrawable) obj).currentValue());
            case 7:
                return Float.valueOf(((View) obj).getLayoutParams().width);
            case 8:
                View view3 = (View) obj;
                WeakHashMap weakHashMap = TagMaps.viewMap;
                // getPaddingStart reads back the relative start padding that set writes.
                return Float.valueOf(view3.getPaddingStart());
            case 9:
                return Float.valueOf(((WaveState) obj).progress);
            default:
                return Float.valueOf(((TransformSetImageView) obj).getProgress());
        }
    }
}
