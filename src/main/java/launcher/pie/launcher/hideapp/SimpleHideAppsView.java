/*
 * Shows a chosen set of apps as swipeable pages of icons and launches an app when its icon is
 * clicked. One of the initShowApps methods filters the model's full app list into mShowApps and
 * sorts it. initApps then picks a grid size from the screen diagonal and orientation, sets mPages
 * and posts invalidatePageData. syncPages builds one SimpleHideCellLayout per page, and
 * syncPageItems lets each page fill itself. Touches play a press and release animation, and each
 * list change reports the app count to the listener.
 */
package launcher.pie.launcher.hideapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.PagedView;
import launcher.pie.launcher.R;
import launcher.pie.launcher.allapps.AppInfoComparator;
import launcher.pie.launcher.pageindicators.PageIndicator;
import launcher.pie.launcher.util.OsUtil;

public class SimpleHideAppsView extends PagedView
        implements View.OnClickListener, android.view.View.OnTouchListener {
    public static final int DEFAULT_PAGE = 0;
    public final  Context mContext;
    /**
     * Apps to display, in sorted order; the initShowApps methods refill it in place.
     */
    ArrayList<AppInfo> mShowApps = new ArrayList<>();
    /**
     * Page count computed by initApps; syncPages creates exactly this many pages.
     */
    int mPages;

    public SimpleHideAppsView(Context context, AttributeSet attributeSetAttrs, int defStyle) {
        super(context, attributeSetAttrs, 0);
        this.mContentIsRefreshable = true;
        this.mContext = context;
        this.setAlwaysDrawnWithCacheEnabled(false);
    }
    public SimpleHideAppsView(Context context, AttributeSet attributeSetAttrs) {
        this(context, attributeSetAttrs, 0);
    }
	
	/**
	 * Must be called for the page indicator to be found in the given layout; onScrollChanged skips
	 * the indicator while it is null.
	 */
	public void setParentView(View baseView) {
        mPageIndicator = (PageIndicator) baseView.findViewById(R.id.page_indicator_hide);
        initParentViews(baseView);
    }
	
	/**
	 * Must be a HideAppsShowActivity, since every notification casts the listener to that class.
	 */
	private SimpleHideAppsView$OnAppChangeListener mOnAppChangeListener = null;
	public void setOnAppChangeListener(SimpleHideAppsView$OnAppChangeListener listen){
		mOnAppChangeListener = listen;
	}
	/**
	 * Cleared on a press and set again about 100 ms after release or cancel, so only one
	 * press-down animation plays per touch.
	 */
	private boolean isEnableDown = true;

    @Override
    public final void syncPages() {
        // Drops all old pages first, so repeated calls leave exactly mPages children.
        this.removeAllViews();
        PagedView.LayoutParams layoutParams =
                new PagedView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Context context = this.getContext();
        for (int i = 0; i < this.mPages; ++i) {
            SimpleHideCellLayout cellLayout = new SimpleHideCellLayout(context, this);
            this.addView(cellLayout, layoutParams);
        }

    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        // The page index must match a child created by syncPages; getChildAt returns null for an
        // out-of-range index, and the call would then throw.
        SimpleHideCellLayout layout = (SimpleHideCellLayout) this.getChildAt(page);
        layout.syncPageItems(page);
    }

    @Override
    public final void onClick(View v) {
        // Only views tagged with an AppInfo launch anything; any failure to start the activity is
        // swallowed.
        Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            AppInfo info = (AppInfo) tag;
            ComponentName componentName = info.componentName;
            Context context = this.getContext();
            Intent intent = OsUtil.getIntent(componentName.getPackageName(), componentName.getClassName());
            try {
                context.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.mPageIndicator != null) {
            ((PageIndicator) this.mPageIndicator)
                .setScroll(l, this.mMaxScrollX);
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; fillAfter keeps each
            // animation's end state on the icon.
            if (event.getAction() == 0 && isEnableDown) {
                Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.menu_customize_icon_down);
                animation.setFillAfter(true);
                v.startAnimation(animation);
                isEnableDown = false;
            } else if (event.getAction() == 1 || event.getAction() == 3) {
                Animation upAni =
                        AnimationUtils.loadAnimation(this.getContext(), R.anim.menu_customize_icon_up);
                upAni.setFillAfter(true);
                Runnable resetRunnable = new Runnable() {
                    public final void run() {
                        SimpleHideAppsView.resetEnableDown(SimpleHideAppsView.this);
                    }
                };
                v.startAnimation(upAni);
                // The reset is posted through the decor view's handler, which needs the context to
                // be an Activity; any failure here is ignored.
                try {
                    ((Activity) this.getContext()).getWindow().getDecorView().getHandler().removeCallbacks(resetRunnable);
                    ((Activity) this.getContext()).getWindow().getDecorView().getHandler().postDelayed(resetRunnable, 100L);
                } catch (Exception e2) {
                }

            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            return false;
        } else {
            return false;
        }
    }


    public final void initApps() {
        boolean isLand = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Default used when the display cannot be read; it selects the larger grids.
        float physicalSize = 4.1F;
        try {
            Display display = ((Activity) this.mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int densityDpi = dm.densityDpi;
            int width = display.getWidth();
            int height = display.getHeight();
            // screen diagonal in inches
            physicalSize = (float) Math.sqrt(height * height + width * width) / densityDpi;
        } catch (Exception e) {

        }
        int row, col;
        // Worked: a 1080 by 1920 display at 480 dpi has a diagonal of about 2203 px, or 4.59 in,
        // so portrait gets 4 by 4 and landscape gets 4 rows by 3 columns; below 4.1 in, portrait
        // gets 3 by 3 and landscape gets 2 rows by 4 columns.
        if (physicalSize < 4.1F) {
            if (isLand) {
                row = 2;
                col = 4;
            } else {
                row = 3;
                col = 3;
            }
        } else if (isLand) {
            row = 4;
            col = 3;
        } else {
            row = 4;
            col = 4;
        }
        // Rounds up so a partly filled last page still counts: 10 apps on a 3 by 3 grid give
        // ceil(10/9) = 2 pages, and no apps give 0 pages.
        this.mPages = (int) Math.ceil((float) this.mShowApps.size() / (float) (row * col));
        int padding = this.getResources().getDimensionPixelSize(R.dimen.apps_select_view_padding);
        this.setPadding(0, 0, 0, 0);
        this.setPageSpacing(padding);
        // Posted so the page rebuild runs later on the UI thread, after the current work returns.
        this.post(new Runnable() {
            public final void run() {
                SimpleHideAppsView.this.invalidatePageData(false);
            }
        });
        if (this.mOnAppChangeListener != null) {
            // Despite its name, this holds the app count, not the page count.
            int pages = this.mShowApps.size();
            ((HideAppsShowActivity) this.mOnAppChangeListener).onAppChange(pages);
            //通知应用改变。
        }

    }

    public final void initShowAppsFromPkgs(ArrayList<String> showPkgs) {
        LauncherAppState app = LauncherAppState.getInstance(this.getContext());
        // Works on a copy of the model's list, so the later clear leaves the model's own list
        // intact.
        ArrayList<AppInfo> allApps = (ArrayList) app.getModel().mBgAllAppsList.data.clone();
        if (this.mShowApps == null) {
            this.mShowApps = new ArrayList();
        } else {
            this.mShowApps.clear();
        }

        for (int i = 0; i < allApps.size(); ++i) {
            // Each app is added at most once, because the break stops at the first matching
            // package even if that name repeats in showPkgs; the final order comes from the sort
            // below.
            for (int j = 0; j < showPkgs.size(); ++j) {
                AppInfo info = allApps.get(i);
                if (info.componentName.getPackageName().equals(showPkgs.get(j))) {
                    this.mShowApps.add(allApps.get(i));
                    break;
                }
            }
        }

        allApps.clear();
        if (this.mShowApps.size() != 0 && !this.mShowApps.isEmpty()) {
            Collections.sort(this.mShowApps, new AppInfoComparator(this.getContext()));
        }

        if (this.mOnAppChangeListener != null) {
            SimpleHideAppsView$OnAppChangeListener listener = this.mOnAppChangeListener;
            int size = this.mShowApps.size();
            ((HideAppsShowActivity) listener).onAppChange(size);
        }

    }

    public final void initShowAppsFromComs(ArrayList<ComponentName> showComs) {
        LauncherAppState app = LauncherAppState.getInstance(this.getContext());
        ArrayList<AppInfo> allApps = (ArrayList) app.getModel().mBgAllAppsList.data.clone();
        if (this.mShowApps == null) {
            this.mShowApps = new ArrayList();
        } else {
            this.mShowApps.clear();
        }

        for (int i = 0; i < allApps.size(); ++i) {
            // Matches on the full component, so only the listed activities are shown, not every
            // activity of the same package.
            if (showComs.contains(allApps.get(i).componentName)) {
                this.mShowApps.add(allApps.get(i));
            }
        }

        allApps.clear();
        if (this.mShowApps.size() != 0 && !this.mShowApps.isEmpty()) {
            Collections.sort(this.mShowApps, new AppInfoComparator(this.getContext()));
        }

        if (this.mOnAppChangeListener != null) {
            SimpleHideAppsView$OnAppChangeListener listener = this.mOnAppChangeListener;
            int size = this.mShowApps.size();
            ((HideAppsShowActivity) listener).onAppChange(size);
        }
    }

    /**
     * Static entry used by the delayed runnable in onTouch to re-enable the press-down animation.
     */
    public static void resetEnableDown(SimpleHideAppsView target) {
        target.isEnableDown = true;
    }
}
