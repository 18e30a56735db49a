/*
 * Copies, checks and deletes launcher files on storage and reads bundled assets. checkMigrate11
 * runs copyFile, isCopied and deleteFolder on a background task to move the old sdcard theme cache
 * and pie_launcher folder under the app root paths given by getThemePath and getBasePath.
 * copyTheme replaces the bundled theme zip under the theme path and unzips it. readAssetFile and
 * readAssetsRankPkgFile read text assets; the latter builds a ranked package list from a zipped
 * JSON asset. All methods are static and share no state except the default shared preferences used
 * by the migration.
 */
package launcher.pie.launcher.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lib.request.PrefUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.Utilities;

import org.json.JSONObject;

import unnamed.AndroidVersionCheck;
import unnamed.PathBuilder2;
import unnamed.TaskRunner;

/**
 * <pre>
 *     desc   :assets文件操作类
 * </pre>
 */
public abstract class FileUtil {

    /**
     * Public entry for the recursive copy. Existing target files are left as they are, so a
     * repeated call only fills in what is missing.
     */
    public static void copy(File sourceFile, File targetFile) {
        copyFile(sourceFile, targetFile);
    }

    /**
     * Does nothing once the migrate_android_11 preference is true. Otherwise it needs the read
     * permission that matches the API level: image media from T on, external storage before that.
     */
    public static void checkMigrate11(Activity activity) {
        boolean isMigrateAndroid11 = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("migrate_android_11", false);
        if (isMigrateAndroid11) {
            return;
        }
        boolean isGrantExternal;
        if (Utilities.ATLEAST_T) {
            isGrantExternal = activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            isGrantExternal = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        if (isGrantExternal) {
            int oldVersion = PreferenceManager.getDefaultSharedPreferences(activity).getInt("key_primary_version", -1);
            int newVersion = OsUtil.getVersionCode(activity);
            // A missing stored version (default -1) or no upgrade skips the migration. For
            // example, old 100 and new 120 passes this check, and the per-flavor version limits
            // below then decide.
            if (oldVersion > 0 && oldVersion < newVersion) {
                if ((Utilities.IS_PIE_LAUNCHER && oldVersion <= 111) ||
                        (Utilities.IS_MI_LAUNCHER && oldVersion <= 25) ||
                        (Utilities.IS_3D_LAUNCHER && oldVersion <= 44) ||
                        (Utilities.IS_3D_EFFECT_LAUNCHER && oldVersion <= 16) ||
                        (Utilities.IS_NOTE_LAUNCHER && oldVersion <= 45)
                ) {
                    // Copying runs off the calling thread. Each copy swallows its own errors, so a
                    // failed theme copy does not stop the pie_launcher copy.
                    TaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            String sdcardPath = LauncherApplication.getSDCardPath();
                            if (!TextUtils.isEmpty(sdcardPath)) {

                                // 主题缓存目录
                                String oldThemeDir = sdcardPath + "/.ThemePlay/";
                                String iconThemeDir = LauncherApplication.getRootPath() + "/.ThemePlay/";

                                File oldThemeFolder = new File(oldThemeDir);
                                File newThemeFolder = new File(iconThemeDir);
                                try {
                                    FileUtil.copy(oldThemeFolder, newThemeFolder);
                                } catch (Exception e) {
                                }

                                // 拷贝之前的pie_launcher目录
                                String oldKeyDir = sdcardPath + File.separator + "pie_launcher" + File.separator;
                                String newKeyDir = getBasePath();
                                File iconOld = new File(oldKeyDir);
                                File iconTar = new File(newKeyDir);

                                try {
                                    FileUtil.copy(iconOld, iconTar);
                                    // Only the old pie_launcher folder is deleted after copying,
                                    // and only when every file is present at the target;
                                    // the old theme cache stays on the sdcard.
                                    if (isCopied(iconOld, iconTar)) {
                                        FileUtil.deleteFolder(oldKeyDir);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }, new CallBackAdapter());

                    // The flag is committed right after the task is scheduled, not after it
                    // finishes. The migration is therefore not retried even if the background copy
                    // fails.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("migrate_android_11", true).commit();
                }

            }
        }
    }

    /**
     * Recursively mirrors sourceFile into targetFile. Directories are created and walked child by
     * child, while a file is only written when its target does not yet exist.
     */
    private static void copyFile(File sourceFile, File targetFile) {
        if (sourceFile.isDirectory()) {
            if (!targetFile.exists()) {
                targetFile.mkdirs();
                sourceFile.toString();
                targetFile.toString();
            }
            File[] filesList = sourceFile.listFiles();
            // listFiles returns null when the directory cannot be read, and that directory's
            // contents are then skipped silently.
            if (filesList != null) {
                for (int i = 0; i < filesList.length; i++) {
                    File sourceChild = filesList[i];
                    File targetChild = new File(targetFile, sourceChild.getName());
                    FileUtil.copyFile(sourceChild, targetChild);
                }
            }
            return;
        }

        // Existing target files are never overwritten, even if their size or content differs.
        if (targetFile.exists()) {
            return;
        }

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean created = false;
        boolean copied = false;
        try {
            // If createNewFile returns false because the file already exists, nothing is copied
            // and that file is left untouched.
            created = targetFile.createNewFile();
            if (created) {
                fileInputStream = new FileInputStream(sourceFile);
                fileOutputStream = new FileOutputStream(targetFile);
                // Copies in 256 KiB chunks. read returns -1 at the end of the stream, which ends
                // the loop.
                byte[] bytes = new byte[1024 * 256];
                int count;
                while (((count = fileInputStream.read(bytes)) > 0)) {
                    fileOutputStream.write(bytes, 0, count);
                }

                sourceFile.toString();
                targetFile.toString();

				/*释放文件流资源*/
                fileInputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                copied = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // A target that this call created but failed to fill is removed, so isCopied will not
            // count a truncated file as done.
            if (created && !copied) {
                targetFile.delete();
            }
        }
    }

    /**
     * Returns true only if every file under sourceFile has a target with the same name; it checks
     * presence, not content. An unreadable source directory counts as not copied, which keeps the
     * old folder from being deleted.
     */
    private static boolean isCopied(File sourceFile, File targetFile) {
        if (sourceFile.isDirectory()) {
            File[] filesList = sourceFile.listFiles();
            if (filesList == null) {
                return false;
            }
            for (File tempFile : filesList) {
                if (!isCopied(tempFile, new File(targetFile, tempFile.getName()))) {
                    return false;
                }
            }
            return true;
        }
        return targetFile.exists();
    }

    /**
     * Removes any earlier zip and its unzipped folder under the theme path, copies the asset zip
     * there, then unzips it with PrefUtils. IOExceptions from the copy propagate to the caller.
     */
    public static void copyTheme(Context context) throws IOException {
        InputStream open = null;
        final String assetName = "theme/Liquid watercolor.zip";

        AssetManager assetManager = context.getAssets();
        File targetFile = new File(getThemePath(), "Liquid watercolor.zip");
        // Parent directories are created first so that createNewFile below does not fail on a
        // missing theme folder.
        targetFile.getParentFile().mkdirs();

        try {
            if (targetFile.exists()) {
                try {
                    targetFile.delete();
                } catch (final Throwable err) {
                }
            }
            File targetUnzipFile = new File(getThemePath(), "Liquid watercolor");
            if (targetUnzipFile.exists()) {
                PrefUtils.Companion.deleteFile(targetUnzipFile);
            }

            targetFile.createNewFile();

            open = assetManager.open(assetName);
            PrefUtils.Companion.copyStream(open, new FileOutputStream(targetFile));
        } catch (final IOException err) {
            throw err;
        }

        PrefUtils.Companion.unzipFile(targetFile);
    }

    /**
     * Deletes depth first, because File.delete removes a directory only when it is empty. A
     * missing path does nothing, and every exception is swallowed, so a partial delete goes
     * unreported.
     */
    public static void deleteFolder(String folderPath) {
        try {
            File folderFile = new File(folderPath);
            if (folderFile.exists()) {
                try {
                    File dirFiles = new File(folderPath);
                    File[] files = dirFiles.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                file.delete();
                            } else {
                                deleteFolder(file.getAbsolutePath());
                            }
                        }
                    }
                } catch (Exception e) {
                }

                folderFile.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the root path, a separator and the pie_launcher folder name to PathBuilder2. The
     * result is the target of the pie_launcher migration.
     */
    public static String getBasePath() {
        StringBuilder raw = new StringBuilder();
        raw.append(LauncherApplication.getRootPath());
        return PathBuilder2.appendAndBuild(raw, File.separator, "pie_launcher", "");
    }

    /**
     * Source of the theme cache migration; getThemePath below is its target under the root path.
     */
    public static String getSDCardThemePath() {
        return LauncherApplication.getSDCardPath() + "/.ThemePlay/";
    }

    public static String getThemePath() {
        return LauncherApplication.getRootPath() + "/.ThemePlay/";
    }

    /**
     * Lines are joined without separators, so lines a and b give ab. On an IOException it returns
     * whatever was read before the error, or an empty string.
     */
    public static String readAssetFile(Context context, String path) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            inputStream = assetManager.open(path);

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return sb.toString();
    }

    /**
     * Builds a package ranking from the zipped asset rank_100. The text of every file entry,
     * decoded as GBK, is joined into one JSON object keyed by upper-case country code. Keys for
     * the current country come first, then CN keys not already present: country de with keys a,b
     * and CN with keys b,c gives [a, b, c]. Any failure returns the list built so far.
     */
    public static ArrayList<String> readAssetsRankPkgFile(Context context) {
        ArrayList<String> rankPkgList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        if (assetManager != null) {
            StringBuffer buffer = new StringBuffer();
            InputStream is = null;
            try {
                is = assetManager.open("rank_100");
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (is != null) {
                ZipInputStream zipInputStream = null;
                try {
                    zipInputStream = new ZipInputStream(is);
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    while (nextEntry != null) {
                        if (!nextEntry.isDirectory()) {
                            // The reader wraps the zip stream itself, so it reads only the current
                            // entry until getNextEntry moves on. It is not closed here, because
                            // that would close the zip stream.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(zipInputStream, "GBK"));
                            String str;
                            while ((str = reader.readLine()) != null) {
                                buffer.append(str);
                            }
                        }
                        nextEntry = zipInputStream.getNextEntry();
                    }

                    String jsonData = new String(buffer);

                    String curCountry = Locale.getDefault().getCountry().toLowerCase();
                    if (curCountry == null) {
                        curCountry = "error";
                    }

                    String countryCode = curCountry.toUpperCase();

                    if (!TextUtils.isEmpty(jsonData)) {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        JSONObject specialCountryJsonObject = jsonObject.optJSONObject(countryCode);
                        if (specialCountryJsonObject != null) {
                            Iterator<String> specialCountryJsonObjectKeys = specialCountryJsonObject.keys();
                            while (specialCountryJsonObjectKeys.hasNext()) {
                                rankPkgList.add(specialCountryJsonObjectKeys.next());
                            }
                        }

                        // 补充CN列表中尚未包含的应用
                        JSONObject cnJsonObject = jsonObject.optJSONObject("CN");
                        Iterator<String> defaultCountryJsonObjectKeys = cnJsonObject.keys();
                        while (defaultCountryJsonObjectKeys.hasNext()) {
                            String next = defaultCountryJsonObjectKeys.next();
                            if (!rankPkgList.contains(next)) {
                                rankPkgList.add(next);
                            }
                        }
                    }

                } catch (Exception ignored) {
                } finally {
                    // Closing the zip stream also closes the asset stream it wraps. The raw stream
                    // is closed directly only if the zip stream was never created.
                    try {
                        if (zipInputStream != null) {
                            zipInputStream.close();
                        } else {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return rankPkgList;
    }
}
