/*
 * Draws a row of page dots for the launcher workspace. The active dot is filled and uses the
 * active color, and the home page is drawn as a house outline when an all-apps handle is present.
 * Measuring sets the width and height, then recomputes the dot spacing and the start offset. Both
 * onDraw and the touch handling read the same startX, mInterVal and centerY values, so hit areas
 * follow what is drawn. Touching down on or moving onto a different dot makes it active and
 * reports it to the click listener.
 */
package launcher.pie.launcher.pageindicators;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.dynamicui.ExtractionUtils;
import launcher.pie.launcher.util.UIUtils;

import unnamed.ItemIndex;
import unnamed.PathBuilder2;
import unnamed.DrawImage;

public class PageIndicatorDots2 extends PageIndicator {
    private final Path mCirclePath;
    private final Path mHomePath;
    private int mSelectColor = 0xFFFFFFFF;
    private int mNormalColor = 0x88FFEBEE;
    private final Launcher mLauncher;
    /**
     * Both are computed in onPageCountChanged and read by onDraw and getTouchArea. They are stale
     * until the first measure.
     */
    private float startX, centerY;
    /**
     * This is the gap between dots. It starts at defaultInterVal and shrinks when the dots would
     * not fit the measured width.
     */
    private float mInterVal;
    private final float mSelectRadius, mNormalRadius, defaultInterVal;
    private final int pointWidth;
    private final float mStrokeWidth;
    private final Paint mPaint;
    private int mWidth, mHeight;
    /**
     * This is a 0–255 alpha taken from setAlpha. It is applied only to the active dot; inactive
     * dots always use 0x80.
     */
    private int mAlpha = 0xff;
    /**
     * A value of -1 means no dot is active until setActiveMarker or a touch sets one.
     */
    private int mPosition = -1;
    private ImageView mAllAppsHandle;

    /**
     * getTouchArea reuses this rect on every call, so a returned rect is overwritten by the next
     * call.
     */
    private final RectF tempRectF = new RectF();

