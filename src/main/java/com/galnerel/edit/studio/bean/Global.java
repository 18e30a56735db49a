package com.galnerel.edit.studio.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** What lies over the whole icon: the gloss, the texture and the decorations (shuffled or in order). */
@Keep
public final class Global {
    private Glossy glossy = new Glossy();
    private Texture texture = new Texture();
    private List<Decoration> decorations = new ArrayList<>();
    private boolean shuffle_decoration;

    public final Glossy getGlossy() {
        return this.glossy;
    }

    public final Texture getTexture() {
        return this.texture;
    }

    public final List<Decoration> getDecorations() {
        return this.decorations;
    }

    public final boolean getShuffle_decoration() {
        return this.shuffle_decoration;
    }

    public final void setShuffle_decoration(boolean shuffle_decoration) {
        this.shuffle_decoration = shuffle_decoration;
    }
}
