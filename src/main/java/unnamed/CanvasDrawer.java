/*
 * Exposes a set of Canvas drawing calls as instance methods on one shared INSTANCE. Each method
 * forwards its arguments unchanged to the matching Canvas method and adds no logic of its own.
 * Argument rules and platform-level requirements are therefore those of Canvas itself.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;

public final class CanvasDrawer {
    public static final CanvasDrawer INSTANCE = new CanvasDrawer();

    /**
     * Ends the span opened by enableDepth, so the two calls belong in pairs around the drawing
     * they affect.
     */
    public final void disableDepth(Canvas canvas) {
        canvas.disableZ();
    }

    public final void drawColorWithBlend(Canvas canvas, int i, BlendMode blendMode) {
        canvas.drawColor(i, blendMode);
    }

    /**
     * The long overload takes a packed color that carries its color space, unlike the int ARGB
     * form used by drawColorWithBlend.
     */
    public final void drawColorLong(Canvas canvas, long j) {
        canvas.drawColor(j);
    }

    public final void drawColorLongWithBlend(Canvas canvas, long j, BlendMode blendMode) {
        canvas.drawColor(j, blendMode);
    }

    public final void drawDoubleRoundRectRadii(Canvas canvas, RectF rectF, float f, float f2, RectF rectF2, float f3, float f4, Paint paint) {
        canvas.drawDoubleRoundRect(rectF, f, f2, rectF2, f3, f4, paint);
    }

    public final void drawDoubleRoundRectArrays(Canvas canvas, RectF rectF, float[] fArr, RectF rectF2, float[] fArr2, Paint paint) {
        canvas.drawDoubleRoundRect(rectF, fArr, rectF2, fArr2, paint);
    }

    public final void drawNode(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    public final void drawText(Canvas canvas, MeasuredText measuredText, int i, int i2, int i3, int i4, float f, float f2, boolean z, Paint paint) {
        canvas.drawTextRun(measuredText, i, i2, i3, i4, f, f2, z, paint);
    }

    public final void enableDepth(Canvas canvas) {
        canvas.enableZ();
    }
}
