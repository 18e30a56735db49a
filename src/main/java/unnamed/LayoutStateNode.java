/*
 * Holds a scale, brush and spacing spec, and draws through a CachedDrawNode that is registered as
 * its delegate at construction.
 */
package unnamed;

public final class LayoutStateNode extends ResumableNode {
    public BorderCache owner;
    public float scale;
    public PaintBrush transform;
    public final CachedDrawNode pipeline;
    public SpacingSpec style;

    public LayoutStateNode(float f, PaintBrush brush, SpacingSpec borderSpec) {
        this.scale = f;
        this.transform = brush;
        this.style = borderSpec;
        LambdaWrapper lambdaWrapper = new LambdaWrapper(0, this);
        DensityWrapper densityWrapper = new DensityWrapper();
        CachedDrawNode drawNode = new CachedDrawNode(densityWrapper, lambdaWrapper);
        // The same node is both delegated to and kept in pipeline, so the field reaches the
        // delegate directly.
        addDelegate(drawNode);
        this.pipeline = drawNode;
    }
}
