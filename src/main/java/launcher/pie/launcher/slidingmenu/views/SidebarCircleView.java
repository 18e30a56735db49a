/*
 * Draws a progress ring: a full background circle, a colored arc that starts at the top and sweeps
 * clockwise by percent, and an optional icon in the middle. Callers set the icon, the threshold
 * colors and the percent. setPercent clamps to 0..1 and invalidates, while the other setters take
 * effect on the next draw. Drawing treats the view as a square whose side is its width.
 */
package launcher.pie.launcher.slidingmenu.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import unnamed.AdFlags;

public class SidebarCircleView extends View {

    /**
     * This field is static, so every instance shares one stroke width. Each constructor overwrites
     * it with 3dp converted to pixels for its display.
     */
    private static float STROKE_SIZE;
    final Paint paint = new Paint(1);
    private Path mPath = new Path();
    private float percent = 0.5f;

    private Bitmap centerIcon = null;
    /**
     * Ascending thresholds, matched to percentColorMap by value. The array starts empty, so the
     * ring keeps the default arc color until setPercentColor is called.
     */
    private float[] percentColor = new float[0];
    private HashMap<Float, Integer> percentColorMap = new HashMap<>();

    public SidebarCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidebarCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float dpToPx = AdFlags.dpToPx(3.0f, context.getResources().getDisplayMetrics());
        STROKE_SIZE = (float) dpToPx;
        this.paint.setStrokeWidth((float) dpToPx);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCenterIcon(Bitmap icon) {
        this.centerIcon = icon;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = this.getWidth();
        int ch = h / 2;
        if (h > 0) {
            this.paint.setColor(-2302497);
            // The background circle is inset by the stroke width so the stroke stays inside the
            // view's bounds.
            canvas.drawCircle((float) ch, (float) ch, (float) ch - STROKE_SIZE, this.paint);
            this.paint.setColor(-13393665);
            // Thresholds are used only when the map and the array have the same size. The first
            // threshold at or above percent that has a mapped color wins. If the sizes differ or
            // no threshold is reached, the default color set just above stays.
            if (this.percentColorMap.size() == this.percentColor.length) {
                for (int i = 0; i < this.percentColor.length; i++) {
                    if (this.percent <= this.percentColor[i]) {
                        Integer color = this.percentColorMap.get(this.percentColor[i]);
                        if (color != null) {
                            this.paint.setColor(color.intValue());
                            break;
                        }
                    }
                }
            }
            // The arc starts at -90 degrees, the top, and sweeps 360 * percent clockwise. For
            // example, 0.25 ends at the right-hand side.
            canvas.drawArc(new RectF(STROKE_SIZE, STROKE_SIZE, h - STROKE_SIZE, h - STROKE_SIZE),
                    -90.0f, 360.0f * this.percent, false, this.paint);
            Bitmap bitmap = this.centerIcon;
            if (bitmap != null) {
                Rect centerRect = new Rect(0, 0, h, h);
                // Each side is inset by 30% of the width, which leaves the icon the middle 40%.
                // For a 100 px view, the icon is drawn from 30 to 70 on both axes.
                int scaleSize = (int) (((float) h) * 0.3f);
                centerRect.inset(scaleSize, scaleSize);
                canvas.drawBitmap(this.centerIcon, null, centerRect, null);
            }
        }
    }

    public final void setPercentColor(float[] percentArray, HashMap<Float, Integer> map) {
        // The array and map are kept by reference. No invalidate is called, so new colors appear
        // on the next redraw.
        this.percentColor = percentArray;
        this.percentColorMap = map;
    }

    public void setPercent(float percent) {
        this.percent = Math.min(1.0f, Math.max(0.0f, percent));
        invalidate();
    }
}
