/*
 * Positions folder preview icons on a 3x3 grid of equally scaled items inside a square area. init
 * must run first: it stores the icon size and available space and reads the device profile's icon
 * scale, which the other methods then use.
 */
package launcher.pie.launcher.folder;

import android.content.Context;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.slidingmenu.BaseActivity;

public final class SquareFolderIconLayoutRule implements FolderIcon.PreviewLayoutRule {
    final Context mContext;

    private float mAvailableSpace;
    private float mIconSize;
    /**
     * Stays 1 when no launcher is found from the context in init.
     */
    private float mBaselineIconScale = 1f;

    public SquareFolderIconLayoutRule(Context context) {
        mContext = context;
    }

    @Override
    public boolean clipToBackground() {
        return false;
    }

    // Lays the preview items out on a 3x3 grid; items past the grid are centered.
    @Override
    public PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int curNumItems,
            PreviewItemDrawingParams params) {
        // Scale ignores index and total; with a baseline of 1 the three scaled icons fill 80% of
        // the space. Example: space 100 and icon 40 give scale 0.667, size 26.7, leftover 20, gap
        // hSpace 2 and margin vSpace 8, so index 4 lands at 36.7, 36.7.
        float scale = scaleForItem(index, curNumItems);
        float availableSpace = mAvailableSpace;
        float totalSize = 3 * (mIconSize * scale);
        float space = availableSpace - totalSize;

        float hSpace = space * .2f / 2;
        float vSpace = space * .8f / 2;

        float size = mIconSize * scale;

        float tx, ty;

        if (index >= maxNumItems()) {
            tx = availableSpace / 2 - size / 2;
            ty = tx;
        } else {
            // Column is index % 3 and row is index / 3; cells are separated by hSpace and offset
            // from the edge by vSpace.
            tx = (index % 3) * (size + hSpace) + vSpace;
            ty = (index / 3) * (size + hSpace) + vSpace;
        }

        // Reuses the caller's params object when one is given.
        if (params == null) {
            return new PreviewItemDrawingParams(tx, ty, scale);
        } else {
            params.update(tx, ty, scale);
            return params;
        }
    }

    @Override
    public int maxNumItems() {
        return 9;
    }

    @Override
    public float scaleForItem(int index, int total) {
        return mAvailableSpace * .8f / (mIconSize * 3) * mBaselineIconScale;
    }

    @Override
    public void init(float iconSize, int availableSpace, boolean rtl) {
        mAvailableSpace = availableSpace;
        mIconSize = iconSize;
        BaseActivity launcher = Launcher.getLauncher(mContext);
        if (launcher != null) {
            mBaselineIconScale = launcher.mDeviceProfile.iconSizeScale;
        }
    }

    @Override
    public boolean hasEnterExitIndices() {
        return false;
    }

    @Override
    public int getEnterIndex() {
        return 0;
    }

    @Override
    public int getExitIndex() {
        return 0;
    }

    @Override
    public float getIconSize() {
        return mIconSize;
    }
}
