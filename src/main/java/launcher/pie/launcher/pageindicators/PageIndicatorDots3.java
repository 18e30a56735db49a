/*
 * Draws a row of page dots, optionally preceded by a side-bar slot drawn as three short lines, and
 * lets touches on the row jump to a page. Dot x positions live in a list of Dot objects.
 * setMarkersCount, addMarker and removeMarker change that list and then either snap the positions
 * or slide them through the non-zero listener type. onSizeChanged stores the size and calls
 * onPageCountChanged to fit the gap and start offset before positions are computed from them.
 * setActiveMarker moves the selection and fades its alpha in through listener type 0.
 */
package launcher.pie.launcher.pageindicators;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.dynamicui.ExtractionUtils;
import launcher.pie.launcher.util.UIUtils;

import unnamed.DrawImage;
import unnamed.ItemIndex;
import unnamed.PathBuilder2;

public class PageIndicatorDots3 extends PageIndicator {

    /**
     * Holds one entry per drawn slot. With the side bar enabled, index 0 is the side-bar slot, so
     * list indices are page indices plus one.
     */
    private final ArrayList<PageIndicatorDots3$Dot> dots = new ArrayList<>();

    private final Launcher mLauncher;

    private final Paint mPaint;

    private final Path mPath;

    private final float defaultInterVal;

    private final float mNormalRadius;

    private final float mSelectRadius;

    private float sideBarPathWidth = 2F;

    /**
     * Gap actually used for layout. It starts at defaultInterVal and is shrunk in
     * onPageCountChanged when the row would not fit the view width.
     */
    private float mInterVal;

    private float startX;

    private Animator mCurrentAnimator;

        /**
         * The color of the currently active dot (i.e. the dot representing the current page)
         */
        private int mSelectColor = Color.WHITE;

        /**
         * The color of the inactive dots
         */
        private int mNormalColor = 0x88ffebee;


    /**
     * The position of the currently active dot (i.e. the dot representing the current page)
     */
    private int mPosition = -1;

    /**
     * Alpha of the selected dot only, from 0 to 255; unselected dots are always drawn at 128.
     */
    private int mAlpha = (int) 255;

    private float centerY;

    private final RectF tempRectF = new RectF();

    private ImageView mAllAppsHandle;

    private int mWidth, mHeight;

    public PageIndicatorDots3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDots3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        setCaretDrawable(new CaretDrawable(context));

        sideBarPathWidth = Utilities.pxFromDp(1.0f, getResources().getDisplayMetrics());

        mNormalRadius = Utilities.pxFromDp(2.6f,  getResources().getDisplayMetrics());
        mSelectRadius = Utilities.pxFromDp(2.6f,  getResources().getDisplayMetrics());

        defaultInterVal = Utilities.pxFromDp(8.5f,  getResources().getDisplayMetrics());

