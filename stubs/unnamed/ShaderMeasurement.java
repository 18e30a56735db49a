// Stand-in for a Jetpack Compose text internal (not served as a jar): a foreground painted by a brush.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Text foreground painted with a shader brush at an alpha (NaN: not given). Its colour is the
 * unspecified one (16), and as a given style it is kept over any fallback.
 */
public final class ShaderMeasurement implements Measurement {
    /** Compose's unspecified colour value. */
    private static final long UNSPECIFIED_COLOR = 16L;

    public final h30 brush;
    public final float alpha;

    public ShaderMeasurement(h30 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public float getScale() {
        return alpha;
    }

    @Override
    public long getDuration() {
        return UNSPECIFIED_COLOR;
    }

    @Override
    public Measurement combine(Measurement other) {
        return MiscUtils.combineValues(this, other);
    }

    @Override
    public Measurement withOffset(Function0 offset) {
        return this;
    }

    @Override
    public AndroidVersionCheck getUnit() {
        return null;
    }
}
