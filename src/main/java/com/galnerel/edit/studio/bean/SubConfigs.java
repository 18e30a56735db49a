package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/** A per-app config of a pack: the app's key (its first mapped name, else package_class)
 * and the name of the JSON file that holds it. */
@Keep
public final class SubConfigs {
    private final String key;
    private final String name;
    /** The app's config while the studio edits it (not saved in the list: MainActivity writes it to its file). */
    public transient IconConfig config;

    public SubConfigs(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }
}
