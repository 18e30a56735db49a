/*
 * Operations on a render node. They cover drawing its display list or drawing it into a canvas,
 * reading its matrix and inverse, mapping points, and setting clip, pivot, position and paint.
 * They also invalidate, discard or destroy the node.
 */
package unnamed;

public interface RenderNodeApi {

    void discard();

    void drawDisplayList(CanvasHolder canvas, RenderScope canvasDrawScope);

    void getInverseMatrix(float[] matrix);

    void getMatrix(float[] matrix);

    boolean hasElevation(long ownerId);

    void invalidate();

    long mapPoint(long ownerId, boolean inverse);

    void setClip(k73 clip, boolean useCompositingLayer);

    void drawInto(du1 canvasHolderAndDrawScope, yt1 highestZElevation);

    void setPivot(long pivot);

    void setPosition(long position);

    void setPaint(PaintHolder paint);

    void destroy();
}
