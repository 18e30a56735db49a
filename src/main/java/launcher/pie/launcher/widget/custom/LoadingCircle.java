/*
 * Draws a circular progress indicator: a background that is either a theme drawable or a
 * translucent filled circle, an arc sweeping clockwise from the top whose color depends on its
 * angle, and a centered percentage label. A linear ValueAnimator produces angles that
 * setCurrentValue stores and redraws, so the arc and label follow the animation frame by frame.
 * onSizeChanged must run before drawing, because it computes the center, radius, arc rectangle and
 * drawable bounds that onDraw reads. Setters let a caller change the colors, the animator
 * listeners and the animator's value range.
 */
package launcher.pie.launcher.widget.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.R;
import launcher.pie.launcher.theme.LauncherThemeUtil;

public class LoadingCircle extends View{
    private ValueAnimator mValueAnimator;
    private Paint mPaint;
    private float mCx;
    private float mCy;
    /**
     * Stroke width of the arc. The constructor sets it to 1.5 times the clear_strokeWidth
     * dimension, then scales it by 0.8 for the two themed packages, which gives 1.2 times overall.
     */
    private float StrokeWidth = 10;
    private Context mContext;
    private float textOffset = 0;
    /**
     * Holds half the clear_textSize dimension and is used only as the baseline offset in onDraw;
     * the paint keeps the full size set in the constructor.
     */
    private float textSize = 20;
    private float circleRadius = 0;
    private float msweepAngle = 0;//设置初始角度为未开始
    private int mCircleBgColor = 0x80FFFFFF;
    private final RectF arcRect = new RectF();
    private int mTextColor = Color.BLACK;
    private Drawable mThemeBackground;
    private final Rect mThmeBgRect = new Rect();
    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        StrokeWidth = (getResources().getDimension(R.dimen.clear_strokeWidth) / 2) * 3;
        mPaint.setTextSize(textSize = (getResources().getDimension(R.dimen.clear_textSize)));
        textSize = textSize / 2;
        // The default range is 0 to 270 degrees, and setCurrentSweepAngle replaces it. Each
        // animated value goes through setCurrentValue, which stores the angle and invalidates the
        // view.
        mValueAnimator=ValueAnimator.ofFloat(0,270);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //每次获取到新值后，赋值给мCurrentAngle，并要求重绘
                float mCurrentAngle= (float) animation.getAnimatedValue();
                setCurrentValue(mCurrentAngle);
            }
        });
       mValueAnimator.setInterpolator(new LinearInterpolator());
        // When the theme package matches, a base drawable replaces the filled circle and the
        // stroke is thinned.
        if("launcher.pie.launcher.galaxy".equals(LauncherThemeUtil.getThemePackageName(getContext()))) {
            mThemeBackground = getResources().getDrawable(R.drawable.galaxy_base_icon);
            StrokeWidth *= 0.8f;
        } else if("launcher.pie.launcher.3dLive".equals(LauncherThemeUtil.getThemePackageName(getContext()))) {
            mThemeBackground = getResources().getDrawable(R.drawable.d3d_base_icon);
            StrokeWidth *= 0.8f;
        } else {
            mThemeBackground = null;
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        Paint tmpPaint = mPaint;
        final Drawable bg = mThemeBackground;
        if(bg == null){
            tmpPaint.setColor(mCircleBgColor);
            tmpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(mCx, mCy, circleRadius, tmpPaint);
        } else {
            bg.draw(canvas);
        }
        tmpPaint.setStyle(Paint.Style.STROKE);
        tmpPaint.setStrokeWidth(StrokeWidth);
        // The arc color is chosen by threshold: 280 degrees and up, 180 up to 280, and below 180
        // each have their own fixed color. With the default 0 to 270 range, only a sweep set above
        // 270 through setCurrentSweepAngle reaches the top band.
        if(msweepAngle >= 280){
            tmpPaint.setColor(0xFFFF7366);
        }else if(msweepAngle >= 180){
            tmpPaint.setColor(0xFFFFA800);
        }else{
            tmpPaint.setColor(0xFF31BF00);
        }
        // 绘制进度圆弧
        canvas.drawArc(arcRect, -90, msweepAngle, false, mPaint);
        tmpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tmpPaint.setStrokeWidth(0);
        //draw Text
        float numPercent = ((int) msweepAngle * 10 / 36);
        String percent =(int)(numPercent) + "%";
        // Half the measured label width, subtracted from mCx so that the text is centered
        // horizontally.
        textOffset = tmpPaint.measureText(percent) / 2;
        tmpPaint.setColor(mTextColor);
        // The baseline sits half the text dimension below center, then is raised by half the
        // widget_row_divider offset.
        canvas.drawText(percent, (mCx - textOffset), (mCy + textSize-mContext.getResources().getDimensionPixelOffset(R.dimen.widget_row_divider)/2), tmpPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius is half the smaller side minus only the left padding, using integer halving:
        // w 200, h 160 and padding 10 give 80 - 10 = 70.
        circleRadius = Math.min(w/2,h/2) - (getPaddingLeft());
        mCx = (float)(getMeasuredWidth() / 2);
        mCy = (float)(getMeasuredHeight() / 2);
        final float strokeW = StrokeWidth;
        final Drawable bg = mThemeBackground;
        // The arc rect is inset by half the stroke so that the stroke's outer edge meets the
        // padding. With a theme drawable it is pulled in another 8 px so it sits inside the
        // drawable.
        if(bg != null){
            final float offer = 8.0f;
            arcRect.set(getPaddingLeft() + strokeW / 2 + offer,
                    getPaddingTop() + strokeW / 2 + offer,
                    w - getPaddingRight() - strokeW / 2 - offer,
                    h - getPaddingBottom() - strokeW / 2 - offer);
        } else {
            arcRect.set(getPaddingLeft() + strokeW / 2,
                    getPaddingTop() + strokeW / 2,
                    w - getPaddingRight() - strokeW / 2,
                    h - getPaddingBottom() - strokeW / 2);
        }
        mThmeBgRect.set(getPaddingLeft(),
                getPaddingTop(),
                w - getPaddingRight(),
                h - getPaddingBottom());
        if(mThemeBackground != null){
            mThemeBackground.setBounds(mThmeBgRect);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * A non-null listener is added alongside any existing ones. Null removes every listener from
     * the animator, including any added earlier.
     */
    public void setListener(Animator.AnimatorListener listener){
        if(listener != null){
            mValueAnimator.addListener(listener);
        }else {
            mValueAnimator.removeAllListeners();
        }
    }
    public void setCircleBgColor(int color){
        mCircleBgColor = color;
    }
    public void setTextColor(int color){
        mTextColor = color;
    }
    /**
     * With a non-negative current angle the animator runs from the current value down to 0 and
     * then up to the target, so 90 followed by a target of 200 animates 90, 0, 200. A negative
     * current angle starts the animation at 0.
     */
    public void setCurrentSweepAngle(float sweepAngle){
        float currentAngle=msweepAngle;
        if(currentAngle>=0){
            mValueAnimator.setFloatValues(currentAngle,0,sweepAngle);
        }else {
            mValueAnimator.setFloatValues(0, sweepAngle);
        }
    }
    //每次绘制结束获取到新的值后，都要重新绘制
    public void setCurrentValue(float currentValue){
        this.msweepAngle=currentValue;
        invalidate();
    }
}
