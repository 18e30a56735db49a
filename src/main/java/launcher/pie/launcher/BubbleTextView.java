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
    /** The notifications the item's app shows; drawn as a badge over the icon when there are some. */
    private int mBadgeCount;
    private launcher.pie.launcher.badge.RedPointDrawable mBadge;
    /** The icons on screen: told when the notification counts change. */
    private static final java.util.Set<BubbleTextView> sShownIcons =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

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
        applyBadgeState(info, false);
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
        if (mBadgeCount > 0 && mIcon != null) {
            drawBadge(canvas);
        }
        if (mBottomLine) {
            mLinePaint.setColor(getCurrentTextColor());
            mLinePaint.setAlpha(0x40);
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mLinePaint);
        }
    }

    /** Shows the label (a drawer app's in the drawer's text colour, others white) or hides it. */
    public void setTextVisibility(boolean visible) {
        setTextColor(!visible ? 0 : getTag() instanceof AppInfo
                ? launcher.pie.launcher.allapps.AllAppsGridAdapter.drawerTextColor(getContext()) : 0xFFFFFFFF);
    }

    /** Takes the item's notification count. */
    public void applyBadgeState(ItemInfo itemInfo, boolean animate) {
        mBadgeCount = launcher.pie.launcher.notification.NotificationListener.getCount(itemInfo);
        invalidate();
    }

    /** Each icon on screen takes its item's count again. */
    public static void updateBadges() {
        for (BubbleTextView icon : new java.util.ArrayList<>(sShownIcons)) {
            if (icon.getTag() instanceof ItemInfo) {
                icon.applyBadgeState((ItemInfo) icon.getTag(), true);
            }
        }
    }

    /**
     * The badge as the badge settings give it: in a corner of the icon (pref_badge_position: 0 top
     * left, 1 top right, 2 bottom left, 3 bottom right), a fifth, quarter or third of the icon's
     * size (pref_badge_size 0 to 2), in its colour and style. Gmail's shows only while its unread
     * count is switched on.
     */
    private void drawBadge(Canvas canvas) {
        android.content.ComponentName component = getTag() instanceof ItemInfo ? ((ItemInfo) getTag()).getTargetComponent() : null;
        if (component != null && "com.google.android.gm".equals(component.getPackageName())
                && !launcher.pie.launcher.setting.data.SettingData.getNotificationEnableUnreadGmail(getContext())) {
            return;
        }
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
        int position = prefs.getInt("pref_badge_position", 1);
        int size = mIconSize / new int[] {5, 4, 3}[prefs.getInt("pref_badge_size", 1)];
        int left = getScrollX() + (getWidth() - mIconSize) / 2 + (position % 2 == 0 ? 0 : mIconSize - size);
        int top = getScrollY() + getPaddingTop() + (position < 2 ? 0 : mIconSize - size);
        if (mBadge == null) {
            mBadge = new launcher.pie.launcher.badge.RedPointDrawable();
        }
        launcher.pie.launcher.badge.RedPointDrawable.update(mBadge, getContext());
        mBadge.setCount(mBadgeCount);
        mBadge.setBounds(left, top, left + size, top + size);
        mBadge.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sShownIcons.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        sShownIcons.remove(this);
        super.onDetachedFromWindow();
    }

    public void verifyHighRes() {
    }
}
