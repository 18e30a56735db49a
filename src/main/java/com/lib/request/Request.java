/*
 * Serves resource lists, images and file downloads over one shared OkHttp client, caching what it
 * gets under "request/" in the app's cache folder. requestNodeData reports the cached list first
 * and then the fetched one, writing the fetched JSON back to the cache, while fetch only hands
 * back raw text. loadBitmap and loadImage use a cached file when there is one and otherwise fetch
 * it in the background. download lets several callers wait on one transfer: requestMap, locked by
 * synchronizing on itself, maps each URL in flight to its callbacks until finish removes the entry
 * and tells them all.
 */
package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Fetches resource node lists (JSON: [{"name", "preview", "resources"}, ...]) from the resource
 * server over HTTP and keeps the last one in the cache folder. The setting
 * "pref_request_base_url", when set, replaces the server address the callers name.
 */
public final class Request {
    /**
     * The single holder of the shared client and Gson; every method is reached through it.
     */
    public static final Companion Companion = new Companion();
    /** Downloads in progress: URL to the callbacks waiting for it. */
    public static final HashMap<String, ArrayList<DownloadCallback>> requestMap = new HashMap<>();

    /** Told how a file download goes; the calls come on a network thread. */
    public interface DownloadCallback {
        /**
         * Called once per waiting callback when the URL cannot be parsed, the request fails, the
         * status is not 2xx, the copy throws, or the rename to the final name fails.
         */
        void onError();

        /**
         * Called after each buffer is written, with the bytes so far; total is OkHttp's
         * contentLength, which is -1 when the server sends no length.
         */
        void onProgress(long downloaded, long total);

        void onSuc();
    }

    /**
     * Listener of requestNodeData: onResult comes at most once per request, from the cache or else
     * from the fetch; onUpgrade(ArrayList) only follows a cached onResult, and onFail can follow
     * one too.
     */
    public interface Callback<T> {
        void onResult(ArrayList<NodeBean<T>> nodeBeans);

        /**
         * Gets the network error, an IOException naming the code of a non-2xx answer, or any
         * exception thrown while parsing, caching or notifying.
         */
        void onFail(Throwable throwable);

        void onUpgrade(ArrayList<NodeBean<T>> nodeBeans);

        void onUpgrade(String message);
    }

    public static final class Companion {
        /**
         * One client for all calls, so connections and threads are shared between requests.
         */
        private final OkHttpClient client = new OkHttpClient();
        private final Gson gson = new Gson();

        private Companion() {
        }

        /** Told the text a fetch got (on a network thread), or that it failed. */
        public interface NewCallback {
            void onSuccess(String text);

            void onFailure();
        }

