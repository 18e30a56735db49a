/*
 * Draws a translucent dark overlay shape that follows an edge gesture, and animates it away when
 * the gesture ends. When `type` is 0 or 1 it draws a side bulge: a quadratic curve anchored at a
 * start point, pulled toward the current point, and marked with a white chevron. Any other `type`
 * draws a hump rising from the bottom edge under the finger, with a home or recent icon. Callers
 * feed positions through `updateStartAndCur`, `updateTouchPoint` and the public fields, and
 * `dispatchDraw` rebuilds both paths from them on every frame. `back` then animates the shape flat
 * and reports to an `OnBackListener`.
 */
package launcher.pie.launcher.fullscreendisplay.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.FullScreenManager;

public class FullScreenDragEffectView extends FrameLayout {

    /**
     * Created on the constructing thread; `back` queues its delayed runnable here and clears the
     * whole queue when its animation ends.
     */
    private Handler mHandler = new Handler();

    private WindowManager windowManager;
    /**
     * Start as the display size from `initView` and are replaced by the view's own size in
     * `onSizeChanged`.
     */
    int width;
    int height;

    /**
     * Finger position for the bottom hump; `updateTouchPoint` keeps `mTouchY` at or below 70% of
     * the height, and `back(2)` animates it down to the bottom edge.
     */
    float mTouchX;
    float mTouchY;

    /**
     * `mStartPoint.x` with `mStartY` anchors the side curve, while `mCurPoint.x` with `mCurY` is
     * its control point.
     */
    public PointF mStartPoint;
    public float mStartY;
    public float mCurY;
    public PointF mCurPoint;
    public Paint mPaint;
    public Path mPath;
    public Paint mLinePaint;
    public Path mLinePath;
    /**
     * Picks the recent icon instead of the home icon in bottom mode; it is reset to false when the
     * `back` animation ends.
     */
    public boolean mRecentAction;
    public ValueAnimator animator = null;
    private Drawable mHomeDrawable;
    private Drawable mRecentDrawable;

    public int type = 0;

    /**
     * Icon side length in pixels; both drawables use square bounds of this size at the origin.
     */
    private int mDrawableWidth;
    private int mBottomHeight;
    private int mBottomWidth;

    private OnBackListener mOnBackListener;

    public interface OnBackListener{
        void onFinish();
    }

    public FullScreenDragEffectView(@NonNull Context context) {
        super(context);
        initView(context);
        initDraw();
    }

