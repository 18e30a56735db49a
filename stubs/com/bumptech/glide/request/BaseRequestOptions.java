// Stand-in for com.bumptech.glide.request.BaseRequestOptions (Glide): the options shared by requests.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * priority, skipMemoryCache, diskCacheStrategy and dontAnimate change nothing here, and apply
 * drops the override size; in Glide each takes effect.
 */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected Drawable placeholder;
    protected int timeoutMs = 2500;
    protected boolean centerCrop;
    protected int overrideWidth, overrideHeight;

    public T placeholder(Drawable drawable) {
        placeholder = drawable;
        return (T) this;
    }

    public T timeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return (T) this;
    }

    public T priority(Priority priority) {
        return (T) this;
    }

    public T skipMemoryCache(boolean skip) {
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }

    public T centerCrop() {
        centerCrop = true;
        return (T) this;
    }

    /** Decodes the picture at this size. */
    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    public T dontAnimate() {
        return (T) this;
    }

    /** Takes over what the other options set. */
    public T apply(BaseRequestOptions<?> other) {
        if (other.placeholder != null) {
            placeholder = other.placeholder;
        }
        timeoutMs = other.timeoutMs;
        centerCrop |= other.centerCrop;
        return (T) this;
    }
}
