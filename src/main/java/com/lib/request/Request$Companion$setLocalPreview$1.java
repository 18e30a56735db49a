package com.lib.request;

/** The request library's local preview callback; b is its preview state. */
public final class Request$Companion$setLocalPreview$1 {
    public static int b;
}
