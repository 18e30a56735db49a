package com.galdevel.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

/**
 * The media area of a recommended app: one image, GIF or video from the cache.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void show(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows an image file. */
    public void showImage(String title, File file) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setContentDescription(title);
        image.setImageURI(Uri.fromFile(file));
        show(image);
    }

    /** Plays a video file, over and over. */
    public void playVideo(File file) {
        VideoView video = new VideoView(getContext());
        video.setVideoPath(file.getPath());
        video.setOnPreparedListener(player -> player.setLooping(true));
        show(video);
        video.start();
    }

    /** Shows an animated GIF in a web view. */
    public void showGif(File file) {
        WebView web = new WebView(getContext());
        web.getSettings().setAllowFileAccess(true);
        show(web);
        web.loadUrl(Uri.fromFile(file).toString());
    }
}
