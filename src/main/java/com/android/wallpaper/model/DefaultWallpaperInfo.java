/*
 * Has no fields, so parcelling writes nothing and the Parcel constructor reads nothing.
 */
package com.android.wallpaper.model;

import android.os.Parcel;

/** The system's built-in wallpaper. */
public class DefaultWallpaperInfo extends WallpaperInfo {

    public DefaultWallpaperInfo() {
    }

    public DefaultWallpaperInfo(Parcel parcel) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
