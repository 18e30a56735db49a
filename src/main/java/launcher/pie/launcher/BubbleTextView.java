package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An app icon with its label below it, as on the workspace, in the hotseat and in folders.
 * Its tag is the ItemInfo it shows; the Launcher opens that item when it is tapped.
 */
public class BubbleTextView extends TextView {
    private Drawable mIcon;
    private final int mIconSize;
    private Bitmap mCornerBitmap;
    private boolean mCornerLeft;
    private boolean mBottomLine;
    private final Paint mLinePaint = new Paint();

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DeviceProfile grid = context instanceof Launcher ? ((Launcher) context).getDeviceProfile()
                : LauncherAppState.getIDP(context).getDeviceProfile(context);
        mIconSize = grid.iconSizePx;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void applyFromShortcutInfo(ShortcutInfo info, boolean promiseStateChanged) {
        applyIconAndLabel(info.iconBitmap, info);
        setTag(info);
    }

    public void applyFromApplicationInfo(AppInfo info) {
        applyIconAndLabel(info.iconBitmap, info);
        setTag(info);
    }

    private void applyIconAndLabel(Bitmap icon, ItemInfo info) {
        if (icon != null) {
            setIcon(new FastBitmapDrawable(icon));
        }
        setText(info.title);
        setContentDescription(info.contentDescription != null ? info.contentDescription : info.title);
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        mIcon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, mIcon, null, null);
    }

    public int getIconSize() {
        return mIconSize;
    }

    /** Draws the icon at scale times its size. */
    public void updateIconScale(float scale) {
        if (mIcon != null) {
            int size = (int) (mIconSize * scale);
            mIcon.setBounds(0, 0, size, size);
            setCompoundDrawables(null, mIcon, null, null);
        }
    }

    public Drawable getIcon() {
        return mIcon;
    }

    /** A small badge over the icon's top corner (left or right); null removes it. */
    public void setCornerBitmap(Bitmap bitmap, boolean left) {
        mCornerBitmap = bitmap;
        mCornerLeft = left;
        invalidate();
    }

    /** Draws a thin line along the bottom, under the drawer's suggestion rows. */
    public void setBottomLine() {
        mBottomLine = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCornerBitmap != null && mIcon != null) {
            int iconLeft = (getWidth() - mIconSize) / 2;
            int size = mIconSize / 3;
            int left = mCornerLeft ? iconLeft : iconLeft + mIconSize - size;
            canvas.drawBitmap(mCornerBitmap, null,
                    new android.graphics.Rect(left, getPaddingTop(), left + size, getPaddingTop() + size), null);
        }
        if (mBottomLine) {
            mLinePaint.setColor(getCurrentTextColor());
            mLinePaint.setAlpha(0x40);
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mLinePaint);
        }
    }

    public void setTextVisibility(boolean visible) {
        setTextColor(visible ? 0xFFFFFFFF : 0);
    }

    public void applyBadgeState(ItemInfo itemInfo, boolean animate) {
    }

    public void verifyHighRes() {
    }
}
