/*
 * Draws a dimmed overlay for one guide step, with a ring around a target point, and lays its
 * children out around that point. The step kind is read from the first Cling styleable attribute
 * and decides both how the point is found and where the children go. updateTouchLocation must run
 * first: it stores the point and sets mIsInitialized, and before that dispatchDraw draws only the
 * children. onLayout reads the same point, so a layout pass before it places children relative to
 * zero.
 */
package launcher.pie.launcher.desktopguide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.util.UIUtils;

public class Cling extends FrameLayout implements Insettable, View.OnLongClickListener, View.OnTouchListener, View.OnClickListener {

    final Context mContext;
    private final String mDrawIdentifier;
    private final Paint mErasePaint;
    /**
     * Target point, x then y; relative to the DragLayer parent for a view target, otherwise
     * derived from the screen size.
     */
    private final int[] mTouchDownPt = new int[2];
    /**
     * mBottom, mLeft, mRight and mTop hold child 0's bounds from the default layout pass, so
     * onLayout can move it while keeping its size.
     */
    private int mBottom;
    private int mHeight;
    private boolean mIsInitialized;
    private int mLeft;
    private int mRight;
    private int mTop;
    private int mWidth;

    public Cling(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public Cling(Context context, AttributeSet attributeset, int defStyle) {
        super(context, attributeset, defStyle);
        TypedArray a = context.obtainStyledAttributes(attributeset, R.styleable.Cling, defStyle, 0);

        mDrawIdentifier = a.getString(0);

        a.recycle();

        setClickable(true);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        mErasePaint = new Paint();
        // SRC writes the paint's color, alpha included, straight into the bitmap instead of
        // blending, which lets a zero-alpha circle cut a hole.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mErasePaint.setAntiAlias(true);

        this.mContext = context;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (mIsInitialized) {
            float circleRadius = UIUtils.dip2px(mContext, 128.0f);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);

            // The bitmap is at least the display's size on each axis, so the dim layer covers the
            // screen even when this view measures smaller.
            int measuredWidth = this.getMeasuredWidth();
            if (measuredWidth < dm.widthPixels) {
                measuredWidth = dm.widthPixels;
            }
            int measuredHeight = this.getMeasuredHeight();
            if (measuredHeight < dm.heightPixels) {
                measuredHeight = dm.heightPixels;
            }

            Bitmap b = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            c.drawColor(0xB3000000);

            Paint erasePaint = this.mErasePaint;
            erasePaint.setAlpha(255);
            erasePaint.setARGB(255, 255, 255, 255);
            if (TextUtils.equals(mDrawIdentifier, "hold_background")) {
                // If a coordinate is still zero, it falls back to the screen center moved 128dp
                // up, taken from the display metrics.
                if (mTouchDownPt[0] == 0 || mTouchDownPt[1] == 0) {
                    mTouchDownPt[0] = dm.widthPixels / 2;
                    mTouchDownPt[1] = (int) ((dm.heightPixels / 2) - circleRadius);
                }
            }

            // An opaque white 45dp circle, then a fully transparent 33.5dp one on the same center;
            // under SRC the second replaces the middle, leaving an 11.5dp white ring around a
            // clear hole.
            c.drawCircle(mTouchDownPt[0], mTouchDownPt[1], Utilities.pxFromDp(45f, dm), erasePaint);
            erasePaint.setAlpha(0);
            c.drawCircle(mTouchDownPt[0], mTouchDownPt[1], Utilities.pxFromDp(33.5f, dm), erasePaint);

            // Drawn before super.dispatchDraw so the children appear over the overlay; a new
            // bitmap is made on every draw.
            canvas.drawBitmap(b, 0, 0, null);
            c.setBitmap(null);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        int h = Utilities.getStatusBarHeight(mContext);

        setPadding(0, h, 0, 0);
    }

    @Override
    public void setInsets(Rect insets) {
    }

    @Override
    public final void onClick(final View v) {
    }

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        return false;
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View textView = getChildAt(0);
        mLeft = textView.getLeft();
        mTop = textView.getTop();
        mRight = textView.getRight();
        mBottom = textView.getBottom();

        if (TextUtils.equals("hold_background", mDrawIdentifier)) {
            // With a nonzero y, the text's top goes 25dp below the point and its height is kept;
            // with y at zero, the text is only shifted 25dp down from its default spot.
            if (mTouchDownPt[1] != 0) {
                textView.layout(mLeft, mTouchDownPt[1] + UIUtils.dip2px(mContext, 25.0f), mRight, mTouchDownPt[1] + mBottom - mTop + UIUtils.dip2px(mContext, 25.0f));
            } else {
                textView.layout(mLeft, mTop + mTouchDownPt[1] + UIUtils.dip2px(mContext, 25.0f), mRight, mBottom + mTouchDownPt[1] + UIUtils.dip2px(mContext, 25.0f));
            }

        } else if (TextUtils.equals("click_home_setting", mDrawIdentifier)) {
            // The text's bottom sits 41dp above the point and its top one text height above that;
            // if 41dp is 82px, a point at y 800 puts the bottom at 718.
            textView.layout(mLeft, mTop - mBottom + mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f), mRight, mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f));
            // An optional second child is placed 20dp wide, centered on the point's x, spanning
            // from 41dp to 25dp above the point.
            View clickView = getChildAt(1);
            if (clickView != null)
                clickView.layout(mTouchDownPt[0] - UIUtils.dip2px(mContext, 10.0f), mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f), mTouchDownPt[0] + UIUtils.dip2px(mContext, 10.0f), mTouchDownPt[1] - UIUtils.dip2px(mContext, 25.0f));
        } else if (TextUtils.equals("click_tool_box", mDrawIdentifier)) {
            textView.layout(mLeft, mTop - mBottom + mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f), mRight, mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f));

            View clickeView = getChildAt(1);
            if (clickeView != null)
                clickeView.layout(mTouchDownPt[0] - UIUtils.dip2px(mContext, 10.0f), mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f), mTouchDownPt[0] + UIUtils.dip2px(mContext, 10.0f), mTouchDownPt[1] - UIUtils.dip2px(mContext, 25.0f));
        } else if (TextUtils.equals("long_click_icon", mDrawIdentifier)) {

            textView.layout(mLeft, mTop - mBottom + mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f), mRight, mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f));

            View clickView = getChildAt(1);
            if (clickView != null)
                clickView.layout(mTouchDownPt[0] - UIUtils.dip2px(mContext, 10.0f), mTouchDownPt[1] - UIUtils.dip2px(mContext, 41.0f), mTouchDownPt[0] + UIUtils.dip2px(mContext, 10.0f), mTouchDownPt[1] - UIUtils.dip2px(mContext, 25.0f));
        }
    }

    public final void updateTouchLocation(Launcher launcher, View v) {
        Object itemInfo;
        DeviceProfile deviceProfile = launcher.mDeviceProfile;
        String drawIdentifier = mDrawIdentifier;

        // A null view falls back to the same screen-center point as hold_background, using the
        // device profile's size instead of display metrics.
        if (TextUtils.equals("hold_background", drawIdentifier) || v == null) {
            mTouchDownPt[0] = deviceProfile.widthPx / 2;
            mTouchDownPt[1] = (int) ((deviceProfile.heightPx / 2) - UIUtils.dip2px(mContext, 128.0f));
        } else {
            DragLayer parent = (DragLayer) this.getParent();
            Utilities.getDescendantCoordRelativeToAncestor(v, parent, mTouchDownPt, false);

            mWidth = v.getWidth();
            mHeight = v.getHeight();

            // The array is treated as v's top-left in the DragLayer; adding half the width moves x
            // to the center, so a left of 200 and a width of 100 give 250.
            mTouchDownPt[0] = mTouchDownPt[0] + mWidth / 2;

            itemInfo = v.getTag();

            if (itemInfo instanceof ShortcutInfo) {
                long itemInfo1 = ((ShortcutInfo) itemInfo).container;

                // Container -101 uses the view's vertical center; -100 and non-shortcut tags lift
                // that center by the icon text size; a ShortcutInfo in any other container keeps y
                // at the view's top.
                if (itemInfo1 == -101) {
                    mTouchDownPt[1] = mTouchDownPt[1] + mHeight / 2;
                } else if (itemInfo1 == -100) {
                    mTouchDownPt[1] = mTouchDownPt[1] + mHeight / 2 - deviceProfile.iconTextSizePx;
                }
            } else {
                mTouchDownPt[1] = mTouchDownPt[1] + mHeight / 2 - deviceProfile.iconTextSizePx;
            }
        }

        // These shifts run after either path. For the tool box the point moves two target widths
        // left, so x 250 with width 100 becomes 50; after the null-view path mWidth keeps its last
        // value.
        if (TextUtils.equals("click_tool_box", drawIdentifier)) {
            mTouchDownPt[0] = mTouchDownPt[0] - mWidth * 2;
            mTouchDownPt[1] = mTouchDownPt[1];
        } else if (TextUtils.equals("long_click_icon", drawIdentifier) && !Utilities.IS_3D_LAUNCHER) {
            mTouchDownPt[0] = mTouchDownPt[0] - mWidth / 1;
            mTouchDownPt[1] = mTouchDownPt[1] - mHeight / 1;
        }

        // Enables the overlay in dispatchDraw and redraws; invalidate requests no layout, so the
        // children move only on the next layout pass.
        mIsInitialized = true;
        invalidate();
    }
}
