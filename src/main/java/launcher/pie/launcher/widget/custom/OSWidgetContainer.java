/*
 * Paints a background clipped to a rounded shape built by OsUtil.setSmoothRoundPath from radius
 * and cornerSmoothing. With no background drawable, dispatchDraw fills the shape with a vertical
 * gradient from startColor to endColor beneath the children. With a bitmap, draw() masks the
 * bitmap into the shape under a software layer. Any other drawable is clipped together with the
 * children. setBackgroundDrawable picks the mode, and paint, path and drawRoundRect are reused on
 * every frame.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.pie.launcher.R;
import launcher.pie.launcher.util.OsUtil;

public class OSWidgetContainer extends FrameLayout {

    private Drawable backgroundDrawable;
    LinearGradient gradient;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    final RectF drawRoundRect = new RectF();
    final Path path = new Path();
    private float cornerSmoothing = 1.0f;
    /**
     * -1 is 0xFFFFFFFF, opaque white, so without set colours the gradient is a flat white fill.
     */
    private int startColor = -1;
    private int endColor = -1;
    
    int radius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);

    /**
     * Puts back the anti-aliasing and bitmap filtering that paint.reset() removes before the
     * bitmap is masked.
     */
    final PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    final PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public OSWidgetContainer(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public OSWidgetContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Without a background drawable, fill the rounded shape with the vertical gradient
        if (this.backgroundDrawable == null) {
            // The gradient is built once, from the size and colours at the first draw, so colours
            // must be set before the widget is first drawn.
            if (this.gradient == null) {
                this.gradient = new LinearGradient(((float) getWidth()) / 2.0f, 0.0f, ((float) getWidth()) / 2.0f, (float) getHeight(), this.startColor, this.endColor, Shader.TileMode.CLAMP);
                this.paint.setShader(this.gradient);
            }
            RectF rectF = this.drawRoundRect;
            rectF.top = 0.0f;
            rectF.left = 0.0f;
            rectF.right = (float) getWidth();
            rectF.bottom = (float) getHeight();
            // The path is rebuilt on every frame, so it follows size changes.
            OsUtil.setSmoothRoundPath(this.path, rectF, ((float) this.radius), this.cornerSmoothing);
            canvas.drawPath(this.path, this.paint);
        }
        // Children are drawn after the fill, so they sit on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.backgroundDrawable != null) {
            RectF rectF = this.drawRoundRect;
            rectF.top = 0.0f;
            rectF.left = 0.0f;
            rectF.right = (float) getWidth();
            rectF.bottom = (float) getHeight();
            // reset clears the SRC_IN mode left from the previous frame, so the shape below is
            // drawn with a plain paint.
            this.paint.reset();
            canvas.setDrawFilter(this.paintFlagsDrawFilter);
            OsUtil.setSmoothRoundPath(this.path, rectF, ((float) this.radius), this.cornerSmoothing);
            // Bitmaps are masked into the rounded shape, other drawables are clipped
            if (this.backgroundDrawable instanceof BitmapDrawable) {
                // The shape is drawn first as the destination; SRC_IN then keeps bitmap pixels
                // only where it covered.
                canvas.drawPath(this.path, this.paint);
                this.paint.setXfermode(this.porterDuffXfermode);
                canvas.drawBitmap(((BitmapDrawable) this.backgroundDrawable).getBitmap(), null, rectF, this.paint);
                super.draw(canvas);
                return;
            }
            // Clipping comes before super.draw, so both the drawable background and the children
            // are cut to the shape.
            canvas.clipPath(this.path);
            super.draw(canvas);
            return;
        }
        super.draw(canvas);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // The platform background is cleared first; a bitmap is kept only in the field and painted
        // by draw().
        super.setBackgroundDrawable(null);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                // With no platform background, a ViewGroup that will not draw has its draw()
                // bypassed; clearing the flag keeps the masking in draw() running.
                setWillNotDraw(false);
                this.backgroundDrawable = drawable;
                // A software layer is needed for the SRC_IN mask.
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                return;
            }
            this.backgroundDrawable = drawable;
            super.setBackgroundDrawable(drawable);
            return;
        }
        this.backgroundDrawable = null;
        // Clearing the drawable drops the software layer and goes back to the gradient fill.
        setLayerType(LAYER_TYPE_NONE, null);
    }

    public void setCornerSmoothing(float smoothing) {
        // Clamped to [0, 1]: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.cornerSmoothing = Math.max(0.0f, Math.min(1.0f, smoothing));
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
