/*
 * Converts between px, dp and sp using the density of its MeasureScope2, which starts as
 * ComposerKeys.defaultScope and can be replaced. It can also create and remember one
 * MeasureResult2 layer.
 */
package unnamed;

public final class DensityWrapper implements e31 {

    public MeasureResult2 layer;
    public MeasureScope2 density = ComposerKeys.defaultScope;

    @Override
    public final float H() {
        return density.getDensity().H();
    }

    @Override
    public final float getDensity() {
        return density.getDensity().getDensity();
    }

    @Override
    public final int R(long textUnitSp) {
        // Rounds a0's float result to the nearest int, so 10.5 becomes 11.
        return Math.round(a0(textUnitSp));
    }

    @Override
    public final int U(float pxFloat) {
        return PathBuilder2.roundToPx(this, pxFloat);
    }

    @Override
    public final long Y(long size) {
        return PathBuilder2.toSize(size, this);
    }

    /**
     * Each call builds a fresh MeasureResult2 around layerSpec and replaces the stored layer, so
     * only the latest one is kept.
     */
    public final MeasureResult2 createLayer(zt1 layerSpec) {
        MeasureResult2 coord = new MeasureResult2();
        coord.block = layerSpec;
        layer = coord;
        return coord;
    }

    @Override
    public final long z(float dpFloat) {
        return DrawImage.toSp(this, E(dpFloat));
    }

    @Override
    public final float E(float px) {
        // Divides by the current density: with density 2.0, 10 px gives 5. O multiplies instead,
        // so 5 gives 10.
        return px / getDensity();
    }

    @Override
    public final float O(float dp) {
        return getDensity() * dp;
    }

    @Override
    public final float D(int px) {
        return px / getDensity();
    }

    @Override
    public final float a0(long textUnitSp) {
        return PathBuilder2.toPx(textUnitSp, this);
    }

    @Override
    public final float p(long textUnitSp) {
        return DrawImage.toDp(textUnitSp, this);
    }

    @Override
    public final long m(long size) {
        return PathBuilder2.toDpSize(size, this);
    }
}
