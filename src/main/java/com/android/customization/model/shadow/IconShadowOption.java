package com.android.customization.model.shadow;

import android.os.Parcel;
import android.os.Parcelable;

/** The icon shadows the picker sets: inner and outer shadows of the logo and the background, and the logo's long shadow. */
public class IconShadowOption implements Parcelable {

    /** One shadow: on or off, its colour, blur radius and offset in pixels (for the long shadow: angle, length, alpha). */
    public static class ShadowConfig {
        public boolean enable;
        public int color;
        public int radius;
        public int offsetX;
        public int offsetY;

        public ShadowConfig() {
        }

        ShadowConfig(Parcel parcel) {
            enable = parcel.readByte() != 0;
            color = parcel.readInt();
            radius = parcel.readInt();
            offsetX = parcel.readInt();
            offsetY = parcel.readInt();
        }

        void writeToParcel(Parcel parcel) {
            parcel.writeByte((byte) (enable ? 1 : 0));
            parcel.writeInt(color);
            parcel.writeInt(radius);
            parcel.writeInt(offsetX);
            parcel.writeInt(offsetY);
        }
    }

    public ShadowConfig logoInShadow = new ShadowConfig();
    public ShadowConfig logoOutShadow = new ShadowConfig();
    public ShadowConfig bgInShadow = new ShadowConfig();
    public ShadowConfig bgOutShadow = new ShadowConfig();
    public ShadowConfig logoLongShadow = new ShadowConfig();

    public IconShadowOption() {
    }

    public IconShadowOption(Parcel parcel) {
        logoInShadow = new ShadowConfig(parcel);
        logoOutShadow = new ShadowConfig(parcel);
        bgInShadow = new ShadowConfig(parcel);
        bgOutShadow = new ShadowConfig(parcel);
        logoLongShadow = new ShadowConfig(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        logoInShadow.writeToParcel(parcel);
        logoOutShadow.writeToParcel(parcel);
        bgInShadow.writeToParcel(parcel);
        bgOutShadow.writeToParcel(parcel);
        logoLongShadow.writeToParcel(parcel);
    }
}
