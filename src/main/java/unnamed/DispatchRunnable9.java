/*
 * A Runnable that carries a listener object, an icon object and a boolean, and when run performs
 * one of four actions chosen by kind. Kind 0 passes a List to ChangeIconSelectActivity.g. Kind 1
 * sets a Preference's icon drawable and whether its icon space is reserved. Kind 2 and every other
 * kind pass the stored values to static helpers of the listener and icon types.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.preference.Preference;

import com.welrovan.editlib.ChangeIconSelectActivity;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.List;

public final class DispatchRunnable9 implements Runnable {
    public final Object $icon;
    public final boolean $iconSpacePositive;
    public final Object $listener;
    public final int kind;

    /**
     * Constructor for kind 3, which run handles in its default branch.
     */
    public DispatchRunnable9(com.ironsource.sdk.controller.v.r listener, boolean iconSpacePositive, String icon) {
        this.kind = 3;
        this.$listener = listener;
        this.$iconSpacePositive = iconSpacePositive;
        this.$icon = icon;
    }

    /**
     * General constructor. The objects passed must have the types that run casts to for the chosen
     * kind, or run throws ClassCastException.
     */
    public DispatchRunnable9(int kind, Object listener, Object icon, boolean iconSpacePositive) {
        this.kind = kind;
        this.$listener = listener;
        this.$icon = icon;
        this.$iconSpacePositive = iconSpacePositive;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChangeIconSelectActivity.g((ChangeIconSelectActivity) this.$listener, ((List) this.$icon), this.$iconSpacePositive);
                return;
            case 1: {
                Preference pref = (Preference) this.$listener;
                pref.setIcon((Drawable) this.$icon);
                // Both values are applied to the same preference, the icon first and then the
                // reserved space.
                pref.setIconSpaceReserved(this.$iconSpacePositive);
                return;
            }
            case 2:
                com.ironsource.ml.j(this.$iconSpacePositive, (LevelPlayAdInfo) this.$listener, (com.ironsource.ml) this.$icon);
                return;
            default:
                com.ironsource.sdk.controller.v.r.b((com.ironsource.sdk.controller.v.r)this.$listener, this.$iconSpacePositive, (String)this.$icon);
                return;
        }
    }


    /**
     * Constructor for kind 2. It stores the ad info as the listener and the second object as the
     * icon.
     */
    public DispatchRunnable9(boolean iconSpacePositive, LevelPlayAdInfo listener, com.ironsource.ml icon) {
        this.kind = 2;
        this.$iconSpacePositive = iconSpacePositive;
        this.$listener = listener;
        this.$icon = icon;
    }
}
