/*
 * Works out one display's home-screen pixel sizes from the invariant profile's dp values. Cell,
 * hotseat and padding sizes follow from the icon and label sizes; updateWorkspacePadding then
 * reserves the drop-target band above and the hotseat and page indicator below, and shrinks the
 * icon and cell when the rows would not fit. updateInsets reruns that step when the system insets
 * change.
 */
package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Pixel sizes of the home screen for one display: icons, cells, hotseat and workspace padding.
 */
public class DeviceProfile {
    public final InvariantDeviceProfile inv;
    public final int widthPx;
    public final int heightPx;
    public final boolean isLandscape;
    public final int edgeMarginPx;
    public int iconSizePx;
    public int iconTextSizePx;
    public int iconDrawablePaddingPx;
    public float iconSizeScale = 1f;
    public float iconTextSizeScale = 1f;
    public float allAppsIconSizeScale = 1f;
    public int allAppsRecycleViewPaddingLeftRight;
    public int allAppsRecycleViewPaddingLeftRightWithSection;
    public int cellWidthPx;
    public int cellHeightPx;
    public int allAppsIconSizePx;
    public int allAppsNumCols;
    public int folderCellHeightPx;
    public int hotseatCellHeightPx;
    public int hotseatBarSizePx;
    public int pageIndicatorHeightPx;
    /** The band at the top that the drop targets (the Remove bar) take while an item is dragged. */
    public int dropTargetBarSizePx;
    public final Rect workspacePadding = new Rect();
    private final Rect mInsets = new Rect();
    private boolean mIsSeascape;

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this.inv = inv;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        isLandscape = InvariantDeviceProfile.isLandscape(context);
        edgeMarginPx = pxFromDp(8, dm);
        iconSizePx = pxFromDp(inv.iconSize, dm);
        allAppsIconSizePx = iconSizePx;
        allAppsNumCols = inv.numColumns;
        iconTextSizePx = (int) (inv.iconTextSize * dm.scaledDensity);
        iconDrawablePaddingPx = pxFromDp(4, dm);
        // Room for the icon, its padding and two lines of label.
        cellHeightPx = iconSizePx + iconDrawablePaddingPx + iconTextSizePx * 2;
        folderCellHeightPx = cellHeightPx;
        hotseatCellHeightPx = iconSizePx + iconDrawablePaddingPx * 2;
        // The hotseat bar adds an edge margin above and below its cells.
        hotseatBarSizePx = hotseatCellHeightPx + edgeMarginPx * 2;
        pageIndicatorHeightPx = pxFromDp(24, dm);
        dropTargetBarSizePx = context.getResources().getDimensionPixelSize(R.dimen.drop_target_bar_height);
        allAppsRecycleViewPaddingLeftRight = edgeMarginPx;
        allAppsRecycleViewPaddingLeftRightWithSection = edgeMarginPx + pxFromDp(24, dm);
        updateWorkspacePadding();
    }

    private static int pxFromDp(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public Rect getInsets() {
        return mInsets;
    }

    /**
     * Insets change the space left for rows, so the padding and cell sizes are worked out again.
     */
    public void updateInsets(Rect insets) {
        mInsets.set(insets);
        updateWorkspacePadding();
    }

    public boolean isVerticalBarLayout() {
        return false;
    }

    /** Updates whether the screen is seascape (vertical bar on the right); true when that changed. */
    public boolean updateIsSeascape(android.view.WindowManager wm) {
        boolean seascape = isVerticalBarLayout()
                && wm.getDefaultDisplay().getRotation() == android.view.Surface.ROTATION_270;
        if (mIsSeascape != seascape) {
            mIsSeascape = seascape;
            return true;
        }
        return false;
    }

    private void updateWorkspacePadding() {
        // Top is the drop-target band, bottom the hotseat bar plus the page indicator.
        workspacePadding.set(edgeMarginPx, dropTargetBarSizePx, edgeMarginPx,
                hotseatBarSizePx + pageIndicatorHeightPx);
        int availableWidth = widthPx - workspacePadding.left - workspacePadding.right;
        // Example: 1080 px wide, 21 px edge margins, 5 columns gives (1080 - 42) / 5 = 207 px
        // cells.
        cellWidthPx = availableWidth / inv.numColumns;
        // On a short screen the icons shrink so that icon and label fit in a cell.
        int availableCellHeight = (heightPx - workspacePadding.top - workspacePadding.bottom - mInsets.top
                - mInsets.bottom) / inv.numRows;
        int labelHeight = iconTextSizePx * 3 / 2;
        if (cellHeightPx > availableCellHeight) {
            // Example: 120 px per row, 10 px padding, 30 px text (45 px label) gives an icon of
            // max(120 - 10 - 45, 30) = 65 px; the icon never drops below the text size.
            iconSizePx = Math.max(availableCellHeight - iconDrawablePaddingPx - labelHeight, iconTextSizePx);
            cellHeightPx = availableCellHeight;
        }
    }
}
