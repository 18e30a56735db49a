package com.gallery.imageselector.entry;

/** One picture found by the picker: its file path. */
public class Image {
    public String path;
}
