/*
 * Carries the Uri of an image on the device through a Parcel: writeToParcel writes only the Uri,
 * and the Parcel constructor reads it back.
 */
package com.android.wallpaper.model;

import android.net.Uri;
import android.os.Parcel;

/** A wallpaper from an image on the device. */
public class ImageWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public ImageWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public ImageWallpaperInfo(Parcel parcel) {
        // The Uri class's own loader lets readParcelable rebuild the Uri.
        this((Uri) parcel.readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(uri, flags);
    }
}
