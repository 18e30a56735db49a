package com.android.customization.model.shape;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon shape the picker offers, by title ("Default" is the theme's own). */
public class IconShapeOption implements Parcelable {
    public final String title;

    public IconShapeOption(String title) {
        this.title = title;
    }

    public IconShapeOption(Parcel parcel) {
        this(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
    }
}
