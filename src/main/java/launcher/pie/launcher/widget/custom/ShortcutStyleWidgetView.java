/*
 * Base for widgets that look like a launcher app icon. The constructor calls init, which inflates
 * the icon layout and fills its first child from a placeholder ShortcutInfo titled by getTitle(),
 * with a 1x1 bitmap and an intent to the Launcher activity, and consumes every touch on it.
 * onMeasure gives the icon the full size, pushes it down to center a cell-high block, and sits a
 * subclass's mDrawableView on the icon's top drawable. updateAppWidgetSize resizes that view to
 * the drawable's width, and subclasses supply updateThemeChange.
 */
package launcher.pie.launcher.widget.custom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherCustomWidgetHostView;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.theme.LauncherThemeUtil;

public abstract class ShortcutStyleWidgetView extends LauncherCustomWidgetHostView {

    public final Launcher mLauncher;
    protected BubbleTextView mWidgetTitleView;
    protected View mDrawableView;

    public abstract void updateThemeChange();

    @Override
    public String getTitle() {
        return null;
    }

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be the Launcher activity itself; any other context fails this cast.
        this.mLauncher = (Launcher) context;
        // init runs inside this constructor, before a subclass's field initializers, so overrides
        // of init or getTitle cannot use those fields.
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.app_icon, this);
        this.mWidgetTitleView = (BubbleTextView) getChildAt(0);
        ShortcutInfo info = new ShortcutInfo();
        info.title = getTitle();
        // The placeholder bitmap fills the icon slot so the text view lays out as an icon does.
        info.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        info.intent = new Intent("android.intent.action.MAIN");
        info.intent.addCategory("android.intent.category.LAUNCHER");
        info.intent.setComponent(new ComponentName(this.mLauncher, Launcher.class.getName()));
        this.mWidgetTitleView.applyFromShortcutInfo(info, true);
        this.mWidgetTitleView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch, so the icon view's own press and long-press
                // handling never runs.
                ShortcutStyleWidgetView.this.mWidgetTitleView.cancelLongPress();
                return true;
            }
        });
    }

    @Override
    public void onMeasure(int i, int i2) {
        int size = MeasureSpec.getSize(i);
        int size2 = MeasureSpec.getSize(i2);
        setMeasuredDimension(size, size2);
        DeviceProfile deviceProfile = this.mLauncher.mDeviceProfile;
        // The block being centered is one cell high, or the whole view if that is shorter.
        int min = Math.min(getMeasuredHeight(), deviceProfile.cellHeightPx);
        ViewGroup.LayoutParams layoutParams = this.mWidgetTitleView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size2;
        // This is the top padding that centers the block: 300 px tall with 150 px cells gives (300
        // - 150) / 2 = 75, and a view shorter than a cell gets 0.
        int h = (int) Math.max(0.0f, ((float) (size2 - min)) / 2.0f);
        // Each side gets half the device edge margin.
        int i3 = (int) (((float) deviceProfile.edgeMarginPx) / 2.0f);
        String str = Build.BRAND;
        this.mWidgetTitleView.setPadding(i3, h, i3, 0);
        this.mWidgetTitleView.measure(MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
        View view = this.mDrawableView;
        if (view != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view.getLayoutParams();
            // Gravity 1 is Gravity.CENTER_HORIZONTAL.
            layoutParams2.gravity = 1;
            layoutParams2.topMargin = h;
            // Index 1 of getCompoundDrawables() is the top drawable, the icon that
            // applyFromShortcutInfo set.
            int width = this.mWidgetTitleView.getCompoundDrawables()[1].getBounds().width();
            Rect rect = LauncherThemeUtil.maskOutRect;
            if (rect != null && !rect.isEmpty()) {
                // A theme icon mask moves the view down by sCenterOffsetScaleY times the icon
                // width, rounded up; with a width of 120 and a scale of 0.05 that is 6 px.
                layoutParams2.topMargin = h + ((int) Math.ceil((double) (LauncherThemeUtil.sCenterOffsetScaleY * ((float) width))));
            }
            // The drawable view is measured as a square as wide as the icon.
            this.mDrawableView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }
    }

    /**
     * The arguments are not read; only the drawable view is resized to a square of the icon's
     * width.
     */
    public void updateAppWidgetSize(Object obj, int i, int i2, int i3, int i4) {
        View view = this.mDrawableView;
        if (view != null) {
            int width = this.mWidgetTitleView.getCompoundDrawables()[1].getBounds().width();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            this.mDrawableView.setLayoutParams(layoutParams);
        }
    }
}
