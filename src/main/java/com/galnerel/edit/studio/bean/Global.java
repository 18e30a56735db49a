package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** What lies over the whole icon: the texture and the decorations. */
@Keep
public final class Global {
    private Texture texture = new Texture();
    private List<Decoration> decorations = new ArrayList<>();

    public final Texture getTexture() {
        return this.texture;
    }

    public final List<Decoration> getDecorations() {
        return this.decorations;
    }
}
