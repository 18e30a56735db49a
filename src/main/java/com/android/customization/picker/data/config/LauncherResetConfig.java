package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A theme's launcher layout (launcher_layout_cfg.json): the widgets it places and how they stack. */
@Keep
public final class LauncherResetConfig {
    @SerializedName("widgets")
    private final List<WidgetConfig> widgets;
    @SerializedName("layout_gravity")
    private final LayoutGravity layoutGravity;
    private final boolean enabled;
    private final int version;
    private final long timestamp;

    public LauncherResetConfig(List<WidgetConfig> widgets, LayoutGravity layoutGravity, boolean enabled,
            int version, long timestamp) {
        this.widgets = widgets;
        this.layoutGravity = layoutGravity;
        this.enabled = enabled;
        this.version = version;
        this.timestamp = timestamp;
    }

    /** Kotlin's default-argument form: each set bit of mask takes that parameter's default. */
    public LauncherResetConfig(List<WidgetConfig> widgets, LayoutGravity layoutGravity, boolean enabled,
            int version, long timestamp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<>() : widgets,
                (mask & 2) != 0 ? LayoutGravity.TOP_BOTTOM : layoutGravity,
                (mask & 4) != 0 ? false : enabled, (mask & 8) != 0 ? 0 : version,
                (mask & 16) != 0 ? 0L : timestamp);
    }

    /** Empty when the JSON has no widgets. */
    public List<WidgetConfig> getWidgets() {
        return widgets != null ? widgets : new ArrayList<>();
    }
}
