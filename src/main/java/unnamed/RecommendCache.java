/*
 * Keeps a per-package disk cache and an in-memory list of recommended apps. parseRecommendJson
 * reads a server JSON array, drops apps that are already installed, downloads each remaining app's
 * icon and big resource into zmob_cache/<package> through downloadResource, and returns a
 * normalized JSON string; saveRecommendData stores a string in da_cache/recommend_data.json.
 * findBigResource later returns the downloaded big resource, and pickRandomItem draws from
 * recommendList. Every path hangs off CacheConstants.getRootPath, and each method gives up early
 * when that root is empty.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RecommendCache {

    public static String appName = "appName";
    public static String extra = "";
    /** The folder, under the cache root, that holds each recommended app's cached files. */
    public static String basePath = "zmob_cache";
    /**
     * Shared between threads: pickRandomItem reads it only while holding this list's own monitor,
     * so writers need the same lock.
     */
    public static final ArrayList recommendList = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    // Downloads the resource at uri into zmob_cache/<pkgName>/<fileName> unless it is already cached.
    public static void downloadResource(Context context, String pkgName, Uri uri, String fileName) {
        String rootPath = CacheConstants.getRootPath(context);
        if (TextUtils.isEmpty(rootPath)) {
            return;
        }
        String separator = File.separator;
        // pkgName comes straight from the JSON, so the canonical check below turns away names such
        // as ../other that resolve outside zmob_cache.
        File dir = new File(PathJoiner.join(PathBuilder2.start(rootPath), separator, "zmob_cache", separator, pkgName));
        if (!isInsideFolder(new File(new File(rootPath), "zmob_cache"), dir)) {
            return;
        }
        dir.mkdirs();
        String path = dir.getPath();
        // Only http and https URIs are fetched; any other scheme returns after the package folder
        // has already been created.
        if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
            String uriPath = uri.getPath();
            // The suffix test has no dot, so a path ending in png, gif or mp4 adds that extension:
            // logo with /a/icon.png becomes logo.png, while /a/icon.webp keeps plain logo.
            if (uriPath.endsWith("png")) {
                fileName = fileName.concat(".png");
            } else if (uriPath.endsWith("gif")) {
                fileName = fileName.concat(".gif");
            } else if (uriPath.endsWith("mp4")) {
                fileName = fileName.concat(".mp4");
            }
            File target = new File(StringUtils.concat(path, separator, fileName));
            // An existing target counts as cached and is not fetched again; failed copies are
            // deleted below so they do not count.
            if (target.exists()) {
                return;
            }
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                // Stays -1 when the server sends no Content-Length. -1 turns
                // off the size check below.
                long length = -1;
                try {
                    // The connection goes through the Firebase Performance URL instrumentation;
                    // only a 6-second connect timeout is set here, and any failure up to
                    // getInputStream prints the trace and returns, with the finally block still
                    // closing and disconnecting.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(uri.toString()).openConnection());
                    connection.setDoInput(true);
                    connection.setConnectTimeout(6000);
                    connection.connect();
                    length = connection.getContentLength();
                    inputStream = connection.getInputStream();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(target);
                    int copied = copyStream(inputStream, outputStream);
                    // A short, long, empty or failed copy is logged and the written file is removed.
                    if ((copied != length && length != -1) || copied <= 0) {
                        Log.e("AppRecommendHelper", "Download incomplete bytesCopied=" + copied + ", length" + length);
                        target.delete();
                    }
                    // copyStream already closed outputStream through its buffer, so this flush,
                    // this close and the one in finally act on a closed stream.
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    target.delete();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path after the connection attempt, including the early return when
                // connecting fails.
                IoUtils.closeQuietly(inputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Resolves both paths canonically, following .. and symbolic links, and accepts the base
     * itself or anything below it; the added separator keeps /root/zmob_cache2 from matching
     * /root/zmob_cache, and a failure to resolve counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies in 8 KiB chunks and returns the bytes written, or -1 when reading or writing fails.
     * Both streams are always closed.
     */
    public static int copyStream(InputStream inputStream, FileOutputStream fileOutputStream) {
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 8192);
        // total is an int, so it counts up to Integer.MAX_VALUE bytes.
        int total = 0;
        try {
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
                total += read;
            }
            bufferedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the partial count makes any read or write failure look like an empty copy,
            // which downloadResource treats as incomplete.
            total = -1;
        } finally {
            try {
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return total;
    }

    /**
     * Returns the first child whose name starts with big_resource, whatever extension
     * downloadResource added (.png, .gif, .mp4 or none); listFiles has no defined order, so with
     * several matches any one may come back. Null when the root is empty, the folder falls outside
     * zmob_cache, is missing or unreadable, or nothing matches.
     */
    public static File findBigResource(Context context, String pkgName) {
        String cacheDir = CacheConstants.getRootPath(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        String separator = File.separator;
        File file = new File(PathJoiner.join(PathBuilder2.start(cacheDir), separator, "zmob_cache", separator, pkgName));
        if (!isInsideFolder(new File(new File(cacheDir), "zmob_cache"), file)) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        File[] listFiles = file.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (listFiles == null) {
            return null;
        }
        for (File child : listFiles) {
            if (child.getName().startsWith("big_resource")) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns an entry only when AdConfigHolder allows it, the list is non-empty and the single
     * random pick passes the interval test; a failing pick returns null without trying another
     * entry.
     */
    public static AppRecommendInfo pickRandomItem(Context context) {
        if (AdConfigHolder.isAllowed(context)) {
            ArrayList list = recommendList;
            synchronized (list) {
                if (CollectionUtils2.isNotEmpty(list)) {
                    int index = new Random().nextInt(list.size());
                    AppRecommendInfo appRecommendInfo = (AppRecommendInfo) list.get(index);
                    // The pick needs a non-zero adIntervalMin, and the current time minus a float
                    // preference (default 5.0) must exceed that many minutes in milliseconds, e.g.
                    // 3 gives 180000 ms.
                    if (appRecommendInfo.adIntervalMin != 0 && System.currentTimeMillis() - context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getFloat("openapp_ad_use_third_app_min_d5", 5.0f) > appRecommendInfo.adIntervalMin * 60000) {
                        return appRecommendInfo;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Expects an array of objects whose values are objects; the key compat contributes its recents
     * array as is, and every other key is one app. The result looks like {"recents": [...],
     * "recommend_data": [...]}, each app carrying the same seven fields, with missing strings as
     * empty and ad_interval_min as 0. Empty input gives {}; any exception stops parsing and
     * returns what result held so far, without recommend_data.
     */
    public static String parseRecommendJson(Context context, String jsonString) {
        ArrayList items = new ArrayList<>();
        JSONObject result = new JSONObject();
        try {
            JSONArray recommendArray = new JSONArray();
            if (!TextUtils.isEmpty(jsonString)) {
                JSONArray sourceArray = new JSONArray(jsonString);
                for (int i = 0; i < sourceArray.length(); i++) {
                    JSONObject group = sourceArray.optJSONObject(i);
                    if (group != null) {
                        Iterator<String> keys = group.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // A value that is not an object gives null here, and the next call on
                            // it throws into the outer catch.
                            JSONObject entry = group.optJSONObject(key);
                            if (TextUtils.equals(key, "compat")) {
                                JSONArray recents = entry.optJSONArray("recents");
                                if (recents != null) {
                                    result.put("recents", recents);
                                }
                            } else {
                                String name = entry.optString("appname");
                                String pkgName = entry.optString("pkgname");
                                String description = entry.optString("app_description");
                                String icon = entry.optString("icon");
                                String bigResource = entry.optString("big_resource");
                                String trackLink = entry.optString("tracklink");
                                int interval = entry.optInt("ad_interval_min", 0);
                                // Apps that are already installed are not recommended.
                                try {
                                    // Empty package names skip this check, and a failed lookup
                                    // keeps the app.
                                    if (!TextUtils.isEmpty(pkgName) && context.getPackageManager().getLaunchIntentForPackage(pkgName) != null) {
                                        continue;
                                    }
                                } catch (Exception ignored) {
                                }
                                if (!TextUtils.isEmpty(icon)) {
                                    // Downloads run synchronously on the calling thread, so each
                                    // icon and big resource fetch blocks the parse.
                                    downloadResource(context, pkgName, Uri.parse(icon), "logo");
                                }
                                if (!TextUtils.isEmpty(bigResource)) {
                                    downloadResource(context, pkgName, Uri.parse(bigResource), "big_resource");
                                }
                                items.add(new AppRecommendInfo(name, icon, pkgName, trackLink, description, bigResource, interval));
                                JSONObject item = new JSONObject();
                                item.put("appname", name);
                                item.put("pkgname", pkgName);
                                item.put("app_description", description);
                                item.put("icon", icon);
                                item.put("big_resource", bigResource);
                                item.put("tracklink", trackLink);
                                item.put("ad_interval_min", interval);
                                recommendArray.put(item);
                            }
                        }
                    }
                }
                result.put("recommend_data", recommendArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static void saveRecommendData(Context context, String jsonString) {
        String cacheDir = CacheConstants.getRootPath(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        // The string goes to da_cache beside zmob_cache under the same root, passed as is to
        // AppFlags.writeText.
        AppFlags.writeText(new File(new File(cacheDir, "da_cache"), "recommend_data.json"), jsonString);
    }
}
