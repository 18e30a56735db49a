/*
 * Pairs a ComponentName with the UserHandle it belongs to, so one app component of a given profile
 * can be compared, hashed and sent through a Parcel.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import java.util.Objects;

/**
 * An app component of one user that can travel in an Intent (the app pickers' result list).
 */
public final class ComponentKey implements Parcelable {
    /**
     * Rebuilds keys through the Parcel constructor when they are unparcelled.
     */
    public static final Parcelable.Creator<ComponentKey> CREATOR = new Parcelable.Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel parcel) {
            return new ComponentKey(parcel);
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    /**
     * Must read in the order writeToParcel writes, component first and then user; a component
     * written as null reads back as null.
     */
    public ComponentKey(Parcel parcel) {
        this.componentName = ComponentName.readFromParcel(parcel);
        this.user = UserHandle.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, and keys equal by equals below give equal hashes, so
        // keys work in hash sets and maps.
        return Objects.hash(componentName, user);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComponentKey && Objects.equals(((ComponentKey) o).componentName, componentName)
                && Objects.equals(((ComponentKey) o).user, user);
    }
}
