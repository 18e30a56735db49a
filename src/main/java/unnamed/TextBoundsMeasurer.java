/*
 * Works as a text visitor that accumulates the bounding box of a run of text. onMessage adds each
 * visible string's glyph bounds at the current pen position and then advances the pen by the
 * string's measured width. accepts adds the transformed bounds of a text-path's path instead of
 * descending into the node. bounds starts empty and only grows through union.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TextBoundsMeasurer extends MiscUtils2 {

    public final RectF bounds = new RectF();

    public final DrawState renderer;

    public float currentX;

    public final float baseY;

    public TextBoundsMeasurer(DrawState state, float startX, float startY) {
        this.renderer = state;
        this.currentX = startX;
        this.baseY = startY;
    }

    @Override
    public final void onMessage(String text) {
        DrawState state = this.renderer;
        if (state.isVisible()) {
            Rect glyphBounds = new Rect();
            ((RenderState) state.currentState).textPaint.getTextBounds(text, 0, text.length(), glyphBounds);
            RectF glyphRect = new RectF(glyphBounds);
            // Example: glyph bounds (0, −12, 30, 3) at currentX 10 become (10, baseY − 12, 40,
            // baseY + 3).
            glyphRect.offset(this.currentX, this.baseY);
            this.bounds.union(glyphRect);
        }
        // The pen advances even for invisible text, so later strings keep the positions they would
        // have if it were drawn.
        this.currentX = ((RenderState) state.currentState).textPaint.measureText(text) + this.currentX;
    }

    @Override
    public final boolean accepts(TextNode n) {
        if (n instanceof TextPathRef) {
            TextPathRef pathRef = (TextPathRef) n;
            SVGNode node = n.document.resolveReference(pathRef.href);
            if (node == null) {
                DrawState.logWarning("TextPath path reference '%s' not found", pathRef.href);
                // A missing reference logs a warning and returns false, so the node is skipped and
                // adds nothing to the bounds.
                return false;
            }
            // The resolved node is cast, so a reference to any other node type throws
            // ClassCastException.
            PathShape2 path = (PathShape2) node;
            Path result = new PathBuilder(path.pathData).path;
            Matrix transform = path.transform;
            if (transform != null) {
                result.transform(transform);
            }
            RectF pathBounds = new RectF();
            result.computeBounds(pathBounds, true);
            this.bounds.union(pathBounds);
            // Returning false keeps the visitor out of the path's children; only the path outline
            // is measured, not its glyphs.
            return false;
        }
        return true;
    }
}
