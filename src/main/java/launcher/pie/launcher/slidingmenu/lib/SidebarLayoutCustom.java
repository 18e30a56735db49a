/*
 * Hosts the sidebar content and loads it lazily the first time the menu opens. onSlidMenuOpened
 * shows a centred loading spinner and hands loadContent to the shared thread pool. loadContent
 * inflates the content layout once, pads it, fills its list with weather, calendar and
 * battery/storage cards, then posts hideProgressBar, which attaches the content and removes the
 * spinner. The init flag and whether the content has a parent act as shared state, so opens and
 * closes reach the battery card and the news container only once the content is attached.
 */
package launcher.pie.launcher.slidingmenu.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.util.HashSet;

import launcher.pie.launcher.InsettableFrameLayout;
import launcher.pie.launcher.Insettable;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.slidingmenu.BaseContainer;
import launcher.pie.launcher.slidingmenu.custom.SidebarBatteryAndStorage;
import launcher.pie.launcher.slidingmenu.custom.SidebarCalendarOSWidget;
import launcher.pie.launcher.slidingmenu.custom.SidebarOS14Weather;

public class SidebarLayoutCustom extends FrameLayout implements Insettable {
    private final Context mContext;
    /**
     * Makes sure the spinner is added and loading is scheduled on the first open only.
     */
    private boolean firstSlideMenuOpen;
    private View scrollView;
    private View mBlurBackground;
    private ViewGroup mContainerView;
    private SidebarBatteryAndStorage sidebarBatteryAndStorage;
    private ProgressBar progressBar;
    /**
     * Set at the start of loadContent so the content is built at most once.
     */
    boolean init = false;
    private SidebarOS14Weather mWeatherViewOS14;

