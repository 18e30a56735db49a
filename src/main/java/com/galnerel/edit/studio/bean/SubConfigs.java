package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

/** A per-app config of a pack: the app's mapped name and the JSON file that holds it. */
@Keep
public final class SubConfigs {
    private final String key;
    private final String file;

    public SubConfigs(String key, String file) {
        this.key = key;
        this.file = file;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getFile() {
        return this.file;
    }
}
