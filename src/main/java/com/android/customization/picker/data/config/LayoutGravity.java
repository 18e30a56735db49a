/*
 * Two layout orderings that Gson reads by a main name or by any listed alias, kept by @Keep so the
 * annotated constants stay available to reflection.
 */
package com.android.customization.picker.data.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.LayoutGravityCompanion;

@Keep
public enum LayoutGravity {

    /**
     * Gson accepts any alternate only when reading; writing always emits the value.
     */
    @SerializedName(value = "top_bottom", alternate = {"top-down", "td", "TOP_BOTTOM"})
    TOP_BOTTOM,

    @SerializedName(value = "bottom_top", alternate = {"bottom-up", "bt", "BOTTOM_TOP"})
    BOTTOM_TOP;

    public static final LayoutGravityCompanion Companion = new LayoutGravityCompanion();
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
