/*
 * Fetches ad offers from a bid endpoint in the background, turns each native offer into a
 * RecommendData, and caches its icon and banner under the app's external cache in a daxmob_cache
 * folder. doWork builds the JSON request, posts it, and passes the reply to parseResponse.
 * parseResponse refills the shared static recommendDataList and calls cacheResource synchronously
 * for each offer, so the files are on disk once parsing returns. getLogoFile and
 * getBigResourceFile later locate those files by the same folder layout. The static fields
 * userAgent, recommendDataList and lastRequestTime are shared by all callers.
 */
package com.galdevel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import sdk.core.util.AdvertisingIdHelper;
import sdk.core.util.NetworkHelper;
import sdk.core.util.SystemFlags;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//0.一般把所有图片全先缓存好
//1.调接口，解析返回值
//2.把图片缓存到cache file目录


public class DaxWorker extends Worker { 

    /**
     * Holds the offers from the latest successful parse. The list is cleared only when a reply
     * carries an offers array. Because entries are added with push, the newest is first: offers A,
     * B, C in the reply end up as C, B, A.
     */
    public static final LinkedList<RecommendData> recommendDataList = new LinkedList<>();
    /**
     * Set to the wall-clock millis after a post and parse that do not throw; stays -1 until then.
     */
    public static long lastRequestTime = -1;
    /**
     * Cached result of getUserAgent. Empty means not computed yet, so a failed lookup is retried
     * on the next call.
     */
    public static String userAgent = "";

