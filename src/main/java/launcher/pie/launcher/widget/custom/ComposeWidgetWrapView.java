/*
 * Hosts a ComposeWidgetView inside the launcher's widget container and keeps the workspace cell
 * span of the enclosing host view in step with span values taken from the compose view. init
 * builds the compose view and adds it to the container, and setAppWidget passes it the widget id
 * and a widget type that is loaded or stored per id. A SpanObserver is registered on the compose
 * view's span LiveData on attach and in setAppWidget, and it is removed on detach. updateSpan
 * keeps the last span in the cached fields and posts handleSpanChange when the span differs, which
 * asks the Workspace to resize. getComposeView throws until init has set composeView, so init must
 * run before the other methods touch it.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.Objects;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppWidgetHostView;
import launcher.pie.launcher.Workspace;

import unnamed.Intrinsics;
import unnamed.SpanInfo;
import unnamed.SpanObserver;
import unnamed.WidgetPreviewHelper;

public final class ComposeWidgetWrapView extends OSBasicWidget {

    private final String TAG = "ComposeWidgetWrapView";
    /**
     * Last span seen by updateSpan, stored in its swapped width/height order; stays -1 until the
     * first call.
     */
    private int cachedSpanX = -1;
    private int cachedSpanY = -1;
    /**
     * Set by the first updateSpan, so that the first value only seeds the cache and never triggers
     * a resize.
     */
    private boolean isInitialized = false;

    private SpanObserver spanObserver;

    public ComposeWidgetView composeView;

    public ComposeWidgetWrapView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    /**
     * Example: the first call with spanX=2, spanY=4 caches X=4, Y=2 and returns. The same values
     * later do nothing, while spanX=2, spanY=3 posts handleSpanChange(host, 3, 2).
     */
    public static void updateSpan(ComposeWidgetWrapView host, SpanInfo spanInfo) {
        // SpanInfo's fields are read crosswise here
        int newSpanX = spanInfo.spanY; // This will be used as "X" for resize (width)
        int newSpanY = spanInfo.spanX; // This will be used as "Y" for resize (height)

        spanInfo.toString();

        // First initialization
        if (!host.isInitialized) {
            host.cachedSpanX = newSpanX;
            host.cachedSpanY = newSpanY;
            host.isInitialized = true;
            return;
        }

        // Only trigger resize if span actually changed
        if (newSpanX != host.cachedSpanX || newSpanY != host.cachedSpanY) {
            host.post(() -> handleSpanChange(host, newSpanX, newSpanY));
            // The cache is updated at once, before the posted task runs, so a repeated report of
            // the same span does not post a second resize.
            host.cachedSpanX = newSpanX;
            host.cachedSpanY = newSpanY;
        }
    }

    /**
     * Needs the direct parent to be a LauncherAppWidgetHostView and a non-null workspace;
     * otherwise it only logs. Because updateSpan has already cached the span, the same span is not
     * retried.
     */
    public static void handleSpanChange(ComposeWidgetWrapView host, int x, int y) {
        String tag = host.TAG;
        try {
            LauncherAppWidgetHostView appWidgetHostView = null;
            ViewParent parent = host.getParent();

            if (parent instanceof LauncherAppWidgetHostView) {
                appWidgetHostView = (LauncherAppWidgetHostView) parent;
            }

            if (appWidgetHostView == null) {
                ViewParent parent1 = host.getParent();
                Log.e(tag, "handleSpanChange: parent is not LauncherAppWidgetHostView, parent=" +
                        (parent1 != null ? parent1.getClass().getSimpleName() : null));
                return;
            }

            // Use launcher to get workspace
            Launcher launcher = host.mLauncher;
            Workspace workspace = (launcher != null) ? launcher.getWorkspace() : null;

            if (workspace == null) {
                Log.e(tag, "handleSpanChange: workspace is null");
                return;
            }

            // On success the toast reads, for example, "Widget resized to 3x2".
            boolean success = workspace.adjustWidgetSpan(appWidgetHostView, x, y);
            if (success) {
                Toast.makeText(host.getContext(), "Widget resized to " + x + "x" + y, Toast.LENGTH_SHORT).show();
            } else {
                Log.e(tag, "handleSpanChange: Failed to adjust widget");
                Toast.makeText(host.getContext(), "Widget resize failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(tag, "handleSpanChange: error adjusting widget", e);
            Toast.makeText(host.getContext(), "Widget resize failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from both attach and setAppWidget. Removing the earlier observer first keeps a single
     * registration, and observeForever is not tied to a lifecycle, so it has to be removed by
     * hand.
     */
    private void setupSpanObserver() {
        SpanObserver observer = this.spanObserver;
        if (observer != null) {
            getComposeView().getSpanLiveData().removeObserver(observer);
        }
        this.spanObserver = new SpanObserver(2, this);
        getComposeView().getSpanLiveData().observeForever(spanObserver);
    }

    public final ComposeWidgetView getComposeView() {
        ComposeWidgetView composeWidgetView = this.composeView;
        if (composeWidgetView != null) {
            return composeWidgetView;
        }
        Intrinsics.throwUninitialized("composeView");
        throw null;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override // launcher.pie.launcher.widget.custom.OSBasicWidget
    public void init() {
        super.init();
        this.mWidgetContainer.setStartColor(0);
        this.mWidgetContainer.setEndColor(0);
        this.alignText = false;
        setComposeView(new ComposeWidgetView(Objects.requireNonNull(getContext()), null));
        this.mWidgetContainer.addView(this.getComposeView());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
        // 17 is Gravity.CENTER, which centres the container inside its parent.
        params.gravity = 17;
        params.setMarginStart(0);
        params.setMarginEnd(0);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupSpanObserver(); // Setup observer when attached
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SpanObserver observer = this.spanObserver;
        if (observer != null) {
            getComposeView().getSpanLiveData().removeObserver(observer);
        }
        // Clearing the field stops a later setupSpanObserver from removing an observer that is no
        // longer registered.
        this.spanObserver = null;
    }

    @Override
    public void setAppWidget(int appWidgetId) {
        super.setAppWidget(appWidgetId);
        getComposeView().appWidgetId = appWidgetId;
        // Fallback type, used only when nothing is stored for this id; it is saved so that later
        // loads for the same id return it.
        String ComposeWidgetType= "mix_clock_widget";

        String loadedType = WidgetPreviewHelper.loadWidgetType(appWidgetId, this.getContext());
        if (loadedType.length() > 0) {
            getComposeView().setWidgetType(loadedType);
        } else {
            getComposeView().setWidgetType(ComposeWidgetType);
            WidgetPreviewHelper.saveWidgetType(this.getContext(), appWidgetId, ComposeWidgetType);
        }
        getComposeView().setAppWidget(appWidgetId);
        setupSpanObserver(); // Re-setup observer when widget is set
    }

    public final void setComposeView(ComposeWidgetView composeWidgetView) {
        this.composeView = composeWidgetView;
    }
}