        Utilities.pxFromDp(1.0f ,  getResources().getDisplayMetrics());

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();
    }

    public static ArrayList<PageIndicatorDots3$Dot> getDots(PageIndicatorDots3 indicator) {
        return indicator.dots;
    }

    public static Animator getCurrentAnimator(PageIndicatorDots3 indicator) {
        return indicator.mCurrentAnimator;
    }

    public static void setAlphaValue(PageIndicatorDots3 indicator, int alpha) {
        indicator.mAlpha = alpha;
    }

    public static void clearCurrentAnimator(PageIndicatorDots3 indicator) {
        indicator.mCurrentAnimator = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each slot takes its color, alpha and radius from whether it is the selected index;
        // setAlpha after setColor replaces the color's own alpha.
        for (int i = 0; i < dots.size(); i++) {
            final float x = dots.get(i).x;
            int color = mPosition == i ? mSelectColor : mNormalColor;
            mPaint.setColor(color);
            mPaint.setAlpha(mPosition == i ? mAlpha : 128);
            final float radius = mPosition == i ? mSelectRadius : mNormalRadius;
            // With the side bar enabled, slot 0 is stroked as three horizontal lines instead of a
            // circle. The other branches set the style back to FILL because the shared paint keeps
            // STROKE from this branch.
            if (enableSideBar && i == 0) {
                // Draw side bar indicator
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(sideBarPathWidth);
                mPaint.setStrokeCap(Paint.Cap.ROUND);

                final float cy = centerY;
                // The lines span 0.8 radius on each side of x, and the top and bottom lines are
                // inset by half the stroke width. For example, radius 8 and stroke 3 put the lines
                // at cy-6.5, cy and cy+6.5.
                float space = radius * 0.8f;
                float left_x = x - space;
                float right_x = x + space;
                float y1 = cy - radius + sideBarPathWidth / 2;
                float y3 = cy + radius - sideBarPathWidth / 2;
                float y2 = (y1 + y3) / 2;
                mPath.reset();
                mPath.moveTo(left_x, y1);
                mPath.lineTo(right_x, y1);

                mPath.moveTo(left_x, y2);
                mPath.lineTo(right_x, y2);

                mPath.moveTo(left_x, y3);
                mPath.lineTo(right_x, y3);
                canvas.drawPath(mPath, mPaint);
            } else if (lastPageIsAdd && i == dots.size() - 1) {
                mPaint.setStyle(Paint.Style.FILL);
                final float cy = centerY;
                mPath.reset();
                mPath.addCircle(x, cy, radius, Path.Direction.CW);
                canvas.drawPath(mPath, mPaint);
            } else if (i == mHomePageIndex && mAllAppsHandle != null) {
                mPaint.setStyle(Paint.Style.FILL);
                final float cy = centerY;
                mPath.reset();
                mPath.addCircle(x, cy, radius, Path.Direction.CW);
                canvas.drawPath(mPath, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                final float cy = centerY;
                mPath.reset();
                mPath.addCircle(x, cy, radius, Path.Direction.CW);
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The all-apps handle is optional. Only when it is found does it get the caret drawable
        // and the launcher listeners, and only then are the dot colors read from the desktop color
        // preference.
        mAllAppsHandle = (ImageView) findViewById(R.id.all_apps_handle);
        if (mAllAppsHandle != null) {
            mAllAppsHandle.setImageDrawable(getCaretDrawable());
            mAllAppsHandle.setOnClickListener(mLauncher);
            mAllAppsHandle.setOnFocusChangeListener(mLauncher.mFocusHandler);
            mLauncher.setAllAppsButton(mAllAppsHandle);


            ItemIndex color = UIUtils.getWallpaperPalette();

            String colorstr = LauncherHelper.getString(getContext(),
                    R.string.pref_desktop_color_default, "pref_desktop_color");
            // "Auto" uses the dark color on a super-light wallpaper palette, and white otherwise
            // or when there is no palette. An unrecognized value keeps the field defaults.
            if (TextUtils.equals(colorstr, "Auto")) {
                if (color != null) {
                    mSelectColor = ExtractionUtils.isSuperLight(color) ?
                            0xFF443D42 : Color.WHITE;
                    mNormalColor =  mSelectColor;
                } else {
                    mSelectColor = Color.WHITE;
                    mNormalColor =  Color.WHITE;
                }
            } else if (TextUtils.equals(colorstr, "Dark")) {
                mSelectColor = 0xFF443D42;
                mNormalColor =  0xFF443D42;
            } else if (TextUtils.equals(colorstr, "Light")) {
                mSelectColor = Color.WHITE;
                mNormalColor =  Color.WHITE;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        final boolean b = enableSideBar;
        // Width is needed for every page plus the side-bar slot, with a gap before, between and
        // after the dots. For example, 3 pages with radius 2.6 and gap 8.5 give 2.6*2*3 + 8.5*4 =
        // 49.6.
        final int distance = mNumPages +(b ? 1 : 0);
        float dotw = mNormalRadius * 2 * (distance) + defaultInterVal
                * (distance + 1);
        // The size is computed only for AT_MOST, where the height becomes two diameters; any other
        // mode takes the spec size as given.
        if (wMode == MeasureSpec.AT_MOST) {
            if (hMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(Math.max(0,(int) dotw), (int)(mNormalRadius * 4));
            } else {
                setMeasuredDimension(Math.max(0,(int) dotw), hSize);
            }
        } else if (hMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wSize, (int)(mNormalRadius * 4));
        } else {
            setMeasuredDimension(wSize, hSize);
        }
    }

    @Override
    public final void onPageCountChanged() {
        // Layout is always requested, but positions are fitted only once onSizeChanged has stored
        // a positive width.
        requestLayout();
        if (mWidth <= 0) return;
        final boolean b = enableSideBar;
        final int distance = mNumPages +(b ? 1 : 0);
        float defaultDotw = mNormalRadius * 2 * (distance) + defaultInterVal
                * (distance + 1);
        mInterVal = defaultInterVal;
        float dotw = defaultDotw;
        // Shrinks the gap one pixel at a time until the row fits or the gap reaches zero. For
        // example, the 49.6 row in a 45 px view goes to gap 7.5 (row 45.6) and then gap 6.5 (row
        // 41.6), which fits.
        if (mWidth < dotw) {
            while (mWidth < dotw) {
                mInterVal--;
                if (mInterVal <= 0) {
                    break;
                }
                dotw = mNormalRadius * 2 * (distance) + mInterVal
                        * (distance + 1);
            }
        }
        // freeWidth and startX come from the DrawImage and PathBuilder2 helpers, using the slot
        // count, radius, gap and view width; getCx adds gaps to startX.
        float freeWidth = DrawImage.leftOffset(distance, mNormalRadius, 2.0F, mWidth);
        startX = PathBuilder2.startPosition(distance + 1, mInterVal, freeWidth, 2.0F);
        centerY = mHeight / 2f;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;

        // Clearing isInit makes the next add or remove place every dot directly at its new x
        // instead of sliding it from a stale one.
        for (PageIndicatorDots3$Dot dot : dots) {
            dot.isInit = false;
        }

        onPageCountChanged();

        updateDotPosition();
    }

    /**
     * Gives the x of slot i by passing the dot diameter, the index, startX plus i+1 gaps, and the
     * radius to DrawImage.centerOf.
     */
    private float getCx(int i) {
        return DrawImage.centerOf(mNormalRadius * 2, i, startX + mInterVal *
                (i + 1), mNormalRadius);
    }

    private RectF getTouchArea(int i) {
        float cx = getCx(i);
        // The hit box is one diameter plus one gap wide and eight radii tall around the dot.
        float halfH = mNormalRadius * 4;
        float halfW = mNormalRadius + mInterVal / 2;
        float cy = centerY;
        tempRectF.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        return tempRectF;
    }

    private void updateDotPosition() {
        for (int i = 0; i < dots.size(); i++) {
            PageIndicatorDots3$Dot dot = dots.get(i);
            // Setting x, oldX and newX to the same target places dots at once. A slide animator
            // that is still running then interpolates between equal values and leaves them in
            // place.
            dot.x = dot.oldX = getCx(i);
            dot.newX = getCx(i);
        }
        invalidate();
    }

    private void animateAddOrRemove() {
        for (int i = 0; i < dots.size(); i++) {
            PageIndicatorDots3$Dot dot = dots.get(i);
            // New dots have no meaningful x yet, so they start at their target and only existing
            // dots slide.
            if (!dot.isInit) {
                dot.x = getCx(i);
                dot.isInit = true;
            }
            dot.oldX = dot.x;
            dot.newX = getCx(i);
        }
        // Slides the dots over 200 ms. This animator is not stored in mCurrentAnimator, so
        // setActiveMarker does not cancel it.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(200);
        animator.addUpdateListener(new PageIndicatorDots3$1(this, 1));
        animator.start();
    }

    @Override
    public final void addMarker() {
        // The side-bar slot is inserted once, ahead of the first page dot, which keeps list
        // indices one above page indices.
        if (enableSideBar && dots.size() == 0) {
            dots.add(new PageIndicatorDots3$Dot());
        }
        dots.add(new PageIndicatorDots3$Dot());
        super.addMarker();
        animateAddOrRemove();
    }

    @Override
    public final void removeMarker() {
        // A dot is removed only while more than one remains; with the side bar, the one left is
        // the side-bar slot.
        if (dots.size() - 1 > 0) {
            dots.remove(dots.size() - 1);
        }
        super.removeMarker();
        animateAddOrRemove();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are tested at centerY, so only x decides the hit, and a hit slot's page index is
        // its list index minus offset.
        int offset = enableSideBar ? 1 : 0;
        int count = mNumPages + offset;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                if (enableSideBar && mSideBarIndicatorClickListener != null) {
                    if (getTouchArea(0).contains(x, centerY)) {
                        mSideBarIndicatorClickListener.SideBarIndicatorClick();
                    }
                }
                if (mPageIndicatorClickListener != null) {
                    for (int i = offset; i < count; i++) {
                        if (getTouchArea(i).contains(x, centerY)) {
                            // Selecting here skips the fade used by setActiveMarker. The listener
                            // gets false for a tap and true for a drag in ACTION_MOVE.
                            if (mPosition != i) {
                                mPosition = i;
                                invalidate();
                                mPageIndicatorClickListener.onPageIndicatorClick((i - offset), false);
                            }
                            return true;
                        }
                    }
                }
                // DOWN is always consumed, even outside every dot, so the view keeps receiving
                // MOVE events for scrubbing across the dots.
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                if (mPageIndicatorClickListener != null) {
                    for (int i = offset; i < count; i++) {
                        if (getTouchArea(i).contains(x, centerY)) {
                            if (mPosition != i) {
                                mPosition = i;
                                invalidate();
                                mPageIndicatorClickListener.onPageIndicatorClick((i - offset), true);
                            }
                            return true;
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void setNewColorAndReflash(int color) {
        super.setNewColorAndReflash(color);
        mSelectColor = color;
        mNormalColor = color;
        invalidate();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Maps the view alpha from 0..1 onto the selected dot's 0..255 alpha; for example, 0.5
        // gives 127 after truncation.
        mAlpha = (int)(255 * alpha);
        invalidate();
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        if (mAllAppsHandle != null) {
            mAllAppsHandle.setContentDescription(contentDescription);
        }
    }

    @Override
    public void setAccessibilityDelegate(AccessibilityDelegate delegate) {
        if (mAllAppsHandle != null) {
            mAllAppsHandle.setAccessibilityDelegate(delegate);
        }
    }

    @Override
    public void setId(int id) {
        super.setId(id);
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
    public void setHomePageIndex(int mHomePageIndex) {
        super.setHomePageIndex(mHomePageIndex );
        invalidate();
    }

    @Override
    public void setShouldAutoHide(boolean shouldAutoHide) {}
    /**
     * Set the current page.
     */
    @Override
    public void setActiveMarker(int curPosition) {
        // Shifts the page index past the side-bar slot to match list indices.
        if (enableSideBar) {
            curPosition++;
        }
        if (this.mPosition == curPosition) return;
        // Starts the selected dot at 128, the inactive-dot alpha, and raises it to 255 over 100
        // ms; any earlier fade is cancelled first.
        ValueAnimator indicatorColorAnim = ValueAnimator.ofInt(128, (int)255);
        indicatorColorAnim.addUpdateListener(new PageIndicatorDots3$1(this, 0));
        indicatorColorAnim.setDuration(100);
        indicatorColorAnim.addListener(new PageIndicatorDots$3(this, 1));
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
            mCurrentAnimator = null;
        }
        mCurrentAnimator = indicatorColorAnim;
        indicatorColorAnim.addListener(new PageIndicatorDots$3(this, 2));
        mCurrentAnimator.start();
        this.mPosition = curPosition;
    }

    @Override
    public final void setScroll(int l, int t) {
        // do nothing
    }

    @Override
    public void setMarkersCount(int numMarkers) {
        // Rebuilds the list from scratch with the side-bar slot first, then snaps all dots into
        // place without animating.
        dots.clear();
        if (enableSideBar) {
            dots.add(new PageIndicatorDots3$Dot());
        }
        for (int i = 0; i < numMarkers; i++) {
            dots.add(new PageIndicatorDots3$Dot());
        }
        super.setMarkersCount(numMarkers);
        updateDotPosition();
    }
}
