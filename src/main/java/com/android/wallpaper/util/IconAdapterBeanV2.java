package com.android.wallpaper.util;

/** The icon pack feed's JSON as Gson reads it; zipUrl names the zip of the packs when it comes as one. */
public final class IconAdapterBeanV2 {
    private String zipUrl;

    public String getZipUrl() {
        return zipUrl;
    }
}
