/*
 * Hosts a scrolling news-feed unit inside the sliding menu, showing a progress bar while content
 * loads and a failure view if it cannot load. The constructor initialises the feed library, sizes
 * the frame to nearly the full screen height, attaches the unit with a listener and starts the
 * first fetch. The field mSlideMenuClosed holds the time of the last fetch or menu close, or -1
 * after a failed load. Menu open and close callbacks read it to decide whether to fetch again or
 * refresh. onDestroy detaches the unit's web view.
 */
package launcher.pie.launcher.slidingmenu.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import launcher.pie.launcher.R;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLClassicListener;

import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.graphics.BezierRoundCornerDrawable;
import launcher.pie.launcher.slidingmenu.BaseContainer;
import launcher.pie.launcher.views.CustomNestedScrollView;

public class TaboolaNewsView extends BaseContainer {
    TBLClassicUnit mTaboolaUnit;
    CustomNestedScrollView taboolaScrollView;
    View mLoadingFail;
    ProgressBar mProgressBar;
    View parent;
    /**
     * Holds -1 when no content is pending or the last load failed; otherwise holds the wall-clock
     * millis of the last fetch or menu close.
     */
    long mSlideMenuClosed = -1;
    public TaboolaNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The library is initialised before getClassicPage below, so the page is created after the
        // publisher info is set.
        Taboola.init(new TBLPublisherInfo("your-publisher-id"));
        BezierRoundCornerDrawable drawable = new BezierRoundCornerDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setRadius(getResources().getDimension(2131167104));
        setBackgroundDrawable(drawable);

        // Any exception here is swallowed, which can leave the views and unit null; the later
        // methods check mTaboolaUnit for null for that reason.
        try {
            TBLClassicPage taboolaObject = Taboola.getClassicPage("public-web-url-which-reflects-the-current-content", "homepage");
            LayoutInflater.from(context).inflate(R.layout.taboola_news_view, this, true);
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            Point realSize = new Point();
            d.getRealSize(realSize);
            // For a 1080x2340 screen: min is 1080, times 0.07 is 75.6, cast to 75, times 0.3 is
            // 22.5, cast to 22; with a 63 px status bar the height is 2340 - 63 - 44 = 2233.
            int offset = (int) ((int) (Math.min(realSize.x, realSize.y) * 0.07f) * 0.3f);
            final int height = realSize.y - Utilities.getStatusBarHeight(getContext()) - 2 * offset;
            parent = findViewById(R.id.frame_layout);
            taboolaScrollView = findViewById(R.id.taboola_scroll_view);
            // The same LayoutParams object is captured by both listener callbacks, which switch
            // its height between wrap-content and the computed height.
            final ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = height;

            mTaboolaUnit = findViewById(R.id.taboola_view_b);
            mProgressBar = findViewById(R.id.progress_bar);
            mLoadingFail = findViewById(R.id.loading_fail);

            taboolaObject.addUnitToPage(mTaboolaUnit, "Below Homepage Thumbnails App", "alternating-thumbnails-a", 2, new TBLClassicListener() {
                @Override
                public void onAdReceiveFail(String errorMessage) {
                    super.onAdReceiveFail(errorMessage);
                    mSlideMenuClosed = -1;
                    // Resetting the timestamp to -1 makes the next menu open or close fetch again.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    parent.setLayoutParams(layoutParams);
                    mProgressBar.setVisibility(View.GONE);
                    taboolaScrollView.setVisibility(View.GONE);
                    mLoadingFail.setVisibility(View.VISIBLE);
                    mTaboolaUnit.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdReceiveSuccess() {
                    super.onAdReceiveSuccess();

                    mProgressBar.setVisibility(View.GONE);
                    mLoadingFail.setVisibility(View.GONE);
                    taboolaScrollView.setVisibility(View.VISIBLE);
                    layoutParams.height = height;
                    parent.setLayoutParams(layoutParams);
                    mTaboolaUnit.setVisibility(View.VISIBLE);
                }
            });

            // Starts in the loading state until one of the listener callbacks fires.
            mTaboolaUnit.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mLoadingFail.setVisibility(View.INVISIBLE);

            mTaboolaUnit.fetchContent();
            mTaboolaUnit.setHapticFeedbackEnabled(false);
            // Starts the ten-minute refresh window from the first fetch.
            mSlideMenuClosed = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mTaboolaUnit != null) {
                // Clearing both clients and loading a blank page stops the web view's current
                // content and its callbacks.
                WebView webView = mTaboolaUnit.getTBLWebView();
                if (webView != null) {
                    webView.setWebViewClient(null);
                    webView.setWebChromeClient(null);
                    webView.loadUrl("about:blank");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Assumes the grandparent is the scrolling container that moves this view into place.
        ViewGroup scrollView = (ViewGroup) getParent().getParent();
        int scrollY = scrollView.getScrollY();

        // Swallow touches while this view is not yet scrolled up to the top.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // With top 500 and topMargin 20, a scrollY of 300 gives 480 > 300, so touches are
        // intercepted until scrollY reaches 480.
        if (getTop() - lp.topMargin > scrollY) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onSlidMenuClosed() {
        if (mTaboolaUnit != null) {
            // Returns the feed to its top each time the menu closes.
            mTaboolaUnit.scrollTo(0, 0);

            long now = System.currentTimeMillis();
            // Refresh the feed once more than ten minutes have passed.
            if (now - mSlideMenuClosed > 600000) {
                mTaboolaUnit.refresh();
                taboolaScrollView.setVisibility(View.VISIBLE);
                // After a failure the stored value is -1, so now - (-1) always passes the
                // ten-minute check, and the content is also fetched again with the progress bar
                // shown.
                if (mSlideMenuClosed == -1) {
                    mTaboolaUnit.fetchContent();
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mLoadingFail.setVisibility(View.INVISIBLE);
            }
            mSlideMenuClosed = now;
        }
    }

    @Override
    public void onSlidMenuOpened() {
        // On open, fetches again only after a failed load or when no content was loaded.
        if (mTaboolaUnit != null && mSlideMenuClosed == -1) {
            mTaboolaUnit.fetchContent();
            taboolaScrollView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mLoadingFail.setVisibility(View.INVISIBLE);
            mSlideMenuClosed = System.currentTimeMillis();
        }
    }
}
