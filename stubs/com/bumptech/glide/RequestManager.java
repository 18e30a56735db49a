// Stand-in for com.bumptech.glide.RequestManager (Glide): starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

public final class RequestManager {
    final Context mContext;
    private RequestOptions mDefaults = new RequestOptions();

    RequestManager(Context context) {
        mContext = context;
    }

    public RequestManager setDefaultRequestOptions(RequestOptions options) {
        mDefaults = options;
        return this;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(mContext, false).apply(mDefaults).load(model);
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder(mContext, true).apply(mDefaults);
    }

    /** Cancels the request last put into the view, so its result no longer shows there. */
    public void clear(View view) {
        RequestBuilder.LATEST.remove(view);
    }
}
