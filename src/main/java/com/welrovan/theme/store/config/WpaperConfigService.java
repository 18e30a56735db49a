/*
 * Downloads a zipped wallpaper config into the app cache, pulls out its config text and publishes
 * it. onHandleIntent acts only on the theme-config action. It takes the URL from
 * getWallpaperConfigUrl, or a fixed default when that is empty, and refreshes cache/wallpaper.zip
 * when its length differs from the server's. It then passes the file to readWallpaperConfig. A
 * non-empty result has its config_version stored as new_wallpaper_version in the default
 * preferences and is handed to ThemeProvider.saveWallpaperConfig. A broadcast limited to this
 * package then announces it.
 */
package com.welrovan.theme.store.config;

import android.app.AlarmManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.welrovan.theme.store.WallpaperLatestView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AndroidVersionCheck;
import unnamed.ThemeProvider;
import unnamed.UploadTask;

/**
 * IntentService handles its intents one at a time on a single worker thread, so two requests never
 * write wallpaper.zip at once.
 */
@Deprecated
public class WpaperConfigService extends IntentService {
    public static final int DEFAULT_VERSION = 0;

    public WpaperConfigService() {
        super("WpaperConfigService");
    }

    /**
     * 子线程
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            if (intent != null && "com.kk.launcher.ACTION_GET_THEME_CONFIG".equals(intent.getAction())) {
                String url = getWallpaperConfigUrl();
                intent.getIntExtra("new_wallpaper_version", DEFAULT_VERSION);
                if (TextUtils.isEmpty(url)) {
                    url = "https://cdn.example/theme_wallpaper/Wallpapers_cfg_cn.zip";
                }
                URL configUrl = new URL(url);
                // Stays empty when the download or the read throws, which skips the save and the
                // broadcast below.
                String config = "";
                try {
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(configUrl.openConnection());
                    // Step 1, get current response, and check the size
                    File wallpaper = new File(getCacheDir() + File.separator + "wallpaper.zip");
                    if (connection != null) {
                        final int len = connection.getContentLength();
                        // Step3, check if file exists and size are same
                        if (!wallpaper.exists()) {
                            wallpaper.createNewFile();
                        }
                        // Downloads only when the cached length, as UploadTask.getFileLength gives
                        // it, differs from the reported one. With 48,000 on both sides the copy is
                        // skipped and the zip from an earlier run is read again. getContentLength
                        // gives -1 when the server sends no length.
                        boolean needsUpdate = !wallpaper.exists() || UploadTask.getFileLength(wallpaper) != len;
                        if (needsUpdate) {
                            FileOutputStream outputStream = new FileOutputStream(wallpaper);
                            try {
                                ThemeConfigService.copyStream(connection.getInputStream(), outputStream);
                                if (0 != len && len != -1) {
                                    Log.e("WpaperConfigService", "Download incomplete bytesCopied=0, length" + len);
                                }
                            } finally {
                                outputStream.close();
                            }
                        }
                    }
                    // Runs whether or not a download took place, so an unchanged zip is parsed
                    // straight from the cache.
                    config = readWallpaperConfig(wallpaper);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (config != null && config.length() != 0) {
                    // If config_version is missing or not an integer, 0 is stored, but the config
                    // is still saved and announced.
                    int version = DEFAULT_VERSION;
                    try {
                        JSONObject json = new JSONObject(config);
                        version = json.getInt("config_version");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PreferenceManager.getDefaultSharedPreferences(WpaperConfigService.this).
                            edit().putInt("new_wallpaper_version", version).commit();
                    ThemeProvider.saveWallpaperConfig(config);

                    Intent onlineIntent = new Intent();
                    boolean isOnline = WallpaperLatestView.isOnline;
                    onlineIntent.setAction("com.welrovan.theme_WALLPAPER_ONLINE_ACTION");
                    onlineIntent.setPackage(getPackageName());
                    getApplication().sendBroadcast(onlineIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the cached wallpaper URL only if it contains "https" and last_req_service_cfg is
     * under two days (172,800,000 ms) old. A missing stamp reads as -1, which counts as expired.
     * Example: a stamp from 50 hours ago is 180,000,000 ms old, past the limit, so new URLs are
     * fetched.
     */
    public final String getWallpaperConfigUrl() {
        SharedPreferences sp = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
        String url = sp.getString("wallpaper_cfg_url", "");
        if (!TextUtils.isEmpty(url)) {
            long now = System.currentTimeMillis();
            long last = sp.getLong("last_req_service_cfg", -1L);
            if (!url.contains("https") || (now - last) >= AlarmManager.INTERVAL_DAY * 2) {
                url = null;
            }
        }
        if (TextUtils.isEmpty(url)) {
            getApplicationContext();
            // Index 0 is the theme URL, 1 the wallpaper URL and 2 the tab URL. All three are
            // stored with a fresh stamp, so the theme and tab URLs renew along with this one.
            String[] configUrls = ThemeConfigService.getConfigUrls(this);
            url = configUrls[1];
            String themeUrl = configUrls[0];
            String tabUrl = configUrls[2];
            sp.edit().putString("theme_cfg_url", themeUrl)
                    .putString("wallpaper_cfg_url", url)
                    .putString("tab_cfg_url", tabUrl)
                    .putLong("last_req_service_cfg", System.currentTimeMillis())
                    .commit();
        }
        return url;
    }

    /**
     * Returns the text of the matching config entry, or an empty string when the zip cannot be
     * opened or has none. If several entries match, the one read last wins. Zip and I/O errors end
     * the scan with whatever was read so far, and the zip is closed in every case.
     */
    public static String readWallpaperConfig(File file) {
        String result = "";
        InputStream entryStream;
        ZipFile zip = null;
        try {
            zip = new ZipFile(file);
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String filename = entry.getName();

                // An entry that fails the path check ends reading with an empty result
                try {
                    String parentPath = file.getParentFile().getCanonicalPath();
                    File cfgFile = new File(parentPath, filename);
                    AndroidVersionCheck.ensureInDirectory(cfgFile, parentPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }

                // startsWith already covers both fixed names at the top of the zip; the endsWith
                // tests add entries inside folders, where a folder name comes before
                // Wallpapers_cfg_cn.txt.
                if (filename.endsWith("Wallpapers_cfg_cn.txt") || filename.endsWith("Wallpapers_cfg_foreign.txt")
                        || filename.startsWith("Wallpapers_cfg_")) {
                    entryStream = zip.getInputStream(entry);
                    if (entryStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(entryStream, "UTF-8"));
                        String line;
                        StringBuffer buffer = new StringBuffer();
                        // readLine strips line terminators and none are added back, so the lines
                        // are joined with nothing between them.
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        result = buffer.toString();
                    }
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
