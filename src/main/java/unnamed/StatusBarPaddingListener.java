/*
 * Acts as a bottom-sheet callback that keeps sheet content clear of the status bar. On every drag,
 * slide or state change, applyPadding compares the sheet's top with the top window inset. When the
 * sheet rises into the inset area, the view gets top padding equal to the overlap, and the
 * status-bar icon style follows the sheet's background colour. When the sheet drops below, the
 * window's original style and zero padding return. The constructor works out the background-based
 * style, and setWindow records the window's original style. Until a window is set, only padding
 * changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

public final class StatusBarPaddingListener extends BaseSheetCallback {

    public final WindowInsetsBox insets;
    /**
     * Comes from the sheet's background colour and is null when no colour can be found. Null makes
     * the original window style apply even over the sheet.
     */
    public final Boolean lightStatusColor;
    /**
     * Holds the window's light-status-bar setting, read when the window was set.
     */
    public boolean lightStatusBars;
    public Window window;

    public StatusBarPaddingListener(View view, WindowInsetsBox windowInsets) {
        BottomSheetBehavior bottomSheetBehavior;
        this.insets = windowInsets;
        bottomSheetBehavior = BottomSheetBehavior.from(view);
        // Colour source order is: the fill of the behaviour's background object when present, then
        // the view's background tint, then the colours of the background drawable.
        DialogCardBackground materialShapeDrawable = bottomSheetBehavior.i;
        ColorStateList backgroundTintList;
        if (materialShapeDrawable != null) {
            backgroundTintList = materialShapeDrawable.state.fillColor;
        } else {
            WeakHashMap views = ViewRegistry.views;
            backgroundTintList = ViewTints.getBackgroundTintList(view);
        }
        if (backgroundTintList != null) {
            this.lightStatusColor = CollectionUtils2.fromColor(backgroundTintList.getDefaultColor());
        } else {
            Drawable background = view.getBackground();
            ColorStateList backgroundColors = DrawableTints.getColorStateList(background);
            Integer backgroundColor = backgroundColors != null ? Integer.valueOf(backgroundColors.getDefaultColor()) : null;
            this.lightStatusColor = backgroundColor != null ? CollectionUtils2.fromColor(backgroundColor.intValue()) : null;
        }
    }

    @Override
    public final void onDragStart(View view) {
        applyPadding(view);
    }

    @Override
    public final void onSlide(View view, float f) {
        applyPadding(view);
    }

    @Override
    public final void onStateChanged(View view, int i) {
        applyPadding(view);
    }

    public final void applyPadding(View view) {
        int top = view.getTop();
        WindowInsetsBox insets = this.insets;
        // Example: with a top inset of 80 and the sheet top at 30, the top padding becomes 50; at
        // a top of 0 it becomes 80.
        if (top < insets.getTopInset()) {
            Window window = this.window;
            if (window != null) {
                Boolean bool = this.lightStatusColor;
                boolean light = bool == null ? this.lightStatusBars : bool.booleanValue();
                View decorView = window.getDecorView();
                Logger3 controller = new Logger3(decorView);
                // The controller is chosen by API level: 35 and up, 30 and up, 26 and up, or the
                // base version below 26.
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new LightBarsApi35(window, controller)
                        : sdk >= 30 ? new LightBarsApi30(window, controller)
                        : sdk >= 26 ? new LightBarsApi26(window, controller)
                        : new LightBarsApiBase(window, controller)).setLightStatusBars(light);
            }
            view.setPadding(view.getPaddingLeft(), insets.getTopInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
            return;
        }
        // At or below the inset, the original style and zero top padding are restored. A top of
        // exactly 0 with an inset of 0 or less changes nothing.
        if (view.getTop() != 0) {
            Window window = this.window;
            if (window != null) {
                boolean lightStatusBars = this.lightStatusBars;
                View decorView = window.getDecorView();
                Logger3 controller = new Logger3(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new LightBarsApi35(window, controller)
                        : sdk >= 30 ? new LightBarsApi30(window, controller)
                        : sdk >= 26 ? new LightBarsApi26(window, controller)
                        : new LightBarsApiBase(window, controller)).setLightStatusBars(lightStatusBars);
            }
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // Setting the same window again does nothing. A null window is stored without reading any
        // style.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View decorView = window.getDecorView();
                Logger3 controller = new Logger3(decorView);
                int sdk = Build.VERSION.SDK_INT;
                // Read once for each new window, so later calls to applyPadding can restore it.
                this.lightStatusBars = (sdk >= 35 ? new LightBarsApi35(window, controller)
                        : sdk >= 30 ? new LightBarsApi30(window, controller)
                        : sdk >= 26 ? new LightBarsApi26(window, controller)
                        : new LightBarsApiBase(window, controller)).getLightStatusBars();
            }
        }
    }
}
