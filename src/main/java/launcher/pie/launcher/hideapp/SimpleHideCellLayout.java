/*
 * Lays out app item views as one page of a fixed grid. The cell size, the column and row counts
 * and the gaps are set once at construction from resources, the screen's physical size and the
 * parent view's size. syncPageItems fills the page from the parent's mShowApps list and gives each
 * view a cellX and cellY. onMeasure turns those cells into pixel positions stored in each child's
 * layout params, and onLayout places children at those positions, shifted to centre the grid
 * horizontally. So syncPageItems must run before a measure pass, and measuring must come before
 * layout.
 */
package launcher.pie.launcher.hideapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.FastBitmapDrawable;
import launcher.pie.launcher.PagedView$Page;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;

import unnamed.DebugLog;

public final class SimpleHideCellLayout extends ViewGroup implements PagedView$Page {

    private final int mCellHeight;
    private final int mCellWidth;
    private final int mCellCountX;
    private final int mCellCountY;
    private final SimpleHideAppsView mParent;

    private int mWidthGap;
    private int mHeightGap;

    public SimpleHideCellLayout(
        final Context context,
        final SimpleHideAppsView parent) {
        super(context);
        mParent = parent;
        final Resources resources = context.getResources();
        // Large tablets take the larger cell width and height resources; the same flag later picks
        // the gap source and hides item labels.
        final boolean isLargeTablet = resources.getBoolean(R.bool.is_large_tablet);
        if (!isLargeTablet) {
            mCellWidth = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width);
            mCellHeight = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height);
        } else {
            mCellWidth = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width_large);
            mCellHeight = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height_large);
        }
        final int orientation = getResources().getConfiguration().orientation;
        final boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        final Activity activity = (Activity) context;
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        final int densityDpi = metrics.densityDpi;
        final int width = display.getWidth();
        final int height = display.getHeight();
        // Diagonal in pixels over dots per inch gives the diagonal in inches: 1080 by 1920 at 480
        // dpi gives about 2203 px, or 4.59 inches, so the screen is not small and a portrait grid
        // is 4 by 4.
        final float diag = (float) Math.sqrt(height * height + width * width);
        final float screenSize = diag / densityDpi;
        // Screens with a diagonal under 4.1 inches get a smaller grid.
        final boolean isSmall;
        if (screenSize < 4.1f) {
            isSmall = true;
            if (isLandscape) {
                mCellCountX = 4;
                mCellCountY = 2;
            } else {
                mCellCountX = 3;
                mCellCountY = 3;
            }
        } else {
            isSmall = false;
            mCellCountX = 4;
            mCellCountY = isLandscape ? 3 : 4;
        }

        if (!isLargeTablet) {
            final Point p = new Point();

            final Display d = activity.getWindowManager().getDefaultDisplay();
            // If getRealSize throws an Error, getSize fills the point instead.
            try {
                d.getRealSize(p);
            } catch (final Error error) {
                d.getSize(p);
            }
            final DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            // The shorter screen side feeds both gap formulas below.
            final int dimen = Math.min(p.x, p.y);
            final int topGap;
            if (isLandscape && !isSmall) {
                final int dimenVal = R.dimen.hide_app_title_height;
                topGap = 2 * resources.getDimensionPixelSize(dimenVal);
            } else {
                topGap = 0;
            }
            final int cellWidth = mCellWidth;
            final int cellWidthSum = cellWidth * mCellCountX;
            // Example: a 1080 px short side, 200 px cells and 4 columns give (1080 - 800) / 14 =
            // 20 px.
            mWidthGap = (dimen - cellWidthSum) / (mCellCountX + 10);
            mHeightGap = (dimen - topGap - cellWidthSum) / (mCellCountX + 10);
        } else {
            final int gap = resources.getDimensionPixelSize(
                R.dimen.hide_apps_select_icon_gap);
            mHeightGap = gap;
            mWidthGap = gap * 2;
        }
        // Both gaps are computed again here from the parent's size, replacing whatever either
        // branch above set; the 21 dp side margin is taken once per side.
        final int w = mParent.getWidth() -
            Utilities.pxFromDp(21.0F, getResources().getDisplayMetrics()) * 2;
        // Leftover width is shared among the gaps between columns: a 1080 px parent, a 63 px
        // margin, 200 px cells and 4 columns give (954 - 800) / 3 = 51 px. There are at least 3
        // columns and 2 rows, so neither divisor is zero; a parent not yet laid out reports 0
        // size, which gives negative gaps.
        mWidthGap = (w - (mCellWidth * mCellCountX)) / (mCellCountX - 1);
        mHeightGap = (mParent.getHeight() - (mCellHeight * mCellCountY)) / (mCellCountY - 1);
    }

    private void setTypeface(final HideAppItemLayout appItemLayout) {
    }

    /**
     * Only this class's params are accepted, so views added with other params are converted
     * through generateLayoutParams(ViewGroup.LayoutParams).
     */
    @Override
    public final boolean checkLayoutParams(final ViewGroup.LayoutParams lp) {
        return lp instanceof SimpleHideCellLayout$LayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(
        final AttributeSet attrs) {
        return new SimpleHideCellLayout$LayoutParams(getContext(), attrs);
    }

    @Override
    public int getPageChildCount() {
        return 0;
    }

    /**
     * Uses the x and y that onMeasure stored in each child's params, so a measure pass must come
     * first; only a horizontal offset is added, and the vertical position is used as stored.
     */
    @Override
    public final void onLayout(final boolean changed,
                               final int l,
                               final int t,
                               final int r,
                               final int b) {
        // Width of the whole grid plus padding; columns times cell-plus-gap counts one gap too
        // many, so one gap is subtracted.
        final int childLeft = getPaddingLeft() + getPaddingRight() +
            (mCellWidth + mWidthGap) * mCellCountX - mWidthGap;
        // Half the spare width centres the grid: a 1000 px measured width, no padding, 200 px
        // cells, 51 px gaps and 4 columns give (1000 - 953) / 2 = 23 px.
        final int offsetLeft = (getMeasuredWidth() - childLeft) / 2;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Gone children are skipped but keep their cell, so the other items do not shift.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            final SimpleHideCellLayout$LayoutParams lp =
                (SimpleHideCellLayout$LayoutParams) child.getLayoutParams();
            final int childLeftLp = lp.x + offsetLeft;
            final int childTopLp = lp.y;
            child.layout(childLeftLp, childTopLp, childLeftLp + lp.width, childTopLp +
                lp.height);
        }
    }

    @Override
    public final void
    onMeasure(
        final int widthMeasureSpec,
        final int heightMeasureSpec) {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // A grid with no bound cannot be sized from its spec, so it logs and returns at once
        // without touching the children.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            DebugLog.error("SimpleCellLayout cannot have UNSPECIFIED dimensions");
            return;
        }
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int heightGap = mHeightGap;
        final int cellHeight = mCellHeight;
        final int gap = mWidthGap;
        final int cellWidth = mCellWidth;
        // Under AT_MOST both sizes shrink to fit the grid plus padding, the height being replaced
        // on the width mode alone; under EXACTLY the given sizes are kept.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            widthSpecSize =
                paddingLeft + paddingRight + (cellWidth * mCellCountX) + ((mCellCountX - 1) * gap);
            heightSpecSize =
                paddingTop + paddingBottom + (cellHeight * mCellCountY) +
                    ((mCellCountY - 1) * heightGap);
        }
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final SimpleHideCellLayout$LayoutParams lp =
                (SimpleHideCellLayout$LayoutParams) child.getLayoutParams();
            final int cellX = lp.cellX;
            final int cellY = lp.cellY;
            // Each child fills its cell minus its margins, whatever size it was added with, and
            // the EXACTLY specs below enforce that.
            lp.width = cellWidth - lp.leftMargin - lp.rightMargin;
            lp.height = cellHeight - lp.topMargin - lp.bottomMargin;
            // Pixel position from cell index: with 200 px cells and a 51 px gap, cellX 2 starts at
            // padding plus left margin plus 502.
            lp.x = paddingLeft + lp.leftMargin + (cellWidth + gap) * cellX;
            lp.y = paddingTop + lp.topMargin + (cellHeight + heightGap) * cellY;
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                          MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    /**
     * removeAllViewsInLayout removes the children without requesting a new layout or redraw.
     */
    @Override
    public final void removeAllViewsOnPage() {
        removeAllViewsInLayout();
    }

    /**
     * After normal focus handling, asks ancestors to scroll so that the focused child's drawing
     * rectangle is shown.
     */
    @Override
    public final void requestChildFocus(final View child, final View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) {
            final Rect r = new Rect();
            child.getDrawingRect(r);
            requestRectangleOnScreen(r);
        }
    }

    /**
     * Fills this page with the item views of the apps that belong to the given page.
     */
    public final void syncPageItems(final int page) {
        // Clearing first lets the same page be refilled without duplicates.
        removeAllViewsInLayout();
        final int cellCountX = mCellCountX;
        final int cellCountY = mCellCountY;
        final int itemsOnPage = cellCountX * cellCountY;
        // Items are paged in list order: on a 4 by 4 grid, page 2 starts at index 32 and, for a
        // 40-item list, stops before 40, giving 8 items; a page past the end gets none.
        final int startIndex = page * itemsOnPage;
        final SimpleHideAppsView parent = mParent;
        final ArrayList<AppInfo> list = parent.mShowApps;
        // Without a list the page stays empty, since its old children were already removed.
        if (list == null) {
            return;
        }
        final int endIndex = Math.min(startIndex + itemsOnPage, list.size());
        for (int i = startIndex; i < endIndex; i++) {
            final AppInfo appInfo = list.get(i);
            final HideAppItemLayout appItemLayout = new HideAppItemLayout(getContext(), null);
            appItemLayout.setGravity(0x00000001); // center Horizontal
            appItemLayout.setMaxLines(1);
            appItemLayout.setEllipsize(TextUtils.TruncateAt.END);
            final CharSequence title = appInfo.title;
            final Bitmap iconBitmap = appInfo.iconBitmap;
            appItemLayout.setCompoundDrawablesWithIntrinsicBounds(
                null,
                new FastBitmapDrawable(iconBitmap),
                null,
                null);
            // Let's hide text region if its large tablet
            if (!getResources().getBoolean(R.bool.is_large_tablet)) {
                appItemLayout.setText(title);
                appItemLayout.setTextSize(12);
                // Text color is only set when the app has a title.
                if (title != null) {
                    appItemLayout.setTextColor(getResources().getColor(
                        android.R.color.white));
                    setTypeface(appItemLayout);
                }
            }
            // The parent handles clicks and touches; the tag carries the AppInfo so the handler
            // can tell which app a view shows.
            appItemLayout.setOnClickListener(parent);
            appItemLayout.setOnTouchListener(parent);
            appItemLayout.setTag(appInfo);
            final int relIndex = i - startIndex;
            // Row-major placement: relative index 6 on a 4-column grid gives cellX 2 and cellY 1.
            final int cellX = relIndex % cellCountX;
            final int cellY = relIndex / cellCountX;
            final SimpleHideCellLayout$LayoutParams lp = new SimpleHideCellLayout$LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            lp.cellX = cellX;
            lp.cellY = cellY;
            if (cellX < 0 || cellX > cellCountX - 1 ||
                cellY < 0 || cellY > cellCountY - 1) {
                continue;
            }
            addView(appItemLayout, lp);
        }
        invalidate();
    }

    /**
     * Wraps foreign params; cellX and cellY start at 0, so such a child sits in the first cell
     * until they are set.
     */
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams p) {
        return new SimpleHideCellLayout$LayoutParams(p);
    }
}
