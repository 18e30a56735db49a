package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/** An icon pack's look (configs.json): its title, the icon pack it maps apps with, and the layers. */
@Keep
public final class IconConfig {
    private String title;
    private String iconPack;
    private Logo logo;
    private Background background;
    private Global global;

    /** All defaults; the constructor Gson uses for configs.json. */
    public IconConfig() {
        this("", null, null, null, null, 31, null);
    }

    /** Bit i of defaults set: parameter i takes its default, as callers pass it. */
    public IconConfig(String title, String iconPack, Logo logo, Background background, Global global, int defaults, Object unused) {
        this.title = (defaults & 1) != 0 ? "" : title;
        this.iconPack = (defaults & 2) != 0 ? "" : iconPack;
        this.logo = (defaults & 4) != 0 ? new Logo() : logo;
        this.background = (defaults & 8) != 0 ? new Background() : background;
        this.global = (defaults & 16) != 0 ? new Global() : global;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getIconPack() {
        return this.iconPack;
    }

    public final void setIconPack(String iconPack) {
        this.iconPack = iconPack;
    }

    public final Logo getLogo() {
        return this.logo;
    }

    public final Background getBackground() {
        return this.background;
    }

    public final Global getGlobal() {
        return this.global;
    }

    /** A copy that shares nothing with this one. */
    public final IconConfig deepCopy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), IconConfig.class);
    }
}
