/*
 * Draws a pulsing ripple of two filled concentric circles centred in the view. On the first
 * measure with a nonzero size, onMeasure builds two endless 1500 ms linear animators. One grows
 * the radius from zero to half the width plus midRadius. The other fades alpha from 42 to zero and
 * triggers redraws. onDraw paints from those two fields, while startAnim and destroy start, resume
 * or cancel the pair.
 */
package launcher.pie.launcher.guidepage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RippleAnimView extends View {

    private final Paint mPaint1;
    private final Paint mPaint2;

    private float mRadius;
    private int   mAlpha;
    /**
     * Gap between the outer and inner circle; the inner circle appears only once the outer radius
     * passes this value.
     */
    private final float midRadius = 100F;

    private float cx, cy;
    private ValueAnimator radiusValueAnim;
    private ValueAnimator alphaValueAnim;
    private final int duration = 1500;

    /**
     * Set once the animators are running; startAnim does nothing while it is true.
     */
    private boolean isStart;

    /**
     * Static setters that the animator listeners use to write the radius and alpha that onDraw
     * reads.
     */
    public static void setCircleAlpha(RippleAnimView target, int alpha) { target.mAlpha = alpha; }
    public static void setCircleRadius(RippleAnimView target, float radius) { target.mRadius = radius; }


    public RippleAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint1 = new Paint();
        mPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint1.setAntiAlias(true);
        mPaint1.setColor(0xff65A7F0);
        mPaint1.setAlpha(42);
        mPaint2 = new Paint();
        mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint2.setAntiAlias(true);
        mPaint2.setColor(0xff5A97D6);
        mPaint2.setAlpha(42);
    }

    /**
     * Acts only when both animators exist, which means onMeasure has already built them; an
     * animator that was already started is resumed rather than restarted, so a paused ripple
     * continues from its current frame.
     */
    public final void startAnim() {
        if (!isStart) {
            if (alphaValueAnim != null && radiusValueAnim != null) {
                if (!alphaValueAnim.isStarted())
                    alphaValueAnim.start();
                else
                    alphaValueAnim.resume();
                if (!radiusValueAnim.isStarted())
                    radiusValueAnim.start();
                else
                    radiusValueAnim.resume();
                isStart = true;
            }
        }
    }

    /**
     * Cancels both animators and drops their listeners so no further frames reach this view;
     * onMeasure calls it before building a fresh pair.
     */
    public final void destroy() {
        if ((alphaValueAnim != null) && (radiusValueAnim != null)) {
            alphaValueAnim.cancel();
            radiusValueAnim.cancel();
            alphaValueAnim.removeAllUpdateListeners();
            radiusValueAnim.removeAllUpdateListeners();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint1.setAlpha(this.mAlpha);
        canvas.drawCircle(cx, cy, this.mRadius, mPaint1);
        // Worked: a width of 600 gives cx 300 and a radius range of 0 to 400; halfway through a
        // cycle the outer circle has radius 200 and alpha 21, and the inner circle has radius 100.
        if (this.mRadius > this.midRadius) {
            mPaint2.setAlpha(this.mAlpha);
            canvas.drawCircle(cx, cy, this.mRadius - this.midRadius, mPaint2);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs while either stored size is still zero, so the animators are normally built once,
        // on the first measure that yields a nonzero size.
        if ((this.mWidth == 0) || (this.mHeight == 0)) {
            destroy();
            this.mWidth  = super.getMeasuredWidth();
            this.mHeight = super.getMeasuredHeight();
            this.cx = (float)this.mWidth / 2;
            this.cy = (float)this.mHeight / 2;
            // Ends at cx plus midRadius so that the inner circle, drawn midRadius smaller, still
            // reaches the horizontal edge as each cycle ends.
            this.radiusValueAnim = ValueAnimator.ofInt(0, (int)(this.cx + this.midRadius));
            this.radiusValueAnim.setDuration(this.duration);
            this.radiusValueAnim.setInterpolator(new LinearInterpolator());
            this.radiusValueAnim.setRepeatCount(ValueAnimator.INFINITE);
            this.radiusValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    RippleAnimView.setCircleRadius(RippleAnimView.this, (Integer)animation.getAnimatedValue());
                }
            });
            this.alphaValueAnim = ValueAnimator.ofInt(42, 0);
            this.alphaValueAnim.setDuration(this.duration);
            this.alphaValueAnim.setInterpolator(new LinearInterpolator());
            this.alphaValueAnim.setRepeatCount(ValueAnimator.INFINITE);
            // Only this listener invalidates; both animators share the same duration and
            // interpolator, so the radius set by the other listener is picked up on the same
            // redraw.
            this.alphaValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    RippleAnimView.setCircleAlpha(RippleAnimView.this, (Integer)animation.getAnimatedValue());
                    RippleAnimView.this.invalidate();
                }
            });
            this.alphaValueAnim.start();
            this.radiusValueAnim.start();
            this.isStart = true;
        }
    }

    /**
     * Zero until the first measure; the guard in onMeasure relies on that.
     */
    private int mWidth;
    private int mHeight;
}
