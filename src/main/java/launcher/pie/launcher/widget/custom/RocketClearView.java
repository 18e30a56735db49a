/*
 * Draws a liquid level as two wavy fills clipped to a circle. onSizeChanged derives the circle,
 * the wavelength and the wave height from the view size. onDraw rebuilds both wave paths on every
 * frame from mProgress, the level from 0 (empty) to 1 (full), and from mWave, a horizontal shift.
 * setProgress and setWave serve as property-animator targets, and setProgressWithAnim animates
 * "progress" for five seconds.
 */
package launcher.pie.launcher.widget.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

public class RocketClearView extends View {

    private final Paint mWavePaint;
    private final Path mPathCircle;
    private final Path mPathWave;
    private final Path mPathWaveAlpha;
    private float mRadius;
    private float mItemWaveLength;
    /**
     * Stays at 20 px only until onSizeChanged replaces it with a third of the radius.
     */
    private float mWaveHeight = 20.0f;
    private float mWave = 0.0f;
    public float mProgress = 0.5f;

    public RocketClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RocketClearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A software layer, used for clipping to the circle path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mWavePaint.setStyle(Paint.Style.FILL);
        this.mPathWave = new Path();
        this.mPathWaveAlpha = new Path();
        this.mPathCircle = new Path();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Two phase-shifted waves, clipped to the circle; the level follows mProgress
        canvas.clipPath(this.mPathCircle);
        this.mPathWave.reset();
        this.mPathWaveAlpha.reset();
        // The baseline y is centerY + R + H - (2H + 2R) * progress. For a 200 px square, R = 92
        // and H ≈ 30.67, so progress 0 gives y ≈ 222.67, below the circle's bottom at 192, and
        // progress 1 gives y ≈ -22.67, above its top at 8.
        this.mPathWave.moveTo((((float) (getWidth() / 2)) - this.mRadius) - this.mItemWaveLength + this.mWave, ((((float) (getHeight() / 2)) + this.mRadius) + this.mWaveHeight) - ((this.mWaveHeight * 2.0f) + (this.mRadius * 2.0f)) * this.mProgress);
        Path path = this.mPathWaveAlpha;
        // The back wave starts an eighth of a wavelength further along (69 px when the wavelength
        // is 552), so the two crests do not line up.
        path.moveTo((this.mItemWaveLength / 8.0f) + ((((float) (getWidth() / 2)) - this.mRadius) - this.mItemWaveLength + this.mWave), ((((float) (getHeight() / 2)) + this.mRadius) + this.mWaveHeight) - ((this.mWaveHeight * 2.0f) + (this.mRadius * 2.0f)) * this.mProgress);
        float itemWaveLength = this.mItemWaveLength;
        float quarterWaveLength = this.mItemWaveLength / 4.0f;
        // Each pass adds a rise and a fall, each a quarter wavelength wide, so a pass spans half a
        // wavelength. For a width of 200 and a wavelength of 552, passes run at -552, 0 and 552,
        // covering 828 px from x = -544.
        for (float i = -itemWaveLength; i < ((float) getWidth()) + this.mItemWaveLength; i += this.mItemWaveLength) {
            // A quadratic whose ends are level peaks at half its control offset, so each crest
            // rises H / 2 above the baseline.
            this.mPathWave.rQuadTo(quarterWaveLength / 2.0f, -this.mWaveHeight, quarterWaveLength, 0.0f);
            this.mPathWave.rQuadTo(quarterWaveLength / 2.0f, this.mWaveHeight, quarterWaveLength, 0.0f);
            this.mPathWaveAlpha.rQuadTo(quarterWaveLength / 2.0f, -this.mWaveHeight, quarterWaveLength, 0.0f);
            this.mPathWaveAlpha.rQuadTo(quarterWaveLength / 2.0f, this.mWaveHeight, quarterWaveLength, 0.0f);
        }
        // Running down to the bottom corners closes the wave into a region that is filled below
        // the waterline.
        this.mPathWave.lineTo((float) getWidth(), (float) getHeight());
        this.mPathWave.lineTo(0.0f, (float) getHeight());
        this.mPathWave.close();
        this.mPathWaveAlpha.lineTo((float) getWidth(), (float) getHeight());
        this.mPathWaveAlpha.lineTo(0.0f, (float) getHeight());
        this.mPathWaveAlpha.close();
        this.mWavePaint.setColor(Color.parseColor("#198ca9"));
        // The back wave is painted first so the front wave overlaps it.
        canvas.drawPath(this.mPathWaveAlpha, this.mWavePaint);
        this.mWavePaint.setColor(Color.parseColor("#64daf6"));
        canvas.drawPath(this.mPathWave, this.mWavePaint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Any other mode gets 200 px, and AT_MOST caps 200 at the given size.
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                defaultSize = Math.min(200, size);
            } else {
                defaultSize = 200;
            }
        } else {
            defaultSize = size;
        }
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        if (mode2 == MeasureSpec.EXACTLY) {
            size2 = size2;
        } else if (mode2 == MeasureSpec.AT_MOST) {
            size2 = Math.min(200, size2);
        } else {
            size2 = 200;
        }
        setMeasuredDimension(defaultSize, size2);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 0.92 of half the smaller side leaves a small margin around the circle; a 200 x 150 view
        // gets R = 69.
        this.mRadius = (float) (0.92d * ((double) Math.min(w, h)) / 2.0d);
        this.mPathCircle.reset();
        this.mPathCircle.addCircle((float) (w / 2), (float) (h / 2), this.mRadius, Path.Direction.CW);
        // The wavelength is 6R and the wave height is R / 3, so the waves scale with the circle.
        this.mItemWaveLength = this.mRadius * 6.0f;
        this.mWaveHeight = this.mRadius / 3.0f;
        invalidate();
    }

    @Keep
    public void setProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }

    public void setProgressWithAnim(float progress) {
        // "progress" resolves to setProgress, which @Keep preserves for reflection. The animation
        // always starts from 0.5, whatever the current level, and runs for 5000 ms.
        ObjectAnimator.ofFloat(this, "progress", 0.5f, progress).setDuration(5000L).start();
    }

    @Keep
    public void setWave(float wave) {
        this.mWave = wave;
        invalidate();
    }
}