    public DaxWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Downloads an http or https resource into daxmob_cache/archivesPath/fileName plus an
     * extension taken from the URL path. Any other scheme, an escaping archivesPath or an already
     * existing file returns without a download, so a cached file is never refreshed.
     */
    public static void cacheResource(Context context, String archivesPath, Uri uri, String fileName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) return;
        // Every cached resource lives under this folder, which getLogoFile and getBigResourceFile
        // rebuild the same way.
        File baseDir = new File(cacheDir.getPath() + File.separator + "daxmob_cache");
        File file = new File(baseDir.getPath() + File.separator + archivesPath);
        // archivesPath comes from server data, so the resolved folder must stay inside baseDir; a
        // value such as "../x" resolves outside it and stops here.
        if (!isWithinDir(baseDir, file)) return;
        // The folder is created before the scheme check, so even a non-http URL leaves an empty
        // folder behind.
        file.mkdirs();
        String dirPath = file.getPath();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            String name = fileName;
            String path = uri.getPath();
            // The suffix test has no dot, so any path ending in these letters matches. For example
            // fileName "big_resource" with ".../a.gif" gives "big_resource.gif", and an unmatched
            // path keeps the bare name.
            if (path.endsWith("png")) {
                name = fileName + ".png";
            } else if (path.endsWith("jpg")) {
                name = fileName + ".png";
            } else if (path.endsWith("jpeg")) {
                name = fileName + ".jpeg";
            } else if (path.endsWith("gif")) {
                name = fileName + ".gif";
            } else if (path.endsWith("mp4")) {
                name = fileName + ".mp4";
            }
            file = new File(dirPath + File.separator + name);
            // An existing file counts as already cached, whatever its age or size.
            if (file.exists()) {
                return;
            }
        } else {
            return;
        }
        String message = "cacheResource: " + file.getPath() + " " + uri;
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            long length = -1;
            try {
                URL url = new URL(uri.toString());
                connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoInput(true);
                // Only the connect step is limited, to 6 seconds; a failure is caught below and
                // ends the call with no file.
                connection.setConnectTimeout(1000 * 6);
                connection.connect();
                length = connection.getContentLength();

                input = connection.getInputStream();
            } catch (Exception e) {
                e.printStackTrace();
                input = null;
            }
            // nothing was downloaded, so leave no empty file behind
            if (input == null) {
                return;
            }

            try {
                output = new FileOutputStream(file);
                int bytesCopied = copyStream(input, output);
                // getContentLength() gives -1 when the server sends no length, and then no check
                // is made. A short download is logged and the partial file is deleted.
                if ((bytesCopied != length) && (length != -1)) {
                    Log.e("DaxWorker", "Download incomplete bytesCopied=" + bytesCopied + ", length" + length);
                    file.delete();
                }
                output.flush();
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
            } finally {
                if (output != null)
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null)
                try {
                    input.close();
                } catch (IOException e) {
                }
            if (connection != null)
                connection.disconnect();
        }

    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved before checking. Any
     * IOException while resolving counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Adding the separator stops a sibling such as daxmob_cache2 from passing as a child
            // of daxmob_cache.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies input to output in 8192-byte chunks and returns the number of bytes written. It
     * closes both streams, and through the buffered wrappers the caller's streams too. On a read
     * or write error it logs and returns the partial count.
     */
    public static int copyStream(InputStream input, OutputStream output) {
        byte[] buffer = new byte[8192];
        BufferedInputStream in = new BufferedInputStream(input, 8192);
        BufferedOutputStream out = new BufferedOutputStream(output, 8192);
        int count = 0, read = 0;
        try {
            while ((read = in.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, read);
                count += read;
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The count is an int. A partial count after an error differs from a known content length,
        // so cacheResource then deletes the file.
        return count;
    }

    /**
     * Builds daxmob_cache/archivesPath/logo.png without checking that it exists. cacheResource
     * writes this exact name only when the icon URL path ends in png or jpg. Returns null with no
     * external cache or when the path escapes the base folder.
     */
    @Nullable
    public static File getLogoFile(Context context, String archivesPath) {
        File file = context.getExternalCacheDir();
        if (file != null) {
            File baseDir = new File(file + File.separator + "daxmob_cache");
            file = new File(baseDir + File.separator + archivesPath + File.separator + "logo" + ".png");
            if (!isWithinDir(baseDir, file)) {
                return null;
            }
            return file;
        }
        return null;
    }

    /**
     * Returns the first entry in daxmob_cache/archivesPath whose name starts with big_resource,
     * whatever extension cacheResource gave it. Returns null if the folder is missing, has no such
     * file, or escapes the base folder.
     */
    @Nullable
    public static File getBigResourceFile(Context context, String archivesPath) {
        File file = context.getExternalCacheDir();
        if (file != null) {
            File baseDir = new File(file + File.separator + "daxmob_cache");
            file = new File(baseDir + File.separator + archivesPath);
            if (!isWithinDir(baseDir, file)) {
                return null;
            }
            if (file.exists()) {
                File[] files = file.listFiles();
                // listFiles gives no fixed order, so with several big_resource files the one
                // returned is whichever comes first in the listing.
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().startsWith("big_resource")) {
                        return files[i];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps exact API levels to a release string sent as sys_name. S and S_V2 both give "12.0". A
     * level below LOLLIPOP or above TIRAMISU falls through to "unknown".
     */
    private static String getSystemVersionName() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            return "5.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return "5.1";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            return "6.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            return "7.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            return "7.1";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return "8.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            return "8.1";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return "9.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return "10.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            return "11.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            return "12.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            return "12.0";
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            return "13.0";
        }
        return "unknown";
    }

    /**
     * Returns the cached user agent if set. Otherwise it asks WebSettings for the default, when
     * the flag allows, or creates a WebView and reads its string. Any exception is logged and the
     * current cached value, possibly empty, is returned.
     */
    public static String getUserAgent(Context context) {
        try {

            if (!TextUtils.isEmpty(DaxWorker.userAgent)) {
                return DaxWorker.userAgent;
            }
            // The static default-agent call avoids building a WebView just to read one setting.
            if (SystemFlags.supportsDefaultUserAgent) {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } else {
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                userAgent = webSettings.getUserAgentString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }

    /**
     * Opens url with ACTION_VIEW, first restricted to the store app package, then in any app that
     * can handle it. Each target is tried once as is and once with FLAG_ACTIVITY_NEW_TASK. Returns
     * true as soon as any startActivity succeeds.
     */
    public static boolean openInMarketOrBrowser(Context context, String url) {
        boolean ret = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
            ret = true;
        } catch (Exception e1) {
            try {
                // The retry adds NEW_TASK, which a start from a non-Activity context needs; the
                // flag then stays on the intent for the later attempts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ret = true;
            } catch (ActivityNotFoundException e2) {
            }
        }
        if (!ret) {
            intent.setData(Uri.parse(url));
            // Clearing the package lets the system pick any handler, such as a browser, for the
            // same URL.
            intent.setPackage(null);
            try {
                context.startActivity(intent);
                ret = true;
            } catch (Exception e3) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ret = true;
                } catch (ActivityNotFoundException e4) {
                }
            }
        }
        return ret;
    }

    /**
     * Parses a bid reply and rebuilds recommendDataList from its offers array, downloading each
     * native offer's icon and banner along the way. Any exception is logged and leaves the list as
     * built so far. For example, a non-object element in offers makes offerObj null, and the
     * exception ends the loop.
     */
    public static void parseResponse(Context context, String data) {
        try {
            JSONObject responseObj = new JSONObject(data);
            String msg = responseObj.optString("msg");
            int status = responseObj.optInt("status");
            JSONArray offersArr = responseObj.optJSONArray("offers");
            // A reply without an offers array leaves the previous list untouched. An empty array
            // clears it.
            if (offersArr != null) {
                recommendDataList.clear();
                for (int i = 0; i < offersArr.length(); i++) {
                    JSONObject offerObj = offersArr.optJSONObject(i);
                    // Only offers with a native1 object become RecommendData; the others add
                    // nothing to the list.
                    JSONObject nativeObj = offerObj.optJSONObject("native1");
                    if (nativeObj != null) {
                        String nativeMessage = "doWork: nativeObj " + nativeObj;
                        RecommendData recommendData = new RecommendData();
                        recommendData.appName = nativeObj.optString("title", "");
                        recommendData.iconUrl = nativeObj.optString("icon", "");
                        recommendData.bigResourceUrl = nativeObj.optString("banner", "");
                        recommendData.description = nativeObj.optString("desc", "");
                        // A missing rating defaults to 5.
                        recommendData.rating = (float) nativeObj.optDouble("rating", 5.0f);
                        recommendData.packageName = nativeObj.optString("appid", "");
                        recommendData.callToAction = nativeObj.optString("cta", "");
                        recommendData.clickUrl = nativeObj.optString("click_url", "");
                        recommendData.deepLinkUrl = nativeObj.optString("deeplink_url", "");
                        //cache dir
                        String archiveDir = TextUtils.isEmpty(recommendData.packageName) ? recommendData.appName : recommendData.packageName;
                        // Both downloads run on this thread before the offer is added. An empty
                        // URL has no http scheme, so it is skipped.
                        cacheResource(context, archiveDir, Uri.parse(recommendData.iconUrl), "logo");
                        cacheResource(context, archiveDir, Uri.parse(recommendData.bigResourceUrl), "big_resource");

                        // Each stat array is copied in order into the matching list. optString
                        // gives a non-string element's string form and "" for a null entry.
                        JSONObject statObj = offerObj.optJSONObject("stat");
                        if (statObj != null) {
                            JSONArray clickCallbacksArr = statObj.optJSONArray("click_callback");
                            if (clickCallbacksArr != null && clickCallbacksArr.length() > 0) {
                                for (int j = 0; j < clickCallbacksArr.length(); j++) {
                                    recommendData.clickCallbacks.add(clickCallbacksArr.optString(j));
                                }
                            }

                            JSONArray deepLinkSuccessCallbacksArr = statObj.optJSONArray("deeplink_success_callback");
                            if (deepLinkSuccessCallbacksArr != null && deepLinkSuccessCallbacksArr.length() > 0) {
                                for (int j = 0; j < deepLinkSuccessCallbacksArr.length(); j++) {
                                    recommendData.deepLinkSuccessCallbacks.add(deepLinkSuccessCallbacksArr.optString(j));
                                }
                            }

                            JSONArray deepLinkFailCallbacksArr = statObj.optJSONArray("deeplink_fail_callback");
                            if (deepLinkFailCallbacksArr != null && deepLinkFailCallbacksArr.length() > 0) {
                                for (int j = 0; j < deepLinkFailCallbacksArr.length(); j++) {
                                    recommendData.deepLinkFailCallbacks.add(deepLinkFailCallbacksArr.optString(j));
                                }
                            }

                            JSONArray impCallbacksArr = statObj.optJSONArray("imp_callback");
                            if (impCallbacksArr != null && impCallbacksArr.length() > 0) {
                                for (int j = 0; j < impCallbacksArr.length(); j++) {
                                    recommendData.impCallbacks.add(impCallbacksArr.optString(j));
                                }
                            }

                            JSONArray installCallbacksArr = statObj.optJSONArray("install_callback");
                            if (installCallbacksArr != null && installCallbacksArr.length() > 0) {
                                for (int j = 0; j < installCallbacksArr.length(); j++) {
                                    recommendData.installCallbacks.add(installCallbacksArr.optString(j));
                                }
                            }
                        }
                        String parsedMessage = "parseRespond: recommendData " + recommendData;
                        // push inserts at the head, which reverses the reply order.
                        recommendDataList.push(recommendData);
                    }

                    JSONObject h5Obj = offerObj.optJSONObject("h5");
                    if (nativeObj != null) {
                        String h5Message = "doWork: h5 " + h5Obj;

                    }
                    JSONObject videoObj = offerObj.optJSONObject("video");
                    if (nativeObj != null) {
                        String videoMessage = "doWork: video " + videoObj;

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON body with app, device and imp sections, posts it with the app key and
     * placement ID in the query, and hands the reply to parseResponse. When either config value is
     * empty, no request is made.
     */
    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String appkey = DaxConfig.appKey;
        String placementID = DaxConfig.placementId;
        if (!TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(placementID)) {
            String url = "https://adx.example/ad/bid?appkey={appkey}&placementid={placementid}";
            url = url.replace("{appkey}", DaxConfig.appKey).replace("{placementid}", DaxConfig.placementId);
            JSONObject postData = new JSONObject();
            JSONObject appObj = new JSONObject();
            try {
                appObj.put("cversion", DaxConfig.clientVersion);
                appObj.put("cname", DaxConfig.clientName);
                appObj.put("appid", context.getPackageName());
                appObj.put("appname", DaxConfig.appName);
                appObj.put("adv_id", AdvertisingIdHelper.getAdvertisingId(context));
                postData.put("app", appObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject deviceObj = new JSONObject();
            try {
                deviceObj.put("pversion", 1);
                deviceObj.put("os", "android");
                // getUserAgent() computes the value if it is not cached yet.
                deviceObj.put("ua", getUserAgent(context));
                String country;
                TelephonyManager telephonyManager = null;
                // The SIM country is tried first. A missing telephony service or any other error
                // leaves country null, which sends the code to the locale fallback.
                try {
                    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    country = telephonyManager.getSimCountryIso().toUpperCase();
                } catch (Throwable e) {
                    e.printStackTrace();
                    country = null;
                }
                if (TextUtils.isEmpty(country)) {
                    country = Locale.getDefault().getCountry().toUpperCase();
                }
                if(country == null){
                    country = "error";
                }
                deviceObj.put("local", country);
                deviceObj.put("lang", Locale.getDefault().getLanguage());
                deviceObj.put("sys_name", getSystemVersionName());
                deviceObj.put("sys_code", Build.VERSION.SDK_INT);
                // Any state other than Wi-Fi, including no connection, is reported as GPRS.
                deviceObj.put("net_type", NetworkHelper.isWifiConnected() ? "WIFI" : "GPRS");
                deviceObj.put("mode", Build.MODEL);
                postData.put("device", deviceObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Requests a single native1 slot with fixed w and h. A JSONException here only drops
            // this section, and the request is still sent.
            try {
                JSONObject impObj = new JSONObject();
                JSONObject nativeObj = new JSONObject();
                nativeObj.put("w", 720);
                nativeObj.put("h", 720);
                impObj.put("native1", nativeObj);
                postData.put("imp", impObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String data = null;
            try {
                // The userAgent field passed here was filled by the getUserAgent call when the
                // device section was built, so that section must be built first.
                data = NetworkHelper.post(url, postData, userAgent);
                parseResponse(context, data);
                // Only reached when post does not throw. parseResponse catches its own errors, so
                // a malformed reply still updates the time.
                lastRequestTime = System.currentTimeMillis();
            } catch (Exception e) {
            }
        }

        // Success is returned even when nothing was requested or the request failed, so
        // WorkManager never retries on these grounds.
        return Result.success();
    }

    /**
     * Holds one native offer, with its display text, URLs and tracking callback lists. Its fields
     * are package-private and filled directly by parseResponse.
     */
    static public class RecommendData implements Serializable {
        String appName;
        String description;
        String packageName;
        String iconUrl;
        String bigResourceUrl;
        String clickUrl;
        String extraUrl;
        String deepLinkUrl;
        float rating;
        String callToAction;
        /**
         * The lists start empty, so a missing stat block leaves empty lists rather than null.
         */
        ArrayList<String> deepLinkSuccessCallbacks = new ArrayList<>();
        ArrayList<String> deepLinkFailCallbacks = new ArrayList<>();
        ArrayList<String> clickCallbacks = new ArrayList<>();
        ArrayList<String> impCallbacks = new ArrayList<>();
        ArrayList<String> installCallbacks = new ArrayList<>();

        /**
         * Lists every field except extraUrl. parseResponse builds a string from it for each parsed
         * offer.
         */
        @Override
        public String toString() {
            return "RecommendData{" +
                    "mAppName='" + appName + '\'' +
                    ", mDescription='" + description + '\'' +
                    ", mPackage='" + packageName + '\'' +
                    ", mIconUrl='" + iconUrl + '\'' +
                    ", mBigResource='" + bigResourceUrl + '\'' +
                    ", clickUrl='" + clickUrl + '\'' +
                    ", deepLinkUrl='" + deepLinkUrl + '\'' +
                    ", rating=" + rating +
                    ", callToAction='" + callToAction + '\'' +
                    ", deepLinkSucUrl='" + deepLinkSuccessCallbacks + '\'' +
                    ", deepLinkFailUrl='" + deepLinkFailCallbacks + '\'' +
                    ", clickCallbackUrl='" + clickCallbacks + '\'' +
                    ", impCallbackUrl='" + impCallbacks + '\'' +
                    ", installCallbackUrl='" + installCallbacks + '\'' +
                    '}';
        }
    }

}
