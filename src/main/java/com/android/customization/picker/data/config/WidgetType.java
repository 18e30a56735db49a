/*
 * Widget kinds, each carrying a string identifier, a default horizontal and vertical span, and a
 * standard-widget flag. The flag is true for STANDARD alone. entries lists the constants for
 * Kotlin callers.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.WidgetTypeCompanion;

@Keep
public enum WidgetType {

    /**
     * Arguments are identifier, span X, span Y. GALLERY alone is 4 by 4; BATTERY and
     * OS_WEATHER_INTERNAL are 2 by 2, QUOTE is 4 by 1, and every other type is 4 by 2.
     */
    CLOCK("clock", 4, 2),

    WEATHER("weather", 4, 2),

    CALENDAR("calendar", 4, 2),

    MUSIC("music", 4, 2),

    BATTERY("battery", 2, 2),

    COUNTDOWN("countdown", 4, 2),

    GALLERY("gallery", 4, 4),

    QUOTE("quote", 4, 1),

    NEW_COMPOSE_INTERNAL("new_compose_internal", 4, 2),

    COMPOSE_INTERNAL("compose_internal", 4, 2),

    OS_WEATHER_INTERNAL("internal_os_weather", 2, 2),

    OTHER("other", 4, 2),

    /**
     * The only constant built with the four-argument constructor, so it is the only one whose
     * isStandardWidget is true.
     */
    STANDARD("standard", 4, 2, true),

    FREE_STYLE("free_style", 4, 2);

    public static final WidgetTypeCompanion Companion = new WidgetTypeCompanion();
    /**
     * Built once from values(), so it holds the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String typeIdentifier;
    private final int defaultSpanX;
    private final int defaultSpanY;
    private final boolean isStandardWidget;

    /**
     * Used by every constant except STANDARD, defaulting isStandardWidget to false.
     */
    WidgetType(String typeIdentifier, int defaultSpanX, int defaultSpanY) {
        this(typeIdentifier, defaultSpanX, defaultSpanY, false);
    }

    WidgetType(String typeIdentifier,
            int defaultSpanX,
            int defaultSpanY,
            boolean isStandardWidget) {
        this.typeIdentifier = typeIdentifier;
        this.defaultSpanX = defaultSpanX;
        this.defaultSpanY = defaultSpanY;
        this.isStandardWidget = isStandardWidget;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getDefaultSpanX() {
        return defaultSpanX;
    }

    public final int getDefaultSpanY() {
        return defaultSpanY;
    }

    public final String getTypeIdentifier() {
        return typeIdentifier;
    }

    public final boolean isStandardWidget() {
        return isStandardWidget;
    }
}
