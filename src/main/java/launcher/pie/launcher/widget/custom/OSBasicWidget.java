/*
 * Base host view for the launcher's custom widgets. It inflates a title BubbleTextView and an
 * OSWidgetContainer, gives the title a placeholder shortcut so it looks like an app label, and
 * sizes both in onMeasure from grid metrics. Launcher and DeviceProfile values are resolved lazily
 * and cached in three pixel fields, where -1 means stale: onAttachedToWindow refills them,
 * onConfigurationChanged clears them and onMeasure refills them when stale. The constructor calls
 * the overridable init, so a subclass's init and getTitle run before that subclass's constructor
 * body.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherCustomWidgetHostView;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.hao;

import unnamed.LazyProperty;
import unnamed.SettingsLazyInit;

public class OSBasicWidget extends LauncherCustomWidgetHostView {

    /**
     * Filled lazily by ensureLauncher, and stays null while no Launcher can be found from the
     * context.
     */
    protected Launcher mLauncher;

    public boolean alignText = true;

    protected OSWidgetContainer mWidgetContainer;
    protected BubbleTextView mWidgetTitleView;

    public int widgetId;

    /**
     * Half the profile's edge margin, the cell height and the icon size, all in pixels. A value of
     * -1 marks them stale so that onMeasure recomputes them.
     */
    private int mCachedEdgeMarginHalfPx = -1;
    private int mCachedCellHeightPx = -1;
    private int mCachedIconSizePx = -1;

    public static final int defaultFlag;

    private static final LazyProperty sPlaceholderBitmap;

    public OSBasicWidget(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * Returns the cached launcher, or resolves it from the context: it casts directly when the
     * context is a Launcher and otherwise asks Launcher.getLauncher. Any throwable is swallowed
     * and yields null. A null result is not kept as final, so the next call tries again.
     */
    public final Launcher ensureLauncher() {
        Launcher la = this.mLauncher;
        if (la == null) {
            Launcher launcher = null;
            try {
                if (this.getContext() instanceof Launcher) {
                    Context cx = this.getContext();

                    launcher = (Launcher) cx;
                } else {
                    launcher = Launcher.getLauncher(this.getContext());
                }
            } catch (Throwable e) {
            }

            la = launcher;
            this.mLauncher = launcher;
        }

        return la;
    }

    /**
     * With a device profile the edge margin is halved and truncated, so 25 px gives 12. Without
     * one, it uses half the dynamic_grid_edge_margin resource (0 if the lookup throws), cell
     * height becomes 0 and icon size falls back to Utilities.sIconTextureWidth. A cell height of 0
     * later makes onMeasure query the profile again.
     */
    private final void updateCachedMetrics() {
        Launcher l = this.ensureLauncher();
        DeviceProfile dp;
        if (l != null) {
            dp = l.mDeviceProfile;
        } else {
            dp = null;
        }

        if (dp != null) {
            this.mCachedEdgeMarginHalfPx = (int) (dp.edgeMarginPx / 2.0F);
            this.mCachedCellHeightPx = dp.cellHeightPx;
            this.mCachedIconSizePx = dp.iconSizePx;
        } else {
            int edgeMarginHalf;
            try {
                edgeMarginHalf = this.getContext().getResources().getDimensionPixelOffset(R.dimen.dynamic_grid_edge_margin) / 2;
            } catch (Throwable e) {
                edgeMarginHalf = 0;
            }

            this.mCachedEdgeMarginHalfPx = edgeMarginHalf;
            this.mCachedCellHeightPx = 0;
            this.mCachedIconSizePx = Utilities.sIconTextureWidth;
        }

    }

    /**
     * Measures every child except the two excluded views and GONE children (visibility 8), with no
     * used space. It does nothing unless there are more than two children, and that limit also
     * applies when both excluded views are null.
     */
    private final void measureDirectChildren(int widthMeasureSpec, int heightMeasureSpec, View favoriteThatHost, View iconThatHost) {
        int childCount = this.getChildCount();
        if (childCount > 2) {
            int idx = 0;

            for (int limit = childCount; idx < limit; ++idx) {
                View child = this.getChildAt(idx);
                if (child != favoriteThatHost && child != iconThatHost && child.getVisibility() != 8) {
                    this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                }
            }

        }
    }

    private static final Bitmap getSPlaceholderBitmap() {
        return (Bitmap) sPlaceholderBitmap.getValue();
    }

    public OSBasicWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The first child of os_widget_layout must be a BubbleTextView, or the cast fails. A
     * placeholder ShortcutInfo is set as the tag and applied, so the title renders like an app
     * icon. It carries the subclass title, the shared lazily built placeholder bitmap and a
     * MAIN/LAUNCHER intent.
     */
    public void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.os_widget_layout, this);
        View child = this.getChildAt(0);
        this.mWidgetTitleView = (BubbleTextView) child;
        this.mWidgetTitleView.setVisibility(0);
        this.mWidgetContainer = (OSWidgetContainer) this.findViewById(R.id.widget_container);
        ShortcutInfo defaultIcon = new ShortcutInfo();
        defaultIcon.title = this.getTitle();
        defaultIcon.iconBitmap = getSPlaceholderBitmap();
        defaultIcon.intent = new Intent("android.intent.action.MAIN");
        defaultIcon.intent.addCategory("android.intent.category.LAUNCHER");
        defaultIcon.container = -100L;
        this.mWidgetTitleView.setTag(defaultIcon);
        this.mWidgetTitleView.applyFromShortcutInfo(defaultIcon, false);

        if (this.mWidgetTitleView != null) {
            this.mWidgetTitleView.setTextColor(this.getSavedWallpaperTextColor());
        }
    }

    @Override
    public String getTitle() {
        return "Basic Widget";
    }

    /**
     * Refreshes the launcher and the cached metrics on each attach, then applies the saved text
     * color. Only WeatherWrapView instances also get onWallpaperTextColorChanged here.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.ensureLauncher();
        this.updateCachedMetrics();
        if (this instanceof WeatherWrapView) {
            this.onWallpaperTextColorChanged(this.getSavedWallpaperTextColor());
        }

        if (this.mWidgetTitleView != null) {
            this.mWidgetTitleView.setTextColor(this.getSavedWallpaperTextColor());
        }
    }

    /**
     * Empty hook for subclasses that recolor their content.
     */
    public void onWallpaperTextColorChanged(int i) {
    }

    /** Reloads the widget's data, e.g. once a permission it asked for is granted. */
    public void updateData() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Marking the cache stale makes the next onMeasure call updateCachedMetrics with the new
        // profile.
        this.mCachedEdgeMarginHalfPx = -1;
        this.mCachedCellHeightPx = -1;
        this.mCachedIconSizePx = -1;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken straight from the specs; the spec modes are not consulted.
        int hostW = MeasureSpec.getSize(widthMeasureSpec);
        int hostH = MeasureSpec.getSize(heightMeasureSpec);
        if (this.mCachedEdgeMarginHalfPx < 0) {
            this.updateCachedMetrics();
        }

        // A zero height falls back to two cells, so a cell height of 300 gives 600. If no cell
        // height is known, the height stays 0.
        if (hostH == 0) {
            int cellH = this.mCachedCellHeightPx;
            if (cellH <= 0) {
                Launcher launcher = this.ensureLauncher();
                DeviceProfile dp;
                if (launcher != null) {
                    dp = launcher.mDeviceProfile;
                } else {
                    dp = null;
                }

                if (dp != null) {
                    cellH = dp.cellHeightPx;
                } else {
                    cellH = 0;
                }
            }

            if (cellH > 0) {
                hostH = cellH * 2;
            }
        }

        // The measured size is fixed here. Later changes to hostH affect only the container child.
        this.setMeasuredDimension(hostW, hostH);
        View iconChild = this.mWidgetTitleView;
        View favoriteChild = this.mWidgetContainer;
        if (iconChild == null) {
            this.measureDirectChildren(widthMeasureSpec, heightMeasureSpec, null, null);
        } else {
            // The title is capped at one cell height when that height is known.
            int titleMaxH = hostH;
            int cachedCellH = this.mCachedCellHeightPx;
            if (cachedCellH > 0) {
                titleMaxH = Math.min(hostH, cachedCellH);
            }

            ViewGroup.LayoutParams lp = this.getLayoutParams();
            int cellVSpan;
            int cellHSpan;
            // Spans come from this view's CellLayout params, otherwise from the parent's,
            // otherwise from a 2 by 4 default. Nonpositive spans are then replaced by 4 vertical
            // and 2 horizontal.
            if (lp instanceof CellLayout.LayoutParams) {
                cellVSpan = ((CellLayout.LayoutParams) lp).cellVSpan;
                cellHSpan = ((CellLayout.LayoutParams) lp).cellHSpan;
            } else {
                ViewParent parent = this.getParent();
                View parentView = parent instanceof View ? (View) parent : null;
                ViewGroup.LayoutParams parentLp = parentView != null ? parentView.getLayoutParams() : null;
                if (parentLp instanceof CellLayout.LayoutParams) {
                    cellVSpan = ((CellLayout.LayoutParams) parentLp).cellVSpan;
                    cellHSpan = ((CellLayout.LayoutParams) parentLp).cellHSpan;
                } else {
                    cellHSpan = 2;
                    cellVSpan = 4;
                }
            }

            int vSpan;
            if (cellVSpan > 0) {
                vSpan = cellVSpan;
            } else {
                vSpan = 4;
            }

            int hSpan;
            if (cellHSpan > 0) {
                hSpan = cellHSpan;
            } else {
                hSpan = 2;
            }

            // The title takes one row at the bottom. hostH 600 and vSpan 2 give titleH 300. With a
            // cell height of 300, titlePaddingTop is (300 - 300) / 2 = 0 and the top margin is 300
            // minus the top padding.
            int titleH = hostH / vSpan;
            int titlePaddingTop = Math.max(0, (titleH - titleMaxH) / 2);
            int edgeMargin = this.mCachedEdgeMarginHalfPx;
            int titleTopMargin = Math.max(0, hostH - titleH) - this.getPaddingTop();
            ViewGroup.LayoutParams lpTitle = this.mWidgetTitleView.getLayoutParams();
            FrameLayout.LayoutParams titleLp;
            if (lpTitle instanceof FrameLayout.LayoutParams) {
                titleLp = (FrameLayout.LayoutParams) lpTitle;
            } else {
                titleLp = null;
            }

            if (titleLp == null) {
                titleLp = new FrameLayout.LayoutParams(hostW, titleH);
                this.mWidgetTitleView.setLayoutParams(titleLp);
            }

            if (titleLp.width != hostW) {
                titleLp.width = hostW;
            }

            if (titleLp.height != titleH) {
                titleLp.height = titleH;
            }

            // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 | 1).
            if (titleLp.gravity != 49) {
                titleLp.gravity = 49;
            }

            if (titleLp.topMargin != titleTopMargin) {
                titleLp.topMargin = titleTopMargin;
            }

            // Side padding is half the edge margin, and the top padding centers a title row taller
            // than one cell over that cell.
            if (this.mWidgetTitleView.getPaddingLeft() != edgeMargin || this.mWidgetTitleView.getPaddingTop() != titlePaddingTop || this.mWidgetTitleView.getPaddingRight() != edgeMargin || this.mWidgetTitleView.getPaddingBottom() != 0) {
                this.mWidgetTitleView.setPadding(edgeMargin, titlePaddingTop, edgeMargin, 0);
            }

            // 1073741824 is MeasureSpec.EXACTLY, so the title is measured at exactly hostW by
            // titleH.
            this.mWidgetTitleView.measure(MeasureSpec.makeMeasureSpec(hostW, 1073741824), MeasureSpec.makeMeasureSpec(titleH, 1073741824));
            if (favoriteChild != null && favoriteChild.getVisibility() != 8) {
                ViewGroup.LayoutParams lpChild = favoriteChild.getLayoutParams();
                FrameLayout.LayoutParams oFavoriteLp;
                if (lpChild instanceof FrameLayout.LayoutParams) {
                    oFavoriteLp = (FrameLayout.LayoutParams) lpChild;
                } else {
                    oFavoriteLp = null;
                }

                if (oFavoriteLp == null) {
                    oFavoriteLp = new FrameLayout.LayoutParams(-1, -1);
                    favoriteChild.setLayoutParams(oFavoriteLp);
                }

                // The icon size falls back in order: the cached profile value, the width of the
                // title icon's bounds, getIconSize, and finally Utilities.sIconTextureWidth.
                int iconSize = this.mCachedIconSizePx;
                if (iconSize <= 0) {
                    int boundsWidth = 0;
                    Drawable icon = this.mWidgetTitleView.getIcon();
                    if (icon != null) {
                        Rect bounds = icon.getBounds();
                        if (bounds != null) {
                            boundsWidth = bounds.width();
                        }
                    }

                    iconSize = boundsWidth <= 0 ? this.mWidgetTitleView.getIconSize() : boundsWidth;
                    if (iconSize <= 0) {
                        iconSize = Utilities.sIconTextureWidth;
                    }
                }

                int favoriteW;
                // With alignText, the container's height drops the title row but keeps one icon
                // height, and its width loses 90% of the gap between a column and the icon. For
                // hostH 600, titleH 300, icon 150, hostW 800 and hSpan 4, the height is 450 and
                // the width is 800 - (200 - 150) * 0.9 = 755. Its top margin is the title's top
                // padding minus this view's top padding.
                if (this.alignText) {
                    hostH -= titleH - iconSize;
                    favoriteW = (int) (hostW - (hostW / hSpan - iconSize) * 0.9F);
                    if (oFavoriteLp.gravity != 49) {
                        oFavoriteLp.gravity = 49;
                    }

                    int favoriteTopMargin = titlePaddingTop - this.getPaddingTop();
                    if (oFavoriteLp.topMargin != favoriteTopMargin) {
                        oFavoriteLp.topMargin = favoriteTopMargin;
                    }
                } else {
                    // Without alignText the full gap is removed, giving 750 in the same example,
                    // and the height stays at the full hostH.
                    favoriteW = hostW - (hostW / hSpan - iconSize);
                }

                if (oFavoriteLp.height != hostH) {
                    oFavoriteLp.height = hostH;
                }

                if (oFavoriteLp.width != favoriteW) {
                    oFavoriteLp.width = favoriteW;
                }

                favoriteChild.measure(MeasureSpec.makeMeasureSpec(favoriteW, 1073741824), MeasureSpec.makeMeasureSpec(hostH, 1073741824));
            }

            // The remaining children are measured after the title and the container.
            this.measureDirectChildren(widthMeasureSpec, heightMeasureSpec, iconChild, favoriteChild);
        }

    }

    /**
     * Reads the saved desktop text color. The default of -1 is opaque white as a color int.
     */
    public int getSavedWallpaperTextColor() {
        return hao.getIntCustomDefault(this.getContext(), -1, "ui_desktop_text_color_dark");
    }

    public void setAppWidget(int appWidgetId) {
        this.widgetId = appWidgetId;
    }


    static {
        defaultFlag = 0;
        // The placeholder bitmap is built on first use through the LazyProperty, not when the
        // class loads.
        sPlaceholderBitmap = new LazyProperty(new SettingsLazyInit(3));
    }

    public static final class Companion {

    }
}
