// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide): what a request keeps on disk; the
// stand-in keeps nothing.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
