package com.android.customization.model.stroke;

import android.os.Parcel;
import android.os.Parcelable;

/** An icon stroke: whether the icon shape gets a rim, and the rim's colour. Stored as JSON. */
public class IconStrokeOption implements Parcelable {
    public boolean strokeShape;
    public int strokeColor;

    public IconStrokeOption(boolean strokeShape, int strokeColor) {
        this.strokeShape = strokeShape;
        this.strokeColor = strokeColor;
    }

    public IconStrokeOption(Parcel parcel) {
        this(parcel.readByte() != 0, parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (strokeShape ? 1 : 0));
        parcel.writeInt(strokeColor);
    }
}
