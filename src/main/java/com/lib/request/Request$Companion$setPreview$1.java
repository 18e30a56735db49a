package com.lib.request;

/** The request library's preview callback (Request.Companion.setPreview's); b is its preview state. */
public final class Request$Companion$setPreview$1 {
    public static int b;
}