    public PageIndicatorDots2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDots2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        setCaretDrawable(new CaretDrawable(context));
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Both radii are the same 3 dp, so the active dot differs from the others only in fill
        // style, color and alpha.
        pointWidth = Utilities.pxFromDp(20, metrics);
        mNormalRadius = Utilities.pxFromDp(3, metrics);
        mSelectRadius = Utilities.pxFromDp(3, metrics);
        defaultInterVal = Utilities.pxFromDp(15, metrics);
        mStrokeWidth = Utilities.pxFromDp(1, metrics);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE is only the starting style, because onDraw sets the style again for each dot.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);

        mCirclePath = new Path();
        mHomePath = new Path();
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    /**
     * Auto-hide requests are ignored, so the indicator stays visible.
     */
    @Override
    public void setShouldAutoHide(boolean shouldAutoHide) {
    }

    @Override
    public void setAccessibilityDelegate(View.AccessibilityDelegate delegate) {
        // The delegate goes to the all-apps handle, not to this view. Before inflation finishes
        // the call does nothing.
        if (mAllAppsHandle != null)
            mAllAppsHandle.setAccessibilityDelegate(delegate);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        if (mAllAppsHandle != null) {
            mAllAppsHandle.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setInActiveColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    @Override
    public void setActiveColor(int color) {
        mSelectColor = color;
        invalidate();
    }

    @Override
    public void setMarkersCount(int numMarkers) {
        super.setMarkersCount(numMarkers);
    }

    @Override
    public void setActiveMarker(int activeMarker) {
        mPosition = activeMarker;
        invalidate();
    }

    @Override
    public void setHomePageIndex(int homePageIndex) {
        super.setHomePageIndex(homePageIndex);
        mHomePageIndex = homePageIndex;
        invalidate();
    }

    @Override
    public void setNewColorAndReflash(int newColor) {
        super.setNewColorAndReflash(newColor);
        // Both colors become the same value, so the active dot is then set apart only by its fill
        // and alpha.
        mSelectColor = newColor;
        mNormalColor = newColor;
        invalidate();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Converts the 0–1 view alpha to a paint alpha. For example, 0.5 gives 127.
        mAlpha = (int) (alpha * 0xff);
        invalidate();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // All handle wiring and the color preference lookup happen only when this child exists.
        // Without it the default colors stay.
        mAllAppsHandle = findViewById(R.id.all_apps_handle);
        if (mAllAppsHandle != null) {
            mAllAppsHandle.setImageDrawable(getCaretDrawable());
            mAllAppsHandle.setOnClickListener(mLauncher);
            mAllAppsHandle.setOnFocusChangeListener(mLauncher.mFocusHandler);
            mLauncher.setAllAppsButton(mAllAppsHandle);

            ItemIndex palette = UIUtils.getWallpaperPalette();
            String colorName = LauncherHelper.getString(getContext(), R.string.pref_desktop_color_default,
                    "pref_desktop_color");
            // "Auto" picks a light or dark color resource from the wallpaper palette and falls
            // back to white when there is no palette. Values other than Auto, Dark and Light leave
            // the current colors unchanged.
            if (TextUtils.equals(colorName, "Auto")) {
                if (palette != null) {
                    int color = ExtractionUtils.isSuperLight(palette)
                            ? getContext().getResources().getColor(R.color.wallpaper_change_light)
                            : getContext().getResources().getColor(R.color.wallpaper_change_dark);
                    mSelectColor = color;
                    mNormalColor = color;
                } else {
                    mSelectColor = Color.WHITE;
                    mNormalColor = Color.WHITE;
                }
            } else if (TextUtils.equals(colorName, "Dark")) {
                mSelectColor = Color.BLACK;
                mNormalColor = Color.BLACK;
            } else if (TextUtils.equals(colorName, "Light")) {
                mSelectColor = Color.WHITE;
                mNormalColor = Color.WHITE;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthParentSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightParentSize = MeasureSpec.getSize(heightMeasureSpec);

        mWidth = widthParentSize;
        // This reads the previous measured height. mHeight is overwritten with the new height
        // after setMeasuredDimension.
        mHeight = getMeasuredHeight();

        // For non-exact widths, each page gets 20 dp plus padding. For example, 5 pages give 100
        // dp plus padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            //wrap_content
            mWidth = mNumPages * pointWidth + getPaddingStart() + getPaddingEnd();
        }

        int height;
        if (heightMode != MeasureSpec.EXACTLY) {
            // This is four radii, which is 12 dp at the current 3 dp radius.
            height = (int) (mNormalRadius * 2 + mNormalRadius * 2);
        } else {
            height = heightParentSize;
        }

        setMeasuredDimension(mWidth, height);
        mHeight = height;
        // Recomputes the spacing here so it always matches the size just measured.
        onPageCountChanged();
    }

    @Override
    public final void onPageCountChanged() {
        // The needed width is each dot's diameter plus a gap before, between and after the dots.
        // For 5 pages, a 3 px radius and a 15 px gap that is 5*6 + 6*15 = 120.
        float preWidth = mNumPages * (mNormalRadius + mNormalRadius) + (mNumPages + 1) * defaultInterVal;
        mInterVal = defaultInterVal;
        // shrink the spacing until all dots fit into the measured width
        if (mWidth != 0 && mWidth < preWidth) {
            // The gap shrinks one pixel at a time. With a 100 px width, the gaps 14, 13 and 12
            // give 114, 108 and 102, and the loop stops at 11 with 96.
            while (mWidth < preWidth) {
                mInterVal--;
                // When the gap reaches zero the loop stops, even if the dots still do not fit.
                if (mInterVal <= 0) {
                    break;
                }
                preWidth = mNumPages * (mNormalRadius + mNormalRadius) + (mNumPages + 1) * mInterVal;
            }
        }

        float leftOffset = DrawImage.leftOffset(mNumPages, mNormalRadius, 2, mWidth);
        startX = PathBuilder2.startPosition(mNumPages + 1, mInterVal, leftOffset, 2);
        centerY = mHeight / 2.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mNumPages <= 0) {
            return;
        }

        for (int i = 0; i < mNumPages; i++) {
            // The x passed in here matches the one in getTouchArea, so touch areas stay aligned
            // with the drawn dots.
            float cx = DrawImage.centerOf(2 * mNormalRadius, i, startX + (i + 1) * mInterVal, mNormalRadius);
            int color = mPosition == i ? mSelectColor : mNormalColor;
            mPaint.setColor(color);

            Paint.Style style = mPosition == i ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE;
            mPaint.setStyle(style);

            int alpha = mPosition == i ? mAlpha : 0x80;
            mPaint.setAlpha(alpha);

            float radius = mPosition == i ? mSelectRadius : mNormalRadius;

            // The house marker needs both the home index and the all-apps handle. Otherwise the
            // home page is an ordinary circle.
            if (i == mHomePageIndex && mAllAppsHandle != null) {
                // house-shaped marker for the home page
                float circleHeight = radius * 2;
                float left = cx - radius;
                float shortSide = circleHeight * 2 / 3;
                float bottom = centerY + radius;
                float top = bottom - shortSide;

                // The path is shared across dots and frames, so it must be reset before it is
                // rebuilt.
                mHomePath.reset();
                mHomePath.moveTo(left, bottom);
                mHomePath.lineTo(left, top); //left top

                float shortSide2 = circleHeight / 3;
                left = left + radius;
                top = top - shortSide2;
                mHomePath.lineTo(left, top); //top

                left = left + radius;
                top = top + shortSide2;
                mHomePath.lineTo(left, top); //right top

                top = top + shortSide;
                mHomePath.lineTo(left, top); //right bottom
                mHomePath.close();
                canvas.drawPath(mHomePath, mPaint);
            } else {
                mCirclePath.reset();
                mCirclePath.addCircle(cx, centerY, radius, Path.Direction.CW);
                canvas.drawPath(mCirclePath, mPaint);
            }
        }
    }

    @Override
    public final void setScroll(int scroll, int totalWidth) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float x = motionEvent.getX();
                // With no listener, the touch is still consumed and no dot changes.
                if (mPageIndicatorClickListener == null) return true;

                for (int i = 0; i < mNumPages; i++) {
                    RectF rect = getTouchArea(i);

                    // Only the x coordinate is tested, because y is fixed to centerY. A touch
                    // anywhere in the view's height over a dot counts.
                    boolean hit = rect.contains(x, centerY);
                    // Touching the dot that is already active sends no callback. The loop stops at
                    // the first hit.
                    if (hit && mPosition != i) {
                        mPosition = i;

                        // The second argument is false for a down event and true for a move event,
                        // as in the ACTION_MOVE branch.
                        mPageIndicatorClickListener.onPageIndicatorClick(mPosition, false);
                        break;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // ACTION_UP falls through to the superclass handler.
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = motionEvent.getX();
                if (mPageIndicatorClickListener == null) return true;

                for (int i = 0; i < mNumPages; i++) {
                    RectF rect = getTouchArea(i);
                    boolean hit = rect.contains(x, centerY);

                    if (hit && mPosition != i) {
                        mPosition = i;

                        mPageIndicatorClickListener.onPageIndicatorClick(mPosition, true);
                        break;
                    }
                }
                return true;
            }
            default:
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    private RectF getTouchArea(int index) {
        float left = startX + (index + 1) * mInterVal;
        float cx = DrawImage.centerOf(2 * mNormalRadius, index, left, mNormalRadius);
        // The area spans four radii above and below centerY, which is taller than the dot itself.
        float halfHeight = 2 * (mNormalRadius + mNormalRadius);
        float halfInterval = mInterVal / 2;

        RectF rect = tempRectF;
        // The area is the dot's diameter plus half a gap on each side. With a 3 px radius and a 15
        // px gap, it is 21 px wide and 24 px tall.
        rect.set(cx - mNormalRadius - halfInterval, centerY - halfHeight,
                cx + mNormalRadius + halfInterval, centerY + halfHeight);
        return rect;
    }
}
