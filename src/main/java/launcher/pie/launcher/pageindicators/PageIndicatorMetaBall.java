/*
 * Draws a row of page dots and one moving ball that slides between them as the workspace scrolls,
 * joining the ball to any nearby dot with a stretchy bridge path. setScroll turns a scroll
 * position into a page index and fraction, moveFirstMetaball turns those into lastLength, the
 * ball's x coordinate, and onDraw reads lastLength to place the ball and shape the bridges. Dot
 * positions, maxLength and the time units all come from initCircle, which must rerun whenever
 * internalCount changes. mMetaAlpha, shared by the fade animator, the drawer-arrow setters and
 * onDraw, sets the balls' opacity, and the centered caret grows more visible as it drops.
 */
package launcher.pie.launcher.pageindicators;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Workspace;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.dynamicui.ExtractionUtils;
import launcher.pie.launcher.util.UIUtils;

import unnamed.ItemIndex;

public class PageIndicatorMetaBall extends PageIndicator {

    /**
     * Base size in dp: radius is 2dp, the gap between dots 12dp and the bridging range 10dp, all
     * scaled to pixels in the constructor.
     */
    private static final float ITEM_DIVIDER1 = 2;
    private final float handle_len_rate = 2f;
    /**
     * Index 0 is the moving ball; indexes 1 to internalCount - 1 are the fixed page dots.
     */
    private final ArrayList<Circle> circlePaths = new ArrayList<>();
    public final Paint paint = new Paint();
    ObjectAnimator mHideBallAnimator;
    float mOriginAlpha = 1f;
    int mMetaAlpha = 0xff;
    private float radius = ITEM_DIVIDER1;
    private float ITEM_DIVIDER = ITEM_DIVIDER1 * 6;
    /**
     * Fraction of maxLength between neighboring dots, equal to initialTime; both are 1 /
     * internalCount.
     */
    private float unitTime;
    private float maxDistance = ITEM_DIVIDER1 * 5;
    private Circle circle;
    private float initialTime;
    /**
     * One more than the page count once onPageCountChanged has run, since slot 0 holds the moving
     * ball.
     */
    private int internalCount = 6;
    private int mActivePage;
    private boolean isLoop = false;
    private float maxLength;
    private boolean showAddLogal;
    private float strokeWidth = 1f;
    /**
     * Current x of the moving ball in pixels, read by onDraw.
     */
    private float lastLength;
    /**
     * Set when the ball was pinned to an end dot, so that settled scroll events in loop mode leave
     * it there.
     */
    private boolean lastLoop = false;
    private final RectF mMovingBall = new RectF();
    private Workspace mWorkspace;
    private int mIndicatorType = 1;
    private boolean mShowDrawerArrow;
    private ImageView mAllAppsHandle;
    private final Launcher mLauncher;

