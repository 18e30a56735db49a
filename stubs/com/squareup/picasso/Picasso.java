// Stand-in for com.squareup.picasso.Picasso (image loading library, served only as an AAR): hands
// each load on to the Glide stand-in, which loads files and URLs into the ImageView.
package com.squareup.picasso;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    private Picasso() {
    }

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(Object source) {
        return new RequestCreator(source);
    }

    public static final class RequestCreator {
        private final Object source;

        RequestCreator(Object source) {
            this.source = source;
        }

        public void into(ImageView target) {
            Glide.with(target).load(source).into(target);
        }
    }
}
