/*
 * Carries an icon mask's name, scale and offsets, and moves them through a Parcel. Scale defaults
 * to 1 and offsets default to 0.
 */
package com.android.customization.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon mask by name ("none" for no mask), with its scale and offset. */
public class IconMaskOption implements Parcelable {
    public final String iconMaskName;
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String iconMaskName) {
        this.iconMaskName = iconMaskName;
    }

    public IconMaskOption(Parcel parcel) {
        // The read order must match writeToParcel exactly: name, scale, offsetX, offsetY.
        // Reordering either side mixes up the values.
        this(parcel.readString());
        scale = parcel.readFloat();
        offsetX = parcel.readFloat();
        offsetY = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(iconMaskName);
        parcel.writeFloat(scale);
        parcel.writeFloat(offsetX);
        parcel.writeFloat(offsetY);
    }
}