    public FullScreenDragEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initDraw();
    }

    public FullScreenDragEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initDraw();
    }

    /**
     * Rounds to the nearest pixel using the application's density, e.g. 14 dp at density 2.75
     * gives 38.5 + 0.5, truncated to 39.
     */
    private int dp2px(float dpValue) {
        Context context = LauncherApplication.getContext();
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int statusBarHeight;

    /**
     * Cached after the first successful lookup; if the lookup fails the value stays 0, so later
     * calls try again and subtract nothing meanwhile.
     */
    private int getStatusBarHeight(){
        if (statusBarHeight == 0){
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (int) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    private void initDraw() {
        mStartPoint = new PointF();
        mCurPoint = new PointF();
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAlpha(0xd9);
        mPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(5);
        mLinePaint.setAntiAlias(true);
        mPath = new Path();
        mLinePath = new Path();
        mHomeDrawable = getContext().getResources().getDrawable(R.mipmap.full_screen_display_home);
        mRecentDrawable = getContext().getResources().getDrawable(R.mipmap.full_screen_display_recent);
        // Icons are 14 dp square; `mBottomHeight` (50 dp) is how far above the bottom edge the
        // hump's control point may rise.
        int width = dp2px(14);
        mDrawableWidth = width;
        mHomeDrawable.setBounds(0, 0, width, width);
        mRecentDrawable.setBounds(0, 0, mDrawableWidth, mDrawableWidth);
        mBottomHeight = dp2px(50);
    }

    private void initView(Context context) {
        // Gives `width` and `height` screen values before the first layout, so drawing and touch
        // mapping have numbers before `onSizeChanged` runs.
        windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);// 获取屏幕分辨率
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        LayoutInflater.from(context).inflate(R.layout.full_screen_view_dragview_effect, this);
    }

    /**
     * Direction 2 animates `mTouchY` to `height`; 1 slides the side control point to `width`; 0,
     * or any other value, slides it to x = 0. The run lasts 200 ms. On start, a runnable is queued
     * for 400 ms later that calls `end()` and then the listener. `onAnimationEnd` calls the
     * listener and, when one is set, empties the handler queue so that runnable is dropped. The
     * listener is kept in a field, so a later call replaces it.
     */
    public void back(int direction, OnBackListener listener) {
        if (direction == 2) {
            animator = ValueAnimator.ofFloat(mTouchY, height);
            animator.addUpdateListener(animation -> {
                float x = (float) animation.getAnimatedValue();
                mTouchY = x;
                postInvalidate();
            });
        } else {
            int w = 0;
            if (direction == 0){
                w = 0;
            } else if (direction == 1) {
                w = width;
            }
            animator = ValueAnimator.ofFloat(mCurPoint.x, w);
            animator.addUpdateListener(animation -> {
                float x = (float) animation.getAnimatedValue();
                mCurPoint.x = x;
                postInvalidate();
            });
        }
        mOnBackListener = listener;
        animator.setDuration(200);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animation.end();
                        if (mOnBackListener != null){
                            mOnBackListener.onFinish();
                        }
                    }
                }, 400);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnBackListener != null){
                    mOnBackListener.onFinish();
                    mHandler.removeCallbacksAndMessages(null);
                }
                mRecentAction = false;
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Everything below is drawn into an offscreen layer composited with `mPaint`'s alpha; the
        // `restore` at the end pops this layer and the icon translation together.
        canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), mPaint, Canvas.ALL_SAVE_FLAG);
        if (type == 0 || type == 1) {
            mPath.reset();
            mPath.moveTo(mStartPoint.x, mStartY);
            // The curve starts at the anchor, bends toward the control point and ends 27% of the
            // height below the anchor; `close` joins the ends with a straight edge. Example:
            // height 2000 puts the end 540 px below `mStartY`.
            mPath.quadTo(mCurPoint.x, mCurY, mStartPoint.x, mStartY + (float) (0.27 * height));
            mPath.close();
            mLinePath.reset();
            // The chevron sits 35 dp outside the control point on the side nearer the screen edge,
            // opening away from that edge, so it flips when the point crosses the middle.
            if (mCurPoint.x < width / 2f) {
                mLinePath.moveTo(mCurPoint.x - dp2px(35), mCurY - dp2px(5));
                mLinePath.rLineTo(-dp2px(5), +dp2px(5));
                mLinePath.rLineTo(+dp2px(5), +dp2px(5));
            } else {
                mLinePath.moveTo(mCurPoint.x + dp2px(35), mCurY - dp2px(5));
                mLinePath.rLineTo(+dp2px(5), +dp2px(5));
                mLinePath.rLineTo(-dp2px(5), +dp2px(5));
            }
            canvas.drawPath(mPath, mPaint);
            canvas.drawPath(mLinePath, mLinePaint);
        } else {
            mPath.reset();
            // The control point never rises more than `mBottomHeight` above the bottom, and the
            // hump centre is clamped so its full width stays on screen. Example: width 1080,
            // `mBottomWidth` 540, touch x 100 gives `dx` 270, `x1` 0 and `x2` 540.
            float y1 = Math.max(height - mBottomHeight, mTouchY);
            float dx = Math.max(mBottomWidth / 2f, Math.min(width - mBottomWidth / 2f, mTouchX));
            float x1 = dx - mBottomWidth/2f;
            float y2 = getHeight();
            float x2 = dx + mBottomWidth/2f;
            float y3 = getHeight();
            mPath.moveTo(x1, y2);
            mPath.quadTo(dx, y1, x2, y3);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            // The icon appears once the finger is more than one icon width above the bottom. It is
            // placed at half the drag distance, but never closer to the bottom than 1.2 icon
            // widths.
            if (height - mTouchY > mDrawableWidth){
                float y = Math.max(height - 1.2f * mDrawableWidth, height/2f +  mTouchY/2f + mDrawableWidth/2f);
                float w = Math.max(mBottomWidth/2f, Math.min(width - mBottomWidth/2f, mTouchX));
                canvas.translate( w - mDrawableWidth/2f, y);
                Drawable drawable = mRecentAction ? mRecentDrawable : mHomeDrawable;
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The hump base is 27% of the view height, e.g. 540 px when the height is 2000.
        mBottomWidth = (int) (0.27f * height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed; lifting a finger on this view asks the manager to remove it at
        // once.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                FullScreenManager.getInstance().removeFullScreenDragViewEffectViewImmediately(LauncherApplication.getContext());
                break;
        }
        return true;
    }

    /**
     * Converts raw screen y values to view coordinates by subtracting the status bar height; it
     * does not trigger a redraw.
     */
    public void updateStartAndCur(float yDownInScreen, float yInScreen) {
        mStartY = yDownInScreen - getStatusBarHeight();
        mCurY = yInScreen  - getStatusBarHeight();
    }

    /**
     * Reused by every `updateTouchPoint` call to avoid allocating.
     */
    private int[] location = new int[2];

    public void updateTouchPoint(float xInScreen, float yInScreen) {
        mTouchX = xInScreen;
        float y = 0;
        getLocationOnScreen(location);
        // A view at the screen origin already shares screen coordinates, so the raw y is used;
        // otherwise the status bar offset is removed.
        if (location[0] == 0 && location[1] == 0){
            y = yInScreen;
        } else {
            y = yInScreen  - getStatusBarHeight();
        }
        // Example: height 2000 keeps `mTouchY` at 1400 or more, and `dispatchDraw` further keeps
        // the control point within 50 dp of the bottom.
        mTouchY = Math.max(y, 0.7f * height);
        postInvalidate();
    }

}
