package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The dock at the bottom of the home screen: one row of icons in a HotseatCellLayout.
 */
public class Hotseat extends FrameLayout implements Insettable {
    private CellLayout mContent;
    private int mBackgroundColor;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        InvariantDeviceProfile idp = LauncherAppState.getIDP(getContext());
        mContent = (CellLayout) findViewById(R.id.layout);
        mContent.setGridSize(idp.numHotseatIcons, 1);
        mContent.setInvertIfRtl(true);
    }

    public CellLayout getLayout() {
        return mContent;
    }

    /** Hotseat items keep their rank in screenId; the rank is the cell along the row. */
    public int getCellXFromOrder(int rank) {
        return rank;
    }

    public int getCellYFromOrder(int rank) {
        return 0;
    }

    public int getOrderInHotseat(int x, int y) {
        return x;
    }

    public int getBackgroundDrawableColor() {
        return mBackgroundColor;
    }

    public void setBackgroundTransparent(boolean transparent) {
        setBackground(transparent ? null : new ColorDrawable(mBackgroundColor));
    }

    @Override
    public void setBackground(Drawable background) {
        if (background instanceof ColorDrawable) {
            mBackgroundColor = ((ColorDrawable) background).getColor();
        }
        super.setBackground(background);
    }

    @Override
    public void setInsets(Rect insets) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        DeviceProfile grid = LauncherAppState.getIDP(getContext()).getDeviceProfile(getContext());
        lp.height = grid.hotseatBarSizePx + insets.bottom;
        setPadding(grid.edgeMarginPx, 0, grid.edgeMarginPx, insets.bottom);
        setLayoutParams(lp);
    }
}
