package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;

/**
 * The free-style (compose) widget's view, whose style list the bottom sheet shows.
 */
public class ComposeWidgetView extends FrameLayout {
    /** The style kind of a compose widget placed on the launcher's home screen. */
    public static final int LAUNCHER_WIDGET_STYLE = 1;
    /** The home screen widget this view draws; Constants.WIDGET_ID until it is bound. */
    public int appWidgetId = Constants.WIDGET_ID;
    private String widgetName;
    /** The controller of the media session the widget's play button drives; null while none is bound. */
    public android.media.session.MediaController mediaController;
    /** The background pictures the widget's style changes between (RunnableTask kind 10 shows the first). */
    private final List<Bitmap> changeBgs = new ArrayList<>();
    private TextView batteryTextView;
    private ImageView batteryClipView;
    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The battery level text of the widget's style, null when the style shows none. */
    public TextView getBatteryTextView() {
        return batteryTextView;
    }

    /** The battery image (a clip drawable filled to the level) of the style, null when it has none. */
    public ImageView getBatteryClipView() {
        return batteryClipView;
    }

    public List<Bitmap> getChangeBgs() {
        return changeBgs;
    }

    /** Switches the widget to the named style (files under PrefUtils' widget folder) and redraws it. */
    public void applyWidget(String name) {
        widgetName = name;
        refresh();
    }

    /** Redraws the widget after its parts changed. */
    public void refresh() {
        invalidate();
    }
}
