/*
 * Downloads three zipped config archives on the IntentService worker thread, pulls one text entry
 * out of each, and passes each text to WallpaperConfigStore when its parsed version is above the
 * stored one. startConfigUpdate builds and sends the intent. onHandleIntent checks the action,
 * resolves the URLs through getCachedConfigUrl or fixed fallback addresses, copies each archive
 * into the cache directory with copyStream, and reads it with the matching read method. The
 * version of each accepted config also goes to the default SharedPreferences through
 * saveConfigVersions. Exceptions are printed and swallowed, so a failed step leaves an empty
 * string and that config is not saved.
 */
package com.belsanor.renmeria.config;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.belsanor.renmeria.util.FileUtils;
import com.belsanor.renmeria.util.WallpaperConfigStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class DiyWpaperConfigService extends IntentService {

    /**
     * onHandleIntent compares incoming intents against this action and ignores any intent that
     * carries a different one.
     */
    static final String ACTION_GET_SERVER_CONFIG = "com.kk.launcher.ACTION_GET_DIY_CONFIG";

    /**
     * Separate preference file holding the cached URL and the time it was requested;
     * getCachedConfigUrl reads both from it.
     */
    private static final String DIY_CONFIG_REQ_PREF_FILE = "diy_pref_file";
    private static final String DIY_CONFIG_URL = "diy_wallpaper_cfg_url";
    private static final String DIY_CONFIG_LAST_REQ_TIME = "diy_last_req_service_cfg";

    /**
     * Carries the version that startConfigUpdate reads from default preferences under the same key
     * string that saveConfigVersions writes.
     */
    private static final String EXTRA_KEY_NEW_VERSION = "new_wallpaper_version";

    // The cached URL is dropped once it is two days old or more.
    private String getCachedConfigUrl() {
        // MODE_MULTI_PROCESS makes the preferences reload values that another process has written
        // to the same file.
        @SuppressLint("WrongConstant") final SharedPreferences prefs = getSharedPreferences(
                DIY_CONFIG_REQ_PREF_FILE, Context.MODE_MULTI_PROCESS);
        String url = prefs.getString(DIY_CONFIG_URL, "");
        if (!TextUtils.isEmpty(url)) {
            // A missing timestamp reads as -1, so the difference is roughly the current epoch
            // time, and a URL without a saved time counts as expired.
            long lastReqTime = prefs.getLong(DIY_CONFIG_LAST_REQ_TIME, -1);
            // 2*24*60*60*1000 is 172,800,000 ms, which fits in an int. A URL saved 47 hours ago is
            // returned, and one saved 48 hours ago gives null.
            if ((System.currentTimeMillis() - lastReqTime) >= 2*24*60*60*1000) {
                return null;
            }
        }
        // When no URL is stored, the empty string comes back unchanged; callers treat it like null
        // through TextUtils.isEmpty.
        return url;
    }

    public DiyWpaperConfigService() {
        // used to name the worker thread, important only for debugging.
        super("DiyWpaperConfigService");
    }

    /**
     * Starts this service to perform action. Will stop itself when finishes
     * pulling the server configuration.
     */
    public static void startConfigUpdate(Context context) {

        // Reads the last value written by saveConfigVersions and defaults to 0 before any config
        // has been accepted.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int newVersion = sp.getInt("new_wallpaper_version", 0);

        Intent intent = new Intent(context, DiyWpaperConfigService.class);
        // The explicit class and package keep delivery inside this app's own service.
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_GET_SERVER_CONFIG);
        intent.putExtra(EXTRA_KEY_NEW_VERSION, newVersion);
        // Repeated calls queue their intents, and IntentService handles them one at a time on a
        // single worker thread.
        context.startService(intent);
    }

    private static void saveConfigVersions(Context context, int version) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Both keys receive the same number, each through its own synchronous commit.
        sp.edit().putInt("new_wallpaper_version", version).commit();
        sp.edit().putInt("new_sticker_version", version).commit();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or any action other than ACTION_GET_SERVER_CONFIG, ends the call without
        // network or file work.
        if (intent == null || !ACTION_GET_SERVER_CONFIG.equals(intent.getAction())) {
            return;
        }
        try {
            intent.getIntExtra(EXTRA_KEY_NEW_VERSION, 0);

            // All three calls read the same preference key and the same expiry, so they return the
            // same value. The fixed addresses replace all three only when the first result is
            // empty or null.
            String renmeRiaUrl = getCachedConfigUrl();
            String stickerUrl = getCachedConfigUrl();
            String dynamicPicUrl = getCachedConfigUrl();
            if (TextUtils.isEmpty(renmeRiaUrl)) {
                dynamicPicUrl = "http://config.example/theme_wallpaper/launcher_dynamic_pic_cfg_cn.zip";
                stickerUrl = "http://config.example/theme_wallpaper/launcher_sticker_cfg_cn.zip";
                renmeRiaUrl = "http://config.example/theme_wallpaper/diy_wallpapers_cfg_cn.zip";
            }
            String renmeRiaData = "";
            String stickersData = "";
            String dynamicPicData = "";
            // A malformed URL throws MalformedURLException here; the outer catch takes it and the
            // run ends without saving anything.
            URL renmeRiaUrlObj = new URL(renmeRiaUrl);
            URL stickerUrlObj = new URL(stickerUrl);
            URL dynamicPicUrlObj = new URL(dynamicPicUrl);

            try {
                 URLConnection renmeriaConnection = renmeRiaUrlObj.openConnection();
                 URLConnection stickerConnection = stickerUrlObj.openConnection();
                 URLConnection dynamicConnection = dynamicPicUrlObj.openConnection();
                 // Archives use fixed names in the app cache directory, so each download
                 // overwrites the file from the previous run.
                 File file = new File(getCacheDir() + File.separator + "renmeria.zip");
                 File stickerFile = new File(getCacheDir() + File.separator + "staticsticker.zip");
                 File dynamicPicFile = new File(getCacheDir() + File.separator + "livesticker.zip");
                int contentLength;
                if (renmeriaConnection != null) {
                     // getContentLength returns -1 when the server sends no length header, and
                     // asking for it is what makes the connection talk to the server.
                     contentLength = renmeriaConnection.getContentLength();
                    // Creating an empty file first gives the size check below something to measure
                    // on the first run.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // The download is skipped only when FileUtils.getFileSize of the cached file
                    // equals the announced length. For example, a stored 5000 against a
                    // Content-Length of 5000 reuses the file, while 4096 against 5000 fetches it
                    // again.
                    if (!file.exists() || FileUtils.getFileSize(file) != contentLength) {
                        //判断文件是否已经下载成功
                        InputStream in = renmeriaConnection.getInputStream();
                        FileOutputStream fos = new FileOutputStream(file);
                        // copyStream closes the connection stream and this file stream through its
                        // buffered wrappers before returning.
                        copyStream(in, fos);
                        if (0 != contentLength && contentLength != -1) {
                            Log.e("DiyWpaperConfigService", "Download incomplete bytesCopied=0, length" + contentLength);
                        }
                        fos.close();
                    }
                }

                if (stickerConnection != null) {
                    contentLength = stickerConnection.getContentLength();
                    if (!stickerFile.exists()) {
                        stickerFile.createNewFile();
                    }
                    if (!stickerFile.exists() || FileUtils.getFileSize(stickerFile) != contentLength) {
                        InputStream in = stickerConnection.getInputStream();
                        FileOutputStream fos = new FileOutputStream(stickerFile);
                        copyStream(in, fos);
                        if (0 != contentLength && contentLength != -1) {
                            Log.e("DiyWpaperConfigService", "Download incomplete bytesCopied=0, length" + contentLength);
                        }
                        fos.close();
                    }
                }

                if (dynamicConnection != null) {
                    contentLength = dynamicConnection.getContentLength();
                    if (!dynamicPicFile.exists()) {
                        dynamicPicFile.createNewFile();
                    }
                    if (!dynamicPicFile.exists() || FileUtils.getFileSize(dynamicPicFile) != contentLength) {
                        InputStream in = dynamicConnection.getInputStream();
                        FileOutputStream fos = new FileOutputStream(dynamicPicFile);
                        copyStream(in, fos);
                        if (0 != contentLength && contentLength != -1) {
                            Log.e("DiyWpaperConfigService", "Download incomplete bytesCopied=0, length" + contentLength);
                        }
                        fos.close();
                    }
                }

                // Each reader returns an empty string when its archive is missing, unreadable, or
                // lacks the expected entry. An exception in any download jumps to the catch, so
                // none of the three reads run.
                renmeRiaData = readRenmeRiaConfig(file);
                stickersData = readStickerConfig(stickerFile);
                dynamicPicData = readDynamicPicConfig(dynamicPicFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A config replaces the cached one only when its version is newer.
            if(!TextUtils.isEmpty(renmeRiaData) && isNewer(renmeRiaData, WallpaperConfigStore.DIY_CONFIG_KEY)){
                // The version is parsed from the new text before the store call, and then the same
                // number is copied into default preferences.
                int renmeRiaNewVersion = WallpaperConfigStore.parseVersion(
                        renmeRiaData);
                WallpaperConfigStore.saveConfig(renmeRiaData,
                        WallpaperConfigStore.DIY_CONFIG_KEY);
                saveConfigVersions(this, renmeRiaNewVersion);
            }

            if(!TextUtils.isEmpty(stickersData) && isNewer(stickersData, WallpaperConfigStore.STICKER_CONFIG_KEY)){
                int stickerNewVersion = WallpaperConfigStore.parseVersion(stickersData);
                // Sticker data follows the same gate, except that the version is written to
                // preferences before the config is stored.
                saveConfigVersions(this, stickerNewVersion);
                WallpaperConfigStore.saveConfig(stickersData,  WallpaperConfigStore.STICKER_CONFIG_KEY);
            }

            // Dynamic picture data uses the same version gate and the same storage steps, under
            // its own store key.
            if(!TextUtils.isEmpty(dynamicPicData) && isNewer(dynamicPicData, WallpaperConfigStore.DYNAMIC_PIC_CONFIG_KEY)){
                int dynamicPicSouceNewVersion = WallpaperConfigStore.parseVersion(dynamicPicData);
                saveConfigVersions(this, dynamicPicSouceNewVersion);
                WallpaperConfigStore.saveConfig(dynamicPicData,  WallpaperConfigStore.DYNAMIC_PIC_CONFIG_KEY);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Whether the config's version is above the one cached under key (none cached: yes). */
    private static boolean isNewer(String config, String key) {
        String cached = WallpaperConfigStore.readConfig(key);
        // With 3 cached and 4 incoming the result is true. Equal versions, such as 4 and 4, give
        // false, so downloading the same file again stores nothing.
        return cached == null || WallpaperConfigStore.parseVersion(config) > WallpaperConfigStore.parseVersion(cached);
    }

    private static void copyStream(InputStream in, OutputStream out) {
        // 8 * 1024 is 8192 bytes, used for the read buffer and for both buffered wrappers.
        final int BUFFER_SIZE = 8 * 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream bis = new BufferedInputStream(in, BUFFER_SIZE);
        BufferedOutputStream bos = new BufferedOutputStream(out, BUFFER_SIZE);

        try {
            while (true) {
                // read returns -1 only at the end of the stream; any other count is written out as
                // it stands.
                int read = bis.read(buffer, 0, BUFFER_SIZE);
                if (read != -1) {
                    bos.write(buffer, 0, read);
                } else {
                    bos.flush();
                    break;
                }
            }
        } catch (Exception ex) {
            // A read or write error is printed and ends the copy early. The method still returns
            // normally, and the file keeps whatever bytes were written before the error.
            ex.printStackTrace();
        } finally {
            try {
                // Closing the output wrapper first flushes its remaining buffer; closing each
                // wrapper also closes the stream the caller passed in.
                bos.close();
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans every non-directory entry and keeps the text of the last entry whose name ends with
     * either config file name. Lines are joined with no separator, so the line breaks are lost.
     */
    private static String readRenmeRiaConfig(File file) {
        ZipFile zf = null;
        String config = "";
        try {
            // A missing, empty or corrupt file throws ZipException or IOException here, and the
            // method returns the empty default.
            zf = new ZipFile(file);
            Enumeration zipEnum = zf.entries();
            while (zipEnum.hasMoreElements()) {
                ZipEntry item = (ZipEntry) zipEnum.nextElement();
                if (!item.isDirectory()) {
                    String name = item.getName();
                    if (name.endsWith("diy_wallpapers_cfg_cn.txt")
                            || name.endsWith("diy_wallpapers_cfg_foreign.txt")) {
                        InputStream is = zf.getInputStream(item);
                        BufferedReader br = null;
                        if (is != null) {
                            // Entry bytes are decoded as UTF-8, and readLine strips each line
                            // terminator before the append.
                            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                            StringBuffer sb = new StringBuffer();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            config = sb.toString();
                        }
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
            // zf is still null if the constructor threw, so only an archive that was actually
            // opened gets closed.
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return config;
    }

    /**
     * Same scan as readRenmeRiaConfig, matching the two sticker config names; a later matching
     * entry overwrites an earlier one.
     */
    private static String readStickerConfig(File file) {
        ZipFile zf = null;
        String config = "";
        try {
            zf = new ZipFile(file);
            Enumeration zipEnum = zf.entries();
            while (zipEnum.hasMoreElements()) {
                ZipEntry item = (ZipEntry) zipEnum.nextElement();
                if (!item.isDirectory()) {
                    String name = item.getName();
                    if (name.endsWith("launcher_sticker_cfg_cn.txt") || name.endsWith("launcher_sticker_cfg_foreign.txt")) {
                        InputStream is = zf.getInputStream(item);
                        BufferedReader br = null;
                        if (is != null) {
                            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                            StringBuffer sb = new StringBuffer();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            config = sb.toString();
                        }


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
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return config;
    }

    /**
     * Same scan again, matching the dynamic picture config names; it returns an empty string when
     * no entry matches.
     */
    private static String readDynamicPicConfig(File file) {
        ZipFile zf = null;
        String config = "";
        try {
            zf = new ZipFile(file);
            Enumeration zipEnum = zf.entries();
            while (zipEnum.hasMoreElements()) {
                ZipEntry item = (ZipEntry) zipEnum.nextElement();
                if (!item.isDirectory()) {
                    String name = item.getName();
                    if (name.endsWith("launcher_dynamic_pic_cfg_cn.txt") || name.endsWith("launcher_dynamic_pic_cfg_foreign.txt")) {
                        InputStream is = zf.getInputStream(item);
                        BufferedReader br = null;
                        if (is != null) {
                            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                            StringBuffer sb = new StringBuffer();
                            String line;
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            config = sb.toString();
                        }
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
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return config;
    }
}
