package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

/** The recommendation screen's media area: the ad library's media view under the names this screen calls. */
public class MediaView extends com.galdevel.view.MediaView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showImage(File file) {
        showImage(null, file);
    }

    public void setWebView(File file) {
        showGif(file);
    }

    public void setVideoView(File file) {
        playVideo(file);
    }
}
