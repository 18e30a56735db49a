// Stand-in for com.bumptech.glide.Glide (Glide image loader, not served as a jar here): the entry point that
// hands out a RequestManager for a context.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
