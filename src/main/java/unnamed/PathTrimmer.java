/*
 * Renders a vector path: it rebuilds the path from pathData when needed, trims it to a fraction
 * range with an offset, then fills and/or strokes the result. dirty forces a rebuild plus a new
 * trim, dirtyPath only a new trim, and dirtyDash a new stroke spec; draw clears the first two on
 * every call. When the trim covers the whole path, renderPath is the source path itself; otherwise
 * it is a separate path refilled through a lazily obtained path measure.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

/**
  * Path node that fills and strokes a path, applying trim settings
  * and caching the trimmed result.
  */
public final class PathTrimmer extends VectorNode {

    public List pathData;
    public int strokeCap;
    public int strokeJoin;
    public final PathHolder sourcePath;
    public PathHolder renderPath;
    public float fillAlpha;
    public float strokeAlpha;
    public float strokeWidth;
    public float strokeMiter;
    public boolean dirty;
    public StrokeSpec pathEffect;
    public boolean dirtyPath;
    public boolean dirtyDash;
    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public AndroidVersionCheck fillBrush;
    public AndroidVersionCheck strokeBrush;
    public final LazyValue pathMeasure;

    public PathTrimmer() {

        fillAlpha = 1.0f;
        int defaultFillType = VectorDefaults.fillType;
        pathData = EmptyCollections.emptyList;
        strokeCap = 0;
        strokeJoin = 0;
        strokeAlpha = 1.f;
        strokeMiter = 4.0f;
        trimEnd = 1.0f;
        // All three flags start true, so the first draw builds the path, trims it and creates a
        // stroke spec.
        dirty = true;
        dirtyPath = true;
        dirtyDash = true;
        sourcePath = SettingsSaver.newPath();
        // renderPath starts out as the same object as sourcePath, and updateTrimPath swaps in a
        // separate path only when trimming applies.
        renderPath = sourcePath;
        pathMeasure = ColorStateListUtils.lazy(ThreadSafetyMode.NONE, SharedLambdas.pathMeasureFactory);
    }

    @Override
    public final void draw(VectorDrawScope drawScope) {
        if (this.dirty) {
            IntBits.toPath(this.pathData, this.sourcePath);
            updateTrimPath();
        } else if (this.dirtyPath) {
            updateTrimPath();
        }
        this.dirty = false;
        this.dirtyPath = false;
        AndroidVersionCheck fill = this.fillBrush;
        if (fill != null) {
            Strings.drawPath(drawScope, this.renderPath, fill, this.fillAlpha, null, 56);
        }
        AndroidVersionCheck stroke = this.strokeBrush;
        if (stroke != null) {
            StrokeSpec pathEffect = this.pathEffect;
            // The stroke spec is rebuilt when stroke settings are marked changed or none exists
            // yet; otherwise the cached spec is reused across draws.
            if (dirtyDash || pathEffect == null) {
                pathEffect = this.pathEffect = new StrokeSpec(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, 16);
                dirtyDash = false;
            }
            Strings.drawPath(drawScope, this.renderPath, stroke, this.strokeAlpha, pathEffect, 48);
        }
    }

    public final void updateTrimPath() {
        float trimStart = this.trimStart;
        PathHolder sourcePath = this.sourcePath;
        // Trimming applies only when start or end differs from the full 0 to 1 range; trimOffset
        // alone does not trigger it.
        if (trimStart != 0.0f || this.trimEnd != 1.0f) {
            // The first trim allocates a separate path so the source is never overwritten; later
            // trims rewind that path and keep its fill type.
            if (KotlinIntrinsics.areEqual(this.renderPath, sourcePath)) {
                this.renderPath = SettingsSaver.newPath();
            } else {
                boolean isEvenOdd = this.renderPath.internalPath.getFillType() == Path.FillType.EVEN_ODD;
                this.renderPath.internalPath.rewind();
                this.renderPath.internalPath.setFillType(isEvenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
            }
            ((PathMeasureHolder) this.pathMeasure.getValue()).internalMeasure.setPath(sourcePath != null ? sourcePath.internalPath : null, false);
            float length = ((PathMeasureHolder) this.pathMeasure.getValue()).internalMeasure.getLength();
            float start = this.trimStart;
            float offset = this.trimOffset;
            // Example: start 0.5, end 0.9 and offset 0.3 on length 100 give startDistance 80 and
            // endDistance 20 (1.2 % 1 is 0.2), so the wrap branch appends 80 to 100 and then 0 to
            // 20. With end 1.0 and offset 0, the modulo makes endDistance 0, so the wrap branch
            // takes start to length plus an empty segment.
            float startDistance = ((start + offset) % 1.0f) * length;
            float endDistance = ((this.trimEnd + offset) % 1.0f) * length;
            // A segment that wraps past the end is drawn in two parts
            if (startDistance > endDistance) {
                ((PathMeasureHolder) this.pathMeasure.getValue()).getSegment(startDistance, length, this.renderPath);
                ((PathMeasureHolder) this.pathMeasure.getValue()).getSegment(0.0f, endDistance, this.renderPath);
                return;
            } else {
                ((PathMeasureHolder) this.pathMeasure.getValue()).getSegment(startDistance, endDistance, this.renderPath);
                return;
            }
        }
        // Untrimmed, the source is rendered directly and any separate path is dropped.
        this.renderPath = sourcePath;
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }
}