        /**
         * Fetches {base}{key}.json, base being the "pref_request_base_url" setting; with no such
         * setting, or when the fetch fails, the callback hears onFailure.
         */
        public void fetch(Context context, String key, final NewCallback callback) {
            String base = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                    .getString("pref_request_base_url", null);
            HttpUrl url = base == null ? null : HttpUrl.parse(base.trim() + key + ".json");
            if (url == null) {
                // Reported on the caller's thread, unlike the network outcomes below.
                callback.onFailure();
                return;
            }
            client.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String text = null;
                    // The response is closed before the listener runs, so the listener never holds
                    // an open body.
                    try (Response r = response) {
                        if (r.isSuccessful()) {
                            text = r.body().string();
                        }
                    } catch (IOException e) {
                        text = null;
                    }
                    if (text != null) {
                        callback.onSuccess(text);
                    } else {
                        callback.onFailure();
                    }
                }
            });
        }

        /**
         * Reports the cached list at once (onResult), then fetches {base}{node}.json: onResult when
         * nothing was cached, onUpgrade when the server's list differs from the cached one, onFail
         * when the fetch fails. The fetch's callbacks run on a network thread.
         */
        public <T> void requestNodeData(Context context, String baseUrl, String node, String cacheName,
                                        final Callback<T> callback, Type type) {
            final Context app = context.getApplicationContext();
            final File cache = new File(app.getCacheDir(), "request/" + cacheName + ".json");
            // Built at runtime because T is erased: with type String.class this is
            // ArrayList<NodeBean<String>>, which Gson needs to give resources the right type.
            final Type listType = TypeToken.getParameterized(ArrayList.class,
                    TypeToken.getParameterized(NodeBean.class, type).getType()).getType();
            // A cache file that cannot be read counts as no cache, so the fetched list will then
            // come as onResult.
            final String cached = cache.exists() ? read(cache) : null;
            if (cached != null) {
                // Delivered on the caller's thread before any network work starts.
                callback.onResult(gson.fromJson(cached, listType));
            }
            String base = PreferenceManager.getDefaultSharedPreferences(app).getString("pref_request_base_url", baseUrl.trim());
            // An address that is not a valid http or https URL makes Builder.url throw on the
            // caller's thread, after the cached onResult.
            client.newCall(new okhttp3.Request.Builder().url(base + node + ".json").build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            // A non-2xx status becomes an exception so it reaches onFail through
                            // the catch below.
                            throw new IOException("HTTP " + r.code());
                        }
                        String json = r.body().string();
                        ArrayList<NodeBean<T>> nodes = gson.fromJson(json, listType);
                        // Written only after Gson parsed the text, and before the listener hears
                        // of it, so text that fails to parse never replaces the cache.
                        write(cache, json.getBytes(StandardCharsets.UTF_8));
                        if (cached == null) {
                            callback.onResult(nodes);
                        } else if (!json.equals(cached)) {
                            callback.onUpgrade(nodes);
                        }
                    } catch (Exception e) {
                        // Exception, not only IOException, so a Gson error or a listener throwing
                        // from onResult or onUpgrade also ends in onFail.
                        callback.onFail(e);
                    }
                }
            });
        }

        /**
         * The node file `name` (resolved against previewUrl) from the cache. A file not cached yet
         * gives null and is fetched in the background for the next call.
         */
        public Bitmap loadBitmap(Context context, String name, String previewUrl) {
            // Slashes become underscores so the file sits directly in request/files: "img/a.png"
            // is cached as "img_a.png".
            final File file = new File(context.getCacheDir(), "request/files/" + name.replace('/', '_'));
            if (file.exists()) {
                return BitmapFactory.decodeFile(file.getPath());
            }
            // HttpUrl.get throws IllegalArgumentException for an invalid previewUrl; resolve gives
            // null when name cannot form a URL against it.
            HttpUrl url = HttpUrl.get(previewUrl).resolve(name);
            if (url != null) {
                // The fetch only fills the cache; errors and non-2xx answers are dropped, so a
                // later call tries again.
                client.newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try (Response r = response) {
                            if (r.isSuccessful()) {
                                write(file, r.body().bytes());
                            }
                        }
                    }
                });
            }
            // Null both while the fetch is pending and when it could not be started.
            return null;
        }

        /**
         * Shows an image in the view: the file name resolved against url (or url itself when name
         * is null), from the cache at once, else the placeholder (0: none) while it is fetched; it is
         * shown once fetched unless the view was given another image meanwhile. onShown runs after.
         */
        public void loadImage(Context context, final ImageView view, String name, String url, int placeholder,
                              final Runnable onShown) {
            HttpUrl base = url == null ? null : HttpUrl.parse(url);
            final HttpUrl target = base == null ? null : name == null ? base : base.resolve(name);
            // The tag records the image this view now wants; it is set first, even to null, so a
            // fetch still pending from an earlier call sees another tag and does not overwrite
            // this one.
            view.setTag(target);
            if (target == null) {
                view.setImageResource(placeholder);
                return;
            }
            // Named by the hash of the full URL text, so the same name under another base gets
            // another file.
            final File file = new File(context.getCacheDir(), "request/files/" + target.toString().hashCode());
            if (file.exists()) {
                view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                if (onShown != null) {
                    onShown.run();
                }
                return;
            }
            view.setImageResource(placeholder);
            client.newCall(new okhttp3.Request.Builder().url(target).build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            return;
                        }
                        // The bytes go to the cache file and the bitmap is decoded from it on the
                        // network thread, not the main one.
                        write(file, r.body().bytes());
                    }
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    // post runs the update on the view's UI thread, where views may be touched.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Matches only if no later loadImage on this view asked for another
                            // URL; HttpUrl compares by its text.
                            if (target.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                                if (onShown != null) {
                                    onShown.run();
                                }
                            }
                        }
                    });
                }
            });
        }

        /**
         * Downloads url to target (into target, under the URL's last path segment, when target is
         * a folder). A second request for a URL already downloading only adds its callback. The
         * file is written under a temporary name and renamed when complete.
         */
        public void download(Context context, final String url, final File target, DownloadCallback callback) {
            // Checking and registering happen under one lock, so two concurrent calls for one URL
            // cannot both start a transfer.
            synchronized (requestMap) {
                ArrayList<DownloadCallback> waiting = requestMap.get(url);
                if (waiting != null) {
                    waiting.add(callback);
                    // The running transfer reports to this callback too, with progress from its
                    // next buffer on.
                    return;
                }
                waiting = new ArrayList<>();
                waiting.add(callback);
                requestMap.put(url, waiting);
            }
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                // Finished on the caller's thread; the callback was registered above, so it still
                // gets onError.
                finish(url, false);
                return;
            }
            client.newCall(new okhttp3.Request.Builder().url(httpUrl).build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    finish(url, false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    File file = target.isDirectory() ? new File(target, httpUrl.pathSegments().get(httpUrl.pathSize() - 1)) : target;
                    // Writing to the .tmp name keeps a partial download from ever sitting under
                    // the final name.
                    File temp = new File(file.getPath() + ".tmp");
                    boolean done = false;
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        long total = r.body().contentLength();
                        if (temp.getParentFile() != null) {
                            temp.getParentFile().mkdirs();
                        }
                        try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                            byte[] buffer = new byte[8192];
                            long downloaded = 0;
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                downloaded += read;
                                // A snapshot from waitingFor, so callbacks run outside the lock
                                // and those added mid-transfer are included.
                                for (DownloadCallback waiting : waitingFor(url)) {
                                    waiting.onProgress(downloaded, total);
                                }
                            }
                        }
                        file.delete();
                        done = temp.renameTo(file);
                    } catch (IOException e) {
                        // On an IOException the partial temp file is removed and done stays false.
                        temp.delete();
                    }
                    // Clears the URL's entry, so a later download of it starts a new transfer.
                    finish(url, done);
                }
            });
        }

        /**
         * A copy of the URL's callbacks, empty once the URL is finished, so callers iterate
         * without holding the lock.
         */
        private static ArrayList<DownloadCallback> waitingFor(String url) {
            synchronized (requestMap) {
                ArrayList<DownloadCallback> waiting = requestMap.get(url);
                return waiting == null ? new ArrayList<>() : new ArrayList<>(waiting);
            }
        }

        /**
         * The entry is removed under the lock before anyone is told, so a download called from
         * inside onSuc or onError starts a fresh transfer instead of joining this finished one.
         */
        private static void finish(String url, boolean success) {
            ArrayList<DownloadCallback> waiting;
            synchronized (requestMap) {
                waiting = requestMap.remove(url);
            }
            if (waiting == null) {
                return;
            }
            for (DownloadCallback callback : waiting) {
                if (success) {
                    callback.onSuc();
                } else {
                    callback.onError();
                }
            }
        }

        /**
         * Null on any read error, which requestNodeData treats as nothing cached.
         */
        private static String read(File file) {
            try {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * Makes the parent folders and replaces any existing file; errors go to the caller.
         */
        private static void write(File file, byte[] data) throws IOException {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        }
    }
}
