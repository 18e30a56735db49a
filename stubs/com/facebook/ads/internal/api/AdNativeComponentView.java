// Stand-in for com.facebook.ads.internal.api.AdNativeComponentView (Audience Network SDK, not
// served): a FrameLayout whose access$NNN helpers run the plain ViewGroup behaviour, as the
// SDK's view parent API calls them.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Helpers access$001 to access$701 reach the FrameLayout versions of the layout, measure, attach,
 * focus and visibility calls through private wrappers.
 */
public class AdNativeComponentView extends FrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    private void superSetLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    private void superOnMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    private void superSetMeasuredDimension(int width, int height) {
        super.setMeasuredDimension(width, height);
    }

    private void superOnAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void superOnDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void superBringChildToFront(View child) {
        super.bringChildToFront(child);
    }

    private void superOnWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void superOnVisibilityChanged(View changed, int visibility) {
        super.onVisibilityChanged(changed, visibility);
    }

    public static void access$001(AdNativeComponentView view, ViewGroup.LayoutParams params) {
        view.superSetLayoutParams(params);
    }

    public static void access$101(AdNativeComponentView view, int widthSpec, int heightSpec) {
        view.superOnMeasure(widthSpec, heightSpec);
    }

    public static void access$201(AdNativeComponentView view, int width, int height) {
        view.superSetMeasuredDimension(width, height);
    }

    public static void access$301(AdNativeComponentView view) {
        view.superOnAttachedToWindow();
    }

    public static void access$401(AdNativeComponentView view) {
        view.superOnDetachedFromWindow();
    }

    public static void access$501(AdNativeComponentView view, View child) {
        view.superBringChildToFront(child);
    }

    public static void access$601(AdNativeComponentView view, boolean hasFocus) {
        view.superOnWindowFocusChanged(hasFocus);
    }

    public static void access$701(AdNativeComponentView view, View changed, int visibility) {
        view.superOnVisibilityChanged(changed, visibility);
    }

    /**
     * Unlike ViewGroup.addView, this inserts with addViewInLayout and then calls requestLayout
     * itself. The other add helpers all end here, using index -1 to append and default layout
     * params where none are given.
     */
    public static void access$801(AdNativeComponentView view, View child, int index, ViewGroup.LayoutParams params) {
        view.addViewInLayout(child, index, params);
        view.requestLayout();
    }

    public static void access$901(AdNativeComponentView view, View child) {
        access$801(view, child, -1, view.generateDefaultLayoutParams());
    }

    public static void access$1001(AdNativeComponentView view, View child, int index) {
        access$801(view, child, index, view.generateDefaultLayoutParams());
    }

    public static void access$1101(AdNativeComponentView view, View child, ViewGroup.LayoutParams params) {
        access$801(view, child, -1, params);
    }

    public static void access$1201(AdNativeComponentView view, View child, int width, int height) {
        ViewGroup.LayoutParams params = view.generateDefaultLayoutParams();
        params.width = width;
        params.height = height;
        access$801(view, child, -1, params);
    }
}