    public PageIndicatorMetaBall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorMetaBall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, defStyle, 0);
        typedArray.getInteger(0, 15);
        typedArray.recycle();

        mLauncher = Launcher.getLauncher(context);
        setWillNotDraw(false);
        final Context c = getContext();
        final float density = c.getResources().getDisplayMetrics().density;
        // Converts the dp sizes to pixels; this must happen before initCircle, which derives every
        // position from them.
        radius *= density;
        ITEM_DIVIDER *= density;
        maxDistance *= density;
        strokeWidth *= density;
        setCaretDrawable(new CaretDrawable(c));

        //set MetaBall color
        ItemIndex itemIndex = UIUtils.getWallpaperPalette();
        String value = LauncherHelper.getString(getContext(),
                R.string.pref_desktop_color_default, "pref_desktop_color");
        // Auto picks dark balls for a very light wallpaper and white ones otherwise, falling back
        // to white when no palette is available; any other stored value keeps the paint's default
        // color.
        if (TextUtils.equals(value, "Auto")) {
            if (itemIndex != null) {
                mMetaAlpha = !ExtractionUtils.isSuperLight(itemIndex) ? 0xb2 : 0xa5;
                paint.setColor(!ExtractionUtils.isSuperLight(itemIndex) ? Color.WHITE : Color.BLACK);
            } else {
                mMetaAlpha = 0xb2;
                paint.setColor(Color.WHITE);
            }
        } else if (TextUtils.equals(value, "Dark")) {
            mMetaAlpha = 0xa5;
            paint.setColor(Color.BLACK);
        } else if (TextUtils.equals(value, "Light")) {
            mMetaAlpha = 0xb2;
            paint.setColor(Color.WHITE);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        initCircle();
        // Starts the ball on the first dot: maxLength * (1 / internalCount) is one dot spacing,
        // the x of dot 1.
        lastLength = maxLength * initialTime;

        invalidate();
        requestLayout();
    }

    private int getMetaballAlpha() {
        return mMetaAlpha;
    }

    private static float[] getVector(float angle, float length) {
        return new float[]{(float) (Math.cos(angle) * length), (float) (Math.sin(angle) * length)};
    }

    /**
     * Dot i sits at x = i * (2 * radius + ITEM_DIVIDER), so with internalCount 4 the dots are at
     * 1, 2 and 3 spacings and maxLength is 4 spacings; a length fraction of (page + 1) /
     * internalCount therefore lands on the dot for that page.
     */
    private void initCircle() {
        final Circle c = new Circle();
        // The moving ball is drawn 4/5 the size of a dot; its x is overwritten from lastLength on
        // every draw.
        c.center = new float[]{radius + ITEM_DIVIDER, radius * 2};
        c.radius = radius / 5 * 4;
        circlePaths.clear();
        circlePaths.add(c);
        for (int i = 1; i < internalCount; i++) {
            final Circle c1 = new Circle();
            c1.center = new float[]{i * (radius * 2 + ITEM_DIVIDER), radius * 2};
            c1.radius = radius;
            circlePaths.add(c1);
        }
        maxLength = internalCount * (radius * 2 + ITEM_DIVIDER);
        initialTime = 1f / internalCount;
        unitTime = initialTime;
    }

    @Override
    public float getAlpha() {
        return mOriginAlpha;
    }

    public boolean getIsLoop() {
        return isLoop;
    }

    public float getLastLength() {
        return lastLength;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        invalidate(drawable.getBounds());
    }

    /**
     * dx is the fraction of the way from activePage to the next page; 0 or 1 means the scroll has
     * settled. A settled call in drawer-arrow mode schedules the fade-out, while any in-between
     * call shows the balls at full opacity.
     */
    public final void moveFirstMetaball(final float dx, final int activePage) {
        if (!showAddLogal && (dx == 0 || dx == 1)) {
            if (mShowDrawerArrow) {
                ObjectAnimator animator = mHideBallAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                if (mHideBallAnimator == null) {
                    // The "metaballAlpha" property drives setMetaballAlpha, fading the balls out
                    // after a one-second pause.
                    mHideBallAnimator = ObjectAnimator.ofInt(this, "metaballAlpha", 0xFF, 0x00);
                    mHideBallAnimator.setDuration(400);
                    mHideBallAnimator.setStartDelay(1000);
                } else {
                    mHideBallAnimator.setIntValues(mMetaAlpha, 0x00);
                    // Reusing the animator scales the pause to the current alpha: full opacity
                    // waits 1000 ms, half opacity about 500 ms.
                    mHideBallAnimator.setStartDelay((long) (mMetaAlpha * 1f / 0xff * 1000f));
                }
                mHideBallAnimator.start();
            }
        } else {
            setMetaballAlpha(0xff);
        }
        float offset = unitTime * dx;
        float defaultLength = initialTime + unitTime * activePage;
        float length = defaultLength + offset;
        float last = getLastLength();
        // Pages before the last slide the ball between their dot and the next, clamping the offset
        // to one spacing. With internalCount 4 and page 0 at dx 0.5: length = 0.25 + 0.125 =
        // 0.375, so the ball sits at 1.5 spacings, halfway between dots 1 and 2.
        if (activePage < mNumPages - 1 && activePage >= 0) {
            if (isLoop && lastLoop && (dx == 0 || dx == 1)) {
                return;
            }
            lastLoop = false;
            length = defaultLength + Math.max(0f, Math.min(offset, unitTime));
            last = maxLength * length;
        } else {
            float proportion = -1;
            if (length >= 1 - initialTime) {
                proportion = 0;
            } else if (length <= initialTime) {
                proportion = 1;
            } else {
                proportion = 0.5f;
            }
            // In loop mode running past either end wraps the ball to the opposite end dot.
            if (isLoop) {
                if (length >= 1) {
                    proportion = 1;
                } else if (length <= 0) {
                    proportion = 0;
                }
            }
            if (proportion >= 1) {
                length = maxLength * initialTime;
                last = length;
                lastLoop = true;
            } else if (proportion <= 0) {
                length = maxLength * (1 - initialTime);
                last = length;
                lastLoop = true;
            }
        }
        setLastLength(last);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Type 0 draws nothing but the base class content.
        if (mIndicatorType == 0) {
            return;
        }

        final float len_rate = handle_len_rate;
        final Paint paint = this.paint;
        final ArrayList<Circle> cs = circlePaths;

        circle = cs.get(0);
        // The paint's alpha is saved here and restored after drawing, because the balls are drawn
        // with mMetaAlpha.
        int tempAlpha = paint.getAlpha();
        final int size = cs.size();

        if (cs.size() > 0) {
            circle.center[0] = lastLength;
            paint.setAlpha(mMetaAlpha);
            mMovingBall.left = circle.center[0] - circle.radius;
            mMovingBall.top = circle.center[1] - circle.radius;
            mMovingBall.right = mMovingBall.left + 2 * circle.radius;
            mMovingBall.bottom = mMovingBall.top + 2 * circle.radius;
            canvas.drawCircle(mMovingBall.centerX(), mMovingBall.centerY(), circle.radius, paint);
        }

        // Every dot is measured against the moving ball; all centers share one y, so d is the
        // horizontal gap between them.
        for (int i = 1; i < size; i++) {

            Circle c1 = cs.get(0);
            Circle c2 = cs.get(i);
            RectF rect1 = new RectF();
            rect1.left = c1.center[0] - c1.radius;

            rect1.top = c1.center[1] - c1.radius;
            rect1.right = rect1.left + 2 * c1.radius;
            rect1.bottom = rect1.top + 2 * c1.radius;

            RectF rect2 = new RectF();
            rect2.left = c2.center[0] - c2.radius;
            rect2.top = c2.center[1] - c2.radius;
            rect2.right = rect2.left + 2 * c2.radius;
            rect2.bottom = rect2.top + 2 * c2.radius;

            float[] v1 = {rect1.centerX(), rect1.centerY()};
            float[] v2 = {rect2.centerX(), rect2.centerY()};
            float d = (float) Math.sqrt((v1[0] - v2[0]) * (v1[0] - v2[0]) +
                    (v1[1] - v2[1]) * (v1[1] - v2[1]));
            float r1 = rect1.width() / 2;
            float r2 = rect2.width() / 2;

            if (d > maxDistance) {
                // The last dot is drawn as a plus sign instead of a circle while showAddLogal is
                // set and the ball is out of range.
                if (i == size - 1 && showAddLogal) {
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(rect2.centerX(), rect2.top, rect2.centerX(), rect2.bottom, paint);
                    canvas.drawLine(rect2.left, rect2.centerY(), rect2.right, rect2.centerY(), paint);
                    paint.setStyle(Paint.Style.FILL);
                } else {
                    canvas.drawCircle(rect2.centerX(), rect2.centerY(), c2.radius, paint);
                }
            } else {
                // The dot swells as the ball nears: the factor is 2 at d = 0, falling to 1 at d =
                // maxDistance, so at half the range a dot is drawn 1.5 times its size.
                float proportion = (1 - d / maxDistance) * 1 + 1;
                r2 *= proportion;
                canvas.drawCircle(rect2.centerX(), rect2.centerY(), r2, paint);
                if (i == size - 1 && showAddLogal) {
                    // Once the ball comes within range of the last dot, the plus sign reverts to a
                    // dot for the following draws.
                    setShowAddLogal(false);
                }
            }

            if (r1 == 0 || r2 == 0) {
                continue;
            }
            if (d > maxDistance) {
                continue;
            }

            // No bridge when one circle lies wholly inside the other, because the tangent angles
            // below would not exist.
            if (d <= Math.abs(r1 - r2)) {
                continue;
            }

            float u1 = 0f;
            float u2 = 0f;

            // When the circles overlap, u1 and u2 are the half-angles of the overlap at each
            // center, found by the law of cosines; otherwise they stay 0.
            if (d < r1 + r2) {
                u1 = (float) Math.acos((r1 * r1 + d * d - r2 * r2) / (2 * r1 * d));
                u2 = (float) Math.acos((r2 * r2 + d * d - r1 * r1) / (2 * r2 * d));
            }

            float[] vt = {v2[0] - v1[0], v2[1] - v1[1]};
            float angle1 = (float) Math.atan2(vt[1], vt[0]);
            // angle2 is the angle of the outer tangent line measured from the center line; each
            // bridge endpoint is placed 60% of the way from the overlap edge to that tangent.
            float angle2 = (float) Math.acos((r1 - r2) / d);
            float angle1a = angle1 + u1 + (angle2 - u1) * 0.6f;
            float angle1b = angle1 - u1 - (angle2 - u1) * 0.6f;

            float angle2a = (float) (angle1 + Math.PI - u2 - (Math.PI - u2 - angle2) * 0.6f);
            float angle2b = (float) (angle1 - Math.PI + u2 + (Math.PI - u2 - angle2) * 0.6f);

            float[] p1a = getVector(angle1a, r1);
            float[] p1b = getVector(angle1b, r1);
            float[] p2a = getVector(angle2a, r2);
            float[] p2b = getVector(angle2b, r2);

            p1a[0] += v1[0];
            p1a[1] += v1[1];

            p1b[0] += v1[0];
            p1b[1] += v1[1];

            p2a[0] += v2[0];
            p2a[1] += v2[1];

            p2b[0] += v2[0];
            p2b[1] += v2[1];

            float totalRadius = (r1 + r2);
            // Handle length, as a fraction of each radius, is capped at 1.2 and scaled down by
            // dist2 once the centers come closer than the average radius, so the bridge flattens
            // as the circles merge.
            float d2 = Math.min(len_rate * 0.6f, (float) Math.sqrt((p1a[0] - p2a[0]) * (p1a[0] - p2a[0]) +
                    (p1a[1] - p2a[1]) * (p1a[1] - p2a[1])) / totalRadius);

            float dist2 = Math.min(1f, d * 2f / (r1 + r2));

            d2 *= dist2;

            float r3 = r1 * d2;
            float r4 = r2 * d2;

            // Handles run perpendicular to the radius at each endpoint, which keeps the bridge
            // edges smooth where they meet the circles.
            float[] h1a = getVector(angle1a - (float) Math.PI / 2, r3);
            float[] h2a = getVector(angle2a + (float) Math.PI / 2, r4);
            float[] h2b = getVector(angle2b - (float) Math.PI / 2, r4);
            float[] h1b = getVector(angle1b + (float) Math.PI / 2, r3);

            // The outline runs along one curved edge from ball to dot, across the dot, back along
            // the other edge and across the ball.
            Path path = new Path();
            path.moveTo(p1a[0], p1a[1]);
            path.cubicTo(p1a[0] + h1a[0], p1a[1] + h1a[1], p2a[0] + h2a[0], p2a[1] + h2a[1], p2a[0], p2a[1]);
            path.lineTo(p2b[0], p2b[1]);
            path.cubicTo(p2b[0] + h2b[0], p2b[1] + h2b[1], p1b[0] + h1b[0], p1b[1] + h1b[1], p1b[0], p1b[1]);
            path.lineTo(p1a[0], p1a[1]);
            path.close();
            canvas.drawPath(path, paint);

        }

        paint.setAlpha(tempAlpha);
        if (mShowDrawerArrow) {
            final CaretDrawable caretDrawable = getCaretDrawable();
            final Rect bounds = caretDrawable.getBounds();
            final int saveCount = canvas.save();
            // The caret's alpha runs opposite to the balls': at mMetaAlpha 0 it is about half
            // opaque, at full mMetaAlpha it is invisible.
            caretDrawable.setAlpha((0xff - mMetaAlpha) / 2);
            canvas.translate((getWidth() - bounds.width()) / 2, (getHeight() - bounds.height()) / 2);
            caretDrawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Wires the all-apps handle child to the launcher; the forwarding setters below need this to
     * have run first.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        final ImageView allAppsHandle = (ImageView) findViewById(R.id.all_apps_handle);
        mAllAppsHandle = allAppsHandle;
        allAppsHandle.setImageDrawable(getCaretDrawable());
        allAppsHandle.setOnClickListener(mLauncher);
        allAppsHandle.setOnFocusChangeListener(mLauncher.mFocusHandler);
        mLauncher.setAllAppsButton(allAppsHandle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIndicatorType == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        final int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // The content width is maxLength plus padding; the height is four dot diameters plus
        // padding.
        final int measuredWidth = (int) (paddingLeft + paddingRight + maxLength);
        final int widthSize = resolveSizeAndState(measuredWidth, widthMeasureSpec, 1);

        final int paddingBottom = getPaddingBottom();
        final int paddingTop = getPaddingTop();
        final int measuredHeight = (int) (radius * 2 * 4 + paddingBottom + paddingTop);
        final int heightSize = resolveSizeAndState(measuredHeight, heightMeasureSpec, 0);

        setMeasuredDimension(widthSize, heightSize);
        // The all-apps handle inside gets its size from the indicator's.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public final void onPageCountChanged() {
        // Rebuilds the dots for the new page count; measure and draw both depend on maxLength,
        // hence the relayout.
        internalCount = mNumPages + 1;
        initCircle();
        invalidate();
        requestLayout();
    }

    @Override
    public void setAccessibilityDelegate(AccessibilityDelegate delegate) {
        mAllAppsHandle.setAccessibilityDelegate(delegate);
    }

    @Override
    public void setActiveMarker(final int index) {
        if (mActivePage != index) {
            mActivePage = index;
            // A page change with no scroll in progress settles the ball on the new page's dot.
            moveFirstMetaball(0, index);
        }
    }

    @Override
    public void setAlpha(final float alpha) {
        this.mOriginAlpha = alpha;
        // In drawer-arrow mode of type 1 the alpha is only recorded, so the view stays visible for
        // the caret.
        if (mShowDrawerArrow && mIndicatorType == 1) {
            return;
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setContentDescription(final CharSequence description) {
        mAllAppsHandle.setContentDescription(description);
    }

    public void setDrawerLightStyleColor(int color) {
        paint.setColor(color);
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setLastLength(float last) {
        this.lastLength = last;
        invalidate();
    }

    public void setMetaballAlpha(final int alpha) {
        if (alpha != mMetaAlpha) {
            this.mMetaAlpha = alpha;
            invalidate();
        }
    }

    @Override
    public void setNewColorAndReflash(final int color) {
        super.setNewColorAndReflash(color);
        int tempAlpha = paint.getAlpha();
        // setColor also replaces the paint's alpha, so the previous alpha is put back afterwards.
        paint.setColor(color);
        paint.setAlpha(tempAlpha);
        invalidate();
    }

    public void setPaintMode(final int index) {
        final Paint.Style style = index == 0 ? Paint.Style.STROKE : Paint.Style.FILL;
        paint.setStyle(style);
        invalidate();
    }

    @Override
    public final void setScroll(final int scroll, final int maxScroll) {
        // Skips work while the recorded alpha is 0, and for zero or one page, where there is no
        // distance between pages to divide.
        if (getAlpha() == 0) {
            return;
        }
        if (mNumPages == 0) {
            return;
        }
        if ((mNumPages - 1) == 0) {
            return;
        }
        final int count = mNumPages - 1;
        // Integer page width and remainder: with maxScroll 2000 and 3 pages the width is 1000, so
        // scroll 1500 gives page 1 at fraction 0.5.
        final int pageWidth = maxScroll / count;
        if (pageWidth == 0) {
            return;
        }
        final int activePage = scroll / pageWidth;
        mActivePage = activePage;
        final int offset = scroll % pageWidth;
        final float fraction = offset * 1f / pageWidth;
        moveFirstMetaball(fraction, activePage);
    }

    public void setShowAddLogal(boolean showAddLogal) {
        this.showAddLogal = showAddLogal;
    }

    public void setWorkspace(Workspace workspace) {
        this.mWorkspace = workspace;
    }

    /**
     * Acts only in drawer-arrow mode of type 1, where it stops and discards any pending fade; once
     * the alpha has reached 0 this call leaves it there.
     */
    public void setballAlpha(final int alpha) {
        if (mShowDrawerArrow && mIndicatorType == 1) {
            if (mHideBallAnimator != null) {
                mHideBallAnimator.cancel();
                mHideBallAnimator = null;
            }
            if (mMetaAlpha != 0) {
                this.mMetaAlpha = alpha;
                invalidate();
            }
        }
    }

    public void setmIndicatorType(int type) {
        mIndicatorType = type;
    }

    public void setmShowDrawerArrow(boolean showDrawerArrow) {
        this.mShowDrawerArrow = showDrawerArrow;
        // Showing the drawer arrow hides the balls at once; hiding it restores them to full
        // opacity.
        if (mShowDrawerArrow) {
            setMetaballAlpha(0);
        } else {
            setMetaballAlpha(0xff);
        }
    }
}
