package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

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
    public static final Companion Companion = new Companion();

    public interface Callback<T> {
        void onResult(ArrayList<NodeBean<T>> nodeBeans);

        void onFail(Throwable throwable);

        void onUpgrade(ArrayList<NodeBean<T>> nodeBeans);

        void onUpgrade(String message);
    }

    public static final class Companion {
        private final OkHttpClient client = new OkHttpClient();
        private final Gson gson = new Gson();

        private Companion() {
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
            final Type listType = TypeToken.getParameterized(ArrayList.class,
                    TypeToken.getParameterized(NodeBean.class, type).getType()).getType();
            final String cached = cache.exists() ? read(cache) : null;
            if (cached != null) {
                callback.onResult(gson.fromJson(cached, listType));
            }
            String base = PreferenceManager.getDefaultSharedPreferences(app).getString("pref_request_base_url", baseUrl.trim());
            client.newCall(new okhttp3.Request.Builder().url(base + node + ".json").build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        String json = r.body().string();
                        ArrayList<NodeBean<T>> nodes = gson.fromJson(json, listType);
                        write(cache, json.getBytes(StandardCharsets.UTF_8));
                        if (cached == null) {
                            callback.onResult(nodes);
                        } else if (!json.equals(cached)) {
                            callback.onUpgrade(nodes);
                        }
                    } catch (Exception e) {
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
            final File file = new File(context.getCacheDir(), "request/files/" + name.replace('/', '_'));
            if (file.exists()) {
                return BitmapFactory.decodeFile(file.getPath());
            }
            HttpUrl url = HttpUrl.get(previewUrl).resolve(name);
            if (url != null) {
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
            return null;
        }

        private static String read(File file) {
            try {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return null;
            }
        }

        private static void write(File file, byte[] data) throws IOException {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        }
    }
}
