package com.android.customization.model.iconpack;

/** An icon pack the picker offers, by name ("Default" is the theme's own). */
public class IconPack2Option {
    public final String name;

    public IconPack2Option(String name) {
        this.name = name;
    }
}
