package com.lib.request.scaffold;

import j$.util.concurrent.ConcurrentHashMap;

/** The request library's Retrofit instances, one per base url. */
public final class RetrofitProvider {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();

    private RetrofitProvider() {
    }
}
