package com.android.wallpaper.model;

import android.os.Parcelable;

/** A wallpaper the picker can show and set. */
public abstract class WallpaperInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
