// Stand-in for com.bumptech.glide.RequestBuilder (Glide): loads an image from a resource id, file, path, Uri (or its
// string) or http(s) URL, shows the placeholder meanwhile and puts the result into an ImageView, or hands it out as a
// Future.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Keeps no memory or disk cache and loads every non-remote model on the calling thread, whereas
 * Glide caches and loads each request on background threads.
 */
public final class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /** The latest request put into each view; a cleared or replaced one shows nothing. */
    static final Map<View, RequestBuilder> LATEST = new WeakHashMap<>();

    private final Context mContext;
    private final boolean mAsBitmap;
    private Object mModel;

    RequestBuilder(Context context, boolean asBitmap) {
        mContext = context;
        mAsBitmap = asBitmap;
    }

    public RequestBuilder load(Object model) {
        mModel = model;
        return this;
    }

    private static boolean isRemote(Object model) {
        return model instanceof String && (((String) model).startsWith("http://") || ((String) model).startsWith("https://"));
    }

    /** Reads the model into a Drawable (a Bitmap when asBitmap was asked). */
    private Object fetch() throws IOException {
        Object model = mModel;
        // a string naming a content, resource or file Uri is read as that Uri
        if (model instanceof String && ((String) model).matches("(content|android\\.resource|file)://.*")) {
            model = Uri.parse((String) model);
        }
        Drawable drawable = null;
        Bitmap bitmap = null;
        if (model instanceof Integer) {
            drawable = mContext.getDrawable((Integer) model);
        } else if (model instanceof Drawable) {
            drawable = (Drawable) model;
        } else if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (isRemote(model)) {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) model).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } else if (model instanceof String || model instanceof File) {
            bitmap = BitmapFactory.decodeFile(model instanceof File ? ((File) model).getAbsolutePath() : (String) model);
        } else if (model instanceof Uri) {
            try (InputStream in = mContext.getContentResolver().openInputStream((Uri) model)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null && drawable == null) {
            throw new IOException("Failed to load " + model);
        }
        if (bitmap != null && overrideWidth > 0 && overrideHeight > 0) {
            // Stretches the decoded bitmap to exactly this size, ignoring aspect ratio, while
            // Glide keeps the aspect ratio by default; resource-id and Drawable models are not
            // resized here.
            bitmap = Bitmap.createScaledBitmap(bitmap, overrideWidth, overrideHeight, true);
        }
        if (mAsBitmap) {
            if (bitmap == null) {
                int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new android.graphics.Canvas(bitmap));
            }
            return bitmap;
        }
        return drawable != null ? drawable : new BitmapDrawable(mContext.getResources(), bitmap);
    }

    /** Shows the placeholder, then the loaded image (loaded off the main thread when remote). */
    public void into(ImageView view) {
        if (centerCrop) {
            // Only the view's scale type changes here; Glide's centerCrop crops the image itself
            // and leaves the ImageView's scale type as it was.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageDrawable(placeholder);
        LATEST.put(view, this);
        if (mModel == null) {
            return;
        }
        Runnable load = () -> {
            Object result;
            try {
                result = fetch();
            } catch (IOException | RuntimeException e) {
                return;
            }
            Runnable show = () -> {
                if (LATEST.get(view) != this) {
                    return;
                }
                if (result instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) result);
                } else {
                    view.setImageDrawable((Drawable) result);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show.run();
            } else {
                new Handler(Looper.getMainLooper()).post(show);
            }
        };
        if (isRemote(mModel)) {
            EXECUTOR.execute(load);
        } else {
            load.run();
        }
    }

    public Future<Object> submit() {
        return EXECUTOR.submit(this::fetch);
    }
}
