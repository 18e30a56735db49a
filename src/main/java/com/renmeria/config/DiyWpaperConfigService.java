/*
 * Downloads three zipped configuration archives (wallpapers, static stickers, dynamic pictures)
 * when one specific intent action arrives, caches them in the app cache directory, and extracts
 * one text config from each. onHandleIntent picks the server URL through getConfigUrl and fetches
 * each archive with copyStream unless the cached copy already matches the reported size. It then
 * passes each file to its read*Config method. Each non-empty result is written through
 * WallpaperFiles, and its version is stored by saveVersions. Failures are printed and swallowed,
 * so a failed step leaves its content empty and nothing is written for it.
 */
package com.renmeria.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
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

import unnamed.WallpaperFiles;
import unnamed.MiscUtils;

public class DiyWpaperConfigService
  extends IntentService
{
  /**
   * Fallback for the version extra read in onHandleIntent when the intent does not carry one.
   */
  public static final int DEFAULT_VERSION = 0;

  public DiyWpaperConfigService()
  {
    // IntentService uses this name for its worker thread, on which onHandleIntent runs one intent
    // at a time.
    super("DiyWpaperConfigService");
  }

  /**
   * Copies the whole input into the output in 8192-byte chunks, then flushes and closes both
   * streams, so callers must not reuse either stream afterwards. Read or write errors are only
   * printed, which leaves a partially written file with no signal to the caller.
   */
  public static void copyStream(InputStream inputStream, FileOutputStream outputStream)
  {
    byte[] buffer = new byte[8192];
    int bytesCopied = 0;
    BufferedInputStream bin = new BufferedInputStream(inputStream, 8192);
    BufferedOutputStream bout = new BufferedOutputStream(outputStream, 8192);
    try
    {
      while ((bytesCopied = bin.read(buffer, 0, 8192)) != -1)
      {
        bout.write(buffer, 0, bytesCopied);
       }
      // The flush is needed because the buffered stream may still hold up to 8192 bytes of the
      // last chunks.
      bout.flush();
      }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        // The output is closed before the input, so a failing output close skips closing the
        // input.
        bout.close();
        bin.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Both preference keys receive the same value on every call, so the stored numbers reflect
   * whichever config called last.
   */
  public static void saveVersions(DiyWpaperConfigService service, int version)
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(service);
    pref.edit().putInt("new_wallpaper_version", version).commit();
    pref.edit().putInt("new_sticker_version", version).commit();
  }

  /**
   * Returns the text of the last non-directory entry whose name ends with either dynamic-picture
   * config file name, or "" if none matches or the archive cannot be opened. The suffix match
   * accepts the entry inside any folder of the archive.
   */
  public static String readDynamicPicConfig(File zipFile){
	    String ret = "";
	    ZipFile zipFileOb = null;
	    try {
	      zipFileOb = new ZipFile(zipFile);
	      Enumeration<?> entryEnum = zipFileOb.entries();
	      while (entryEnum.hasMoreElements()) {
	        // Each matching entry overwrites ret, so with both the cn and foreign files present
	        // the one listed later in the archive wins.
	        ZipEntry zipEntry = (ZipEntry) entryEnum.nextElement();
	        if (!zipEntry.isDirectory()) {
	          String name = zipEntry.getName();
	          if (!name.endsWith("launcher_dynamic_pic_cfg_cn.txt") &&
	                  !name.endsWith("launcher_dynamic_pic_cfg_foreign.txt")){
	            continue;
	          }
	          InputStream inputStream = zipFileOb.getInputStream(zipEntry);

	          if (inputStream != null) {
	            BufferedReader bfr = new BufferedReader(new InputStreamReader(
	                    inputStream, "UTF-8"));
	            String line;
	            StringBuffer sb = new StringBuffer();
	            while ((line = bfr.readLine()) != null) {
	              // Lines are joined without separators, so a file with lines "a" and "b" yields
	              // "ab".
	              sb.append(line);
	            }
	            ret = sb.toString();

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
	      // Closing the ZipFile also closes the entry streams opened from it, which is why the
	      // readers are not closed separately.
	      if (zipFileOb != null) {
	        try {
	          zipFileOb.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	    }
	    return ret;
  }
  /**
   * Same scan as readDynamicPicConfig, but matching the two sticker config file names; "" means
   * nothing usable was found.
   */
  public static String readStickerConfig(File zipFile) {
    String ret = "";
    ZipFile zipFileOb = null;
    try {
      zipFileOb = new ZipFile(zipFile);
      Enumeration<?> entryEnum = zipFileOb.entries();
      while (entryEnum.hasMoreElements()) {
        ZipEntry zipEntry = (ZipEntry) entryEnum.nextElement();
        if (!zipEntry.isDirectory()) {
          String name = zipEntry.getName();
          if (!name.endsWith("launcher_sticker_cfg_cn.txt") &&
                  !name.endsWith("launcher_sticker_cfg_foreign.txt")){
            continue;
          }
          InputStream inputStream = zipFileOb.getInputStream(zipEntry);

          if (inputStream != null) {
            BufferedReader bfr = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            String line;
            StringBuffer sb = new StringBuffer();
            while ((line = bfr.readLine()) != null) {
              sb.append(line);
            }
            ret = sb.toString();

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
      if (zipFileOb != null) {
        try {
          zipFileOb.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return ret;
  }

  /**
   * Same scan as readDynamicPicConfig, but matching the two wallpaper config file names; an
   * exception thrown before any match keeps ret at "".
   */
  public static String readWallpaperConfig(File zipFile) {
    String ret = "";
    ZipFile zipFileOb = null;
    try {
      zipFileOb = new ZipFile(zipFile);
      Enumeration<?> entryEnum = zipFileOb.entries();
      while (entryEnum.hasMoreElements()) {
        ZipEntry zipEntry = (ZipEntry) entryEnum.nextElement();
        if (!zipEntry.isDirectory()) {

          String name = zipEntry.getName();
          if (!name.endsWith("diy_wallpapers_cfg_cn.txt") &&
                  !name.endsWith("diy_wallpapers_cfg_foreign.txt")){
            continue;
          }
          InputStream inputStream = zipFileOb.getInputStream(zipEntry);

          if (inputStream != null) {
            BufferedReader bfr = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            String line;
            StringBuffer sb = new StringBuffer();
            while ((line = bfr.readLine()) != null) {
              sb.append(line);
            }
            ret = sb.toString();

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
      if (zipFileOb != null) {
        try {
          zipFileOb.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return ret;
  }

  // Returns the stored config URL, or null when it is set and was last requested two or more days ago
  public final String getConfigUrl(){
	  // MODE_MULTI_PROCESS lets this service see values written by other processes of the app.
	  SharedPreferences prefs = getSharedPreferences("diy_pref_file",Context.MODE_MULTI_PROCESS);
	  String prefurl = prefs.getString("diy_wallpaper_cfg_url", "");
	  if(!TextUtils.isEmpty(prefurl)){
		  long old = prefs.getLong("diy_last_req_service_cfg", -1);
		  // 172800000 ms is 48 hours. A missing timestamp reads as -1, which makes the difference
		  // larger than the limit, so a stored URL without a request time also yields null.
		  if(System.currentTimeMillis() - old >= 172800000L) return null;
	  }
	  return prefurl;
  }
  @Override
  public final void onHandleIntent(Intent intent) {
	  if(intent != null && "com.kk.launcher.ACTION_GET_DIY_CONFIG".equals(intent.getAction())){
	      String wallpaperConfigContent = "";
	      String stickerConfigContent = "";
	      String dynamicPicConfigContent = "";
	      try {
	    	  // The extra is read but its value is not used further here.
	    	  intent.getIntExtra("new_wallpaper_version",DEFAULT_VERSION);
	          // All three calls return the same value, so with a fresh stored URL the three
	          // downloads fetch the same archive and each reader picks its own entry from it.
	          String server = getConfigUrl();
	          String server_staticsticker = getConfigUrl();
	          String server_livesticker = getConfigUrl();
	          // Covers both null (a stale stored URL) and "" (no stored URL); either case switches
	          // all three downloads to the built-in addresses.
	          if(TextUtils.isEmpty(server)){
	        	  server = "https://config.example/theme_wallpaper/diy_wallpapers_cfg_cn.zip";
	        	  server_staticsticker = "https://config.example/theme_wallpaper/launcher_sticker_cfg_cn.zip";
	        	  server_livesticker = "https://config.example/theme_wallpaper/launcher_dynamic_pic_cfg_cn.zip";
	          }
	          // A malformed URL throws here and is caught by the outer handler, which skips the
	          // downloads, reads and writes.
	          URL url = new URL(server);
	          URL url_staticsticker = new URL(server_staticsticker);
	          URL url_livesticker = new URL(server_livesticker);
	          // Any exception in this block stops all later downloads and all three reads, so
	          // every content string stays "" and nothing is written.
	          try {
	                URLConnection urlconnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
	                URLConnection urlconnection_staticsticker = (URLConnection) FirebasePerfUrlConnection.instrument(url_staticsticker.openConnection());
	                URLConnection urlconnection_livesticker = (URLConnection) FirebasePerfUrlConnection.instrument(url_livesticker.openConnection());
	                File outputfile_walpaper = new File(getCacheDir() +
	                         File.separator + "renmeria.zip");
	                File outputfile_staticsticker = new File(getCacheDir() + File.separator + "staticsticker.zip");
	                File outputfile_livesticker = new File(getCacheDir() + File.separator + "livesticker.zip");
	                if (urlconnection != null) {
	                  // getContentLength returns -1 when the server does not report a size.
	                  int length = urlconnection.getContentLength();
	                  if (!outputfile_walpaper.exists()) {
	                        outputfile_walpaper.createNewFile();
	                  }
	                  // After createNewFile the file exists, so this check always runs. For
	                  // example, a cached 5000-byte file with a reported length of 5000 skips the
	                  // download, while an empty new file against any reported length other than 0
	                  // downloads again.
	                  boolean bNeedDownload = true;
	                  if(outputfile_walpaper.exists()){
	                	  long downloadSize = MiscUtils.getFileSize(outputfile_walpaper);
	                	  bNeedDownload = downloadSize != length;
	                  }
	                  if(bNeedDownload){
	                      InputStream inputStream = urlconnection.getInputStream();
	                      // Opening the FileOutputStream truncates the cached file before the new
	                      // bytes are copied in.
	                      FileOutputStream osFile = new FileOutputStream(outputfile_walpaper);
	                      copyStream(inputStream, osFile);
	                      if (0 != length && length != -1) {
	                        Log.e("DiyWpaperConfigService", "Download incomplete bytesCopied=" + 0 + ", length" + length);
	                      }
	                      // copyStream has already closed this stream; closing a FileOutputStream
	                      // again has no effect.
	                      osFile.close();
	                  }
	                }
	                // Same size check and download as the wallpaper archive, for the
	                // static-sticker cache file.
	                if(urlconnection_staticsticker != null){
	                    int length = urlconnection_staticsticker.getContentLength();
	                    if(!outputfile_staticsticker.exists()){
	                          outputfile_staticsticker.createNewFile();
	                    }
	                    boolean bNeedDownload = true;
	                    if(outputfile_staticsticker.exists()){
	                  	  long downloadSize = MiscUtils.getFileSize(outputfile_staticsticker);
	                  	  bNeedDownload = downloadSize != length;
	                    }
	                    if(bNeedDownload){
	                        InputStream inputStream = urlconnection_staticsticker.getInputStream();
	                        FileOutputStream osFile = new FileOutputStream(outputfile_staticsticker);
	                        copyStream(inputStream, osFile);
	                        if (0 != length && length != -1) {
	                          Log.e("DiyWpaperConfigService", "Download incomplete bytesCopied=" + 0 + ", length" + length);
	                        }
	                        osFile.close();
	                    }
	                }
	                // Same size check and download for the dynamic-picture cache file.
	                if(urlconnection_livesticker != null){
	                    int length = urlconnection_livesticker.getContentLength();
	                    if(!outputfile_livesticker.exists()){
	                          outputfile_livesticker.createNewFile();
	                    }
	                    boolean bNeedDownload = true;
	                    if(outputfile_livesticker.exists()){
	                  	  long downloadSize = MiscUtils.getFileSize(outputfile_livesticker);
	                  	  bNeedDownload = downloadSize != length;
	                    }
	                    if(bNeedDownload){
	                        InputStream inputStream = urlconnection_livesticker.getInputStream();
	                        FileOutputStream osFile = new FileOutputStream(outputfile_livesticker);
	                        copyStream(inputStream, osFile);
	                        if (0 != length && length != -1) {
	                          Log.e("DiyWpaperConfigService", "Download incomplete bytesCopied=" + 0 + ", length" + length);
	                        }
	                        osFile.close();
	                    }
	                  }
	                // The reads run only after all three downloads, so an archive whose download
	                // was skipped is read from its existing cached copy.
	                wallpaperConfigContent  = readWallpaperConfig(outputfile_walpaper);
	                stickerConfigContent = readStickerConfig(outputfile_staticsticker);
	                dynamicPicConfigContent = readDynamicPicConfig(outputfile_livesticker);
	              } catch (Exception e) {
	                e.printStackTrace();
	              }
	      // An empty content string means nothing was found or reading failed, so the stored
	      // config and versions stay unchanged.
	      if(!TextUtils.isEmpty(wallpaperConfigContent)){
	          int curWallpaperVersion = WallpaperFiles.getConfigVersion(wallpaperConfigContent);
	          WallpaperFiles.writeFile(wallpaperConfigContent, WallpaperFiles.configPath);
	          // saveVersions sets both keys; later non-empty sticker or dynamic-picture configs
	          // overwrite this value, so the final stored version comes from the last non-empty
	          // config processed.
	          saveVersions(this, curWallpaperVersion);
	      }
          if(!TextUtils.isEmpty(stickerConfigContent)){
              int curStickerVersion = WallpaperFiles.getConfigVersion(stickerConfigContent);
              // Here the version is saved before the file is written, the reverse of the wallpaper
              // order, so a failed write still leaves the new version stored.
              saveVersions(this, curStickerVersion);
              WallpaperFiles.writeFile(stickerConfigContent, WallpaperFiles.stickerConfigPath);
          }
          if(!TextUtils.isEmpty(dynamicPicConfigContent)){//动态资源配置
        	  int curDynamicPicVersion = WallpaperFiles.getConfigVersion(dynamicPicConfigContent);
              // When this config is non-empty, its version is the one left in both preference
              // keys.
              saveVersions(this, curDynamicPicVersion);
              WallpaperFiles.writeFile(dynamicPicConfigContent, WallpaperFiles.dynamicPicPath);
          }
	      } catch (Exception e) {
	        e.printStackTrace();
	      }
	  }
  }
}
