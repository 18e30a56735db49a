/*
 * Holds the Uri of a wallpaper image fetched from a URL, and writes only that Uri when parcelled.
 */
package com.android.wallpaper.model;

import android.net.Uri;
import android.os.Parcel;

/** A wallpaper image downloaded from a URL. */
public class NetworkWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public NetworkWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(uri, flags);
    }
}