    public SidebarLayoutCustom(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SidebarLayoutCustom(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new HashSet<>();
        this.firstSlideMenuOpen = true;
        this.mContext = context;
        setBackgroundDrawable(null);
    }

    public void setInsets(Rect rect) {
    }

    /**
     * When started from onSlidMenuOpened this runs on the shared thread pool; it builds the views
     * but does not attach mBlurBackground, which is left to the posted hideProgressBar.
     */
    private void loadContent() {
        if (!init) {
            init = true;
            final Context context = getContext();
            mBlurBackground = LayoutInflater.from(context).inflate(R.layout.layout_custom_content, this, false);
            mContainerView = mBlurBackground.findViewById(R.id.list_widget);
            scrollView = mBlurBackground.findViewById(R.id.scroll_view);

            // Side margins are 20 dp by system density, and the top padding is that or the status
            // bar height, whichever is larger, so the first card clears the status bar.
            final int defaultMargin = (int) (Resources.getSystem().getDisplayMetrics().density * 20);
            int statusBarHeight = Utilities.getStatusBarHeight(context);
            int paddingBottom = scrollView.getPaddingBottom();

            scrollView.setPadding(defaultMargin, Math.max(defaultMargin, statusBarHeight),
                    defaultMargin, paddingBottom);

            synchronized (SidebarLayoutCustom.this) {
                int widthPx = getResources().getDisplayMetrics().widthPixels;
                int heightPx = getResources().getDisplayMetrics().heightPixels;
                int minWidthHeight = Math.min(widthPx, heightPx);

                // Card spacing scales with the shorter screen side; for example, 1080 px gives 75
                // px, and 30% of that, 22 px, is used as each card's top and bottom margin.
                int marginHeight = (int) (minWidthHeight * 0.07f);
                int margin = (int) (marginHeight * 0.3f);

                // Add weather
                LinearLayout.LayoutParams weatherLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                weatherLayoutParam.bottomMargin = margin;
                weatherLayoutParam.topMargin = margin;
                mWeatherViewOS14 = new SidebarOS14Weather(context);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.bottomMargin = margin;
                params.topMargin = margin;
                mContainerView.addView(mWeatherViewOS14, params);


                // Set Content
                WeatherInfo weatherInfo = WidgetWeatherActivity.parseWeatherInfo(WidgetWeatherActivity.getWeatherData(getContext()), null);
                mWeatherViewOS14.updateWeather(weatherInfo);

                // Add calendar
                mContainerView.addView(new SidebarCalendarOSWidget(context), params);

                // Add Battery Storage
                LinearLayout.LayoutParams batteryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                batteryParams.bottomMargin = margin;
                batteryParams.topMargin = margin;
                this.sidebarBatteryAndStorage = new SidebarBatteryAndStorage(context);
                this.sidebarBatteryAndStorage.setLayoutParams(batteryParams);

                // On the 3D launcher the battery/storage card goes first in the list; otherwise it
                // follows weather and calendar.
                if (Utilities.IS_3D_LAUNCHER) {
                    mContainerView.addView(sidebarBatteryAndStorage, 0, batteryParams);
                } else {
                    mContainerView.addView(sidebarBatteryAndStorage, batteryParams);
                }


                // Apply insets
                mContainerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (context instanceof Launcher) {
                            InsettableFrameLayout dragLayer = ((Launcher) context).getDragLayer();

                            if (dragLayer != null && dragLayer.getInsets() != null) {
                                getContainerView().setPadding(getContainerView().getPaddingLeft(), getContainerView().getPaddingTop(),
                                        getContainerView().getPaddingRight(), dragLayer.getInsets().bottom);
                            }
                        }
                    }
                }, 2000);
            }
        }

        // Posted to this view, so attaching the content and removing the spinner run from the
        // view's message queue; this also runs on a repeat call where init was already set.
        post(() -> {
            hideProgressBar();
        });
    }

    /** The posted form of hideProgressBar (DispatchRunnable5 kind 8). */
    public static void hideProgressBar(SidebarLayoutCustom layout) {
        layout.hideProgressBar();
    }

    private void hideProgressBar() {
        // Attaches the content only when it has no parent yet, so a second call does not add it
        // twice.
        if (mBlurBackground != null && mBlurBackground.getParent() == null) {
            addView(mBlurBackground);
        }

        // Cleared after the first removal, so later calls skip this step.
        if (progressBar != null) {
            removeView(progressBar);
            progressBar = null;
        }
    }

    public ViewGroup getContainerView() {
        return mContainerView;
    }

    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Because init is set only once loadContent starts, firstSlideMenuOpen keeps a second open in
     * that gap from adding another spinner or scheduling loading again.
     */
    public final void onSlidMenuOpened() {
        if (!init) {
            if (firstSlideMenuOpen) {
                firstSlideMenuOpen = false;
                progressBar = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.sidebar_loading, this, false);
                LayoutParams sidebarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                sidebarParams.gravity = Gravity.CENTER;
                addView(progressBar, sidebarParams);
                Utilities.THREAD_POOL_EXECUTOR.execute(this::loadContent);
            }
        }

        // The content is attached only after loading has finished, so opens before that skip the refresh.
        if (mBlurBackground != null && mBlurBackground.getParent() != null && sidebarBatteryAndStorage != null) {
            this.sidebarBatteryAndStorage.updateData();
        }
        // The open is passed on to the news container only when the content is attached, because
        // the lookup goes through mBlurBackground.
        if (mBlurBackground != null && mBlurBackground.getParent() != null) {
            ((BaseContainer) mBlurBackground.findViewById(R.id.news_container)).onSlidMenuOpened();
        }
    }

    /** The sidebar is shut: the news below the cards hears it. */
    public final void onSlidMenuClosed() {
        // Same attachment check as on open, so a close before loading finishes is ignored.
        if (mBlurBackground != null && mBlurBackground.getParent() != null) {
            ((BaseContainer) mBlurBackground.findViewById(R.id.news_container)).onSlidMenuClosed();
        }
    }
}
