/*
 * Static helpers for copying, zipping and recursively deleting files; backing up and restoring
 * launcher.db (with its -wal and -shm files) and the shared preferences; locale-aware date
 * formatting with a pre-N fallback; and thin wrappers over platform calls. createBackupZip calls
 * backupDatabase to copy files into an external-cache temp folder, then zipFiles packs that folder
 * into temp.zip. backupDatabase and restoreBackup both set the shared KotlinIntrinsics.dataDir
 * before building any path from it. The date formatters drop the year only when it matches the
 * current year.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.PointerIcon;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.stream.IntStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import launcher.pie.launcher.R;

public abstract class FileUtils {
    public static String lastPath;

    public static Context getDeviceStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    /**
     * Example: destDir "/x/temp" and source "a.db" give "/x/temp/a.db". An existing file there is
     * overwritten by copyFile.
     */
    public static void copyFileToDir(File sourceFile, String destDir) throws IOException {
        File destFile = new File(destDir.concat("/"), sourceFile.getName());
        copyFile(sourceFile, destFile);
    }

    /**
     * Each file becomes a flat entry named only by its file name, so two files with the same name
     * cause a ZipException. Any IOException is logged, not thrown, and can leave a partial
     * archive. Data is copied in 1 KB chunks.
     */
    public static void zipFiles(String zipFileName, ArrayList<File> files) {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipFileName));
            for (File file : files) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    out.putNextEntry(new ZipEntry(file.getName()));
                    int length;
                    byte[] buf = new byte[1024];
                    while ((length = in.read(buf, 0, buf.length)) > 0) {
                        out.write(buf, 0, length);
                    }
                    out.closeEntry();
                } finally {
                    // Each input stream is closed even when writing its entry fails, before the
                    // exception reaches the outer catch.
                    if (in != null) in.close();
                }
            }
        } catch (IOException e) {
            Log.e("测试", "error zipping up profile data", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the parent folders and an empty target first. A failure there is only printed, and
     * the copy is still tried. An IOException from opening, reading or writing propagates. The
     * target is truncated and filled in 256 KB chunks.
     */
    public static void copyFile(File src, File tar) throws IOException {
        try {
            if (!tar.getParentFile().exists()) tar.getParentFile().mkdirs();
            tar.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try (FileInputStream input = new FileInputStream(src);
             FileOutputStream output = new FileOutputStream(tar)) {
            byte[] buf = new byte[256 * 1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
            output.flush();
        }
    }

    public static Context getProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static LocaleList toLocaleList(Locale... locales) {
        return new LocaleList(locales);
    }

    public static LocaleList getConfigLocales(Configuration config) {
        return config.getLocales();
    }

    /**
     * On N and above, every value returned by getCornerRadii is doubled and applied to a mutated
     * copy of the drawable. When that array is null nothing changes. Below N, a single radius from
     * common_button_radius is set instead. Only NullPointerException is swallowed, for example
     * with no background; a background that is not a GradientDrawable throws ClassCastException.
     */
    public static void scaleCornerRadii(ViewGroup viewGroup) {
        GradientDrawable gradientDrawable = (GradientDrawable) viewGroup.getBackground();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                float[] cornerRadii = gradientDrawable.getCornerRadii();
                if (cornerRadii != null) {
                    for (int i = 0; i < cornerRadii.length; ++i) cornerRadii[i] = cornerRadii[i] * 2.0f;
                    GradientDrawable mutated = (GradientDrawable) gradientDrawable.mutate();
                    mutated.setCornerRadii(cornerRadii);
                    viewGroup.setBackground(mutated);
                    return;
                }
            } else {
                gradientDrawable.setCornerRadius(viewGroup.getResources().getDimension(R.dimen.common_button_radius));
            }
        } catch (NullPointerException e) {
        }
    }

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Deletes a plain file, or empties a folder. The top folder itself is left in place, which is
     * why deleteQuietly deletes it afterwards. Files are deleted directly, and each subfolder is
     * emptied by recursion and then removed through deleteQuietly.
     */
    public static void deleteRecursively(String path) {
        File file = new File(path);
        if (!file.exists()) return;
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            File child;
            for (int i = 0; i < children.length; ++i) {
                // Adds a separator only when the path does not already end with one, so "/a/" and
                // "/a" both give "/a/child".
                if (path.endsWith(File.separator)) {
                    child = new File(PathBuilder2.start(path).append(children[i]).toString());
                } else {
                    child = new File(StringUtils.newBuilder(path, File.separator).append(children[i]).toString());
                }
                if (child.isFile()) {
                    child.delete();
                }
                if (child.isDirectory()) {
                    deleteRecursively(StringUtils.newBuilder(path, "/").append(children[i]).toString());
                    // deleteQuietly walks the now-empty subfolder again and then deletes the
                    // subfolder itself.
                    deleteQuietly(path + "/" + children[i]);
                }
            }
        }
    }

    /**
     * Empties the path recursively, then deletes the entry itself. Any exception is printed and
     * swallowed, so callers get no sign of failure.
     */
    public static void deleteQuietly(String path) {
        try {
            deleteRecursively(path);
            File file = new File(path);
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Returns start and end texts, with null on each side whose input is null. When both dates
     * fall in the current year, both show month and day only. When both fall in the same other
     * year, only the end shows the year. When the years differ, both show it.
     */
    public static TextPair formatDateRange(Long startMillis, Long endMillis) {
        if (startMillis == null && endMillis == null) {
            return new TextPair(null, null);
        }
        if (startMillis == null) {
            String endText = formatDateSmart(endMillis);
            return new TextPair(null, endText);
        }
        if (endMillis == null) {
            String startText = formatDateSmart(startMillis);
            return new TextPair(startText, null);
        }
        Calendar today = CalendarUtils.today();
        Calendar startCalendar = CalendarUtils.calendarOf(null);
        startCalendar.setTimeInMillis(startMillis.longValue());
        Calendar endCalendar = CalendarUtils.calendarOf(null);
        endCalendar.setTimeInMillis(endMillis.longValue());
        // Field 1 is Calendar.YEAR, so this compares years only, not months or days.
        if (startCalendar.get(1) == endCalendar.get(1)) {
            if (startCalendar.get(1) == today.get(1)) {
                String startMonthDay = formatMonthDay(startMillis.longValue(), Locale.getDefault());
                String endMonthDay = formatMonthDay(endMillis.longValue(), Locale.getDefault());
                return new TextPair(startMonthDay, endMonthDay);
            }
            String startMonthDay = formatMonthDay(startMillis.longValue(), Locale.getDefault());
            String endYearMonthDay = formatYearMonthDay(endMillis.longValue(), Locale.getDefault());
            return new TextPair(startMonthDay, endYearMonthDay);
        }
        String startYearMonthDay = formatYearMonthDay(startMillis.longValue(), Locale.getDefault());
        String endYearMonthDay = formatYearMonthDay(endMillis.longValue(), Locale.getDefault());
        return new TextPair(startYearMonthDay, endYearMonthDay);
    }

    /**
     * Shows month and day when millis falls in the current year, and adds the year otherwise.
     */
    public static String formatDateSmart(long millis) {
        Calendar today = CalendarUtils.today();
        Calendar calendar = CalendarUtils.calendarOf(null);
        calendar.setTimeInMillis(millis);
        if (today.get(1) == calendar.get(1)) {
            return formatMonthDay(millis, Locale.getDefault());
        }
        return formatYearMonthDay(millis, Locale.getDefault());
    }

    /**
     * Builds a full date with weekday and month name, with the year only outside the current year.
     * Below N it uses DateFormat style 0, which always includes the year. isToday wraps the text
     * first, then isStart takes precedence over isEnd. For example, today plus start gives the
     * start description around the today description.
     */
    public static String formatFullDate(Context context, long millis, boolean isToday, boolean isStart, boolean isEnd) {
        String format;
        Calendar today = CalendarUtils.today();
        Calendar calendar = CalendarUtils.calendarOf(null);
        calendar.setTimeInMillis(millis);
        if (today.get(1) == calendar.get(1)) {
            Locale locale = Locale.getDefault();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                format = CalendarUtils.skeletonFormat(locale, "MMMMEEEEd").format(new Date(millis));
            } else {
                format = CalendarUtils.dateInstance(0, locale).format(new Date(millis));
            }
        } else {
            Locale locale = Locale.getDefault();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                format = CalendarUtils.skeletonFormat(locale, "yMMMMEEEEd").format(new Date(millis));
            } else {
                format = CalendarUtils.dateInstance(0, locale).format(new Date(millis));
            }
        }
        if (isToday) {
            format = String.format(context.getString(R.string.mtrl_picker_today_description), format);
        }
        if (isStart) {
            return String.format(context.getString(R.string.mtrl_picker_start_date_description), format);
        }
        return isEnd ? String.format(context.getString(R.string.mtrl_picker_end_date_description), format) : format;
    }

    public static IntStream chars(CharSequence charSequence) {
        return ThrowHelpers.codePointStream(charSequence);
    }

    public static DecimalFormatSymbols getDecimalSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return ThrowHelpers.codePointStream(charSequence);
    }

    public static String formatMonthDay(long millis, Locale locale) {
        String separators;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarUtils.skeletonFormat(locale, "MMMd").format(new Date(millis));
        }
        // Remove the year field (and its separators) from the medium date pattern
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) CalendarUtils.dateInstance(2, locale);
        String pattern = simpleDateFormat.toPattern();
        // The pattern is edited only when the year search returns an index inside it. The span
        // before the next weekday, month or day field is replaced by a space and the result is
        // trimmed.
        int yearIndex = CalendarUtils.findCharIndex(pattern, 1, 0, "yY");
        if (yearIndex < pattern.length()) {
            int nextIndex = CalendarUtils.findCharIndex(pattern, 1, yearIndex, "EMd");
            if (nextIndex < pattern.length()) {
                separators = "EMd,";
            } else {
                separators = "EMd";
            }
            pattern = pattern.replace(pattern.substring(CalendarUtils.findCharIndex(pattern, -1, yearIndex, separators) + 1, nextIndex), " ").trim();
        }
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(new Date(millis));
    }

    public static PointerIcon getSystemPointer(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static String formatMonthYear(long millis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarUtils.skeletonFormat(Locale.getDefault(), "yMMMM").format(new Date(millis));
        }
        // Below N it falls back to DateUtils with year shown and month-day hidden, in UTC, with a
        // null context.
        return DateUtils.formatDateTime(null, millis, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_UTC);
    }

    public static String formatYearMonthDay(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarUtils.skeletonFormat(locale, "yMMMd").format(new Date(millis));
        }
        // Below N it uses DateFormat style 2, the medium style, which includes the year.
        return CalendarUtils.dateInstance(2, locale).format(new Date(millis));
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * The file argument must be a folder, since listFiles on anything else returns null.
     * launcher.db and its -wal and -shm files go back to the databases folder, and every other
     * file goes into shared_prefs under its own name. A failed copy throws before the toast,
     * leaving earlier files already replaced.
     */
    public static void restoreBackup(Context context, File file) throws IOException {
        File[] files = file.listFiles();
        // On N and above the data folder comes from getDataDir. Below N it is built as the data
        // directory plus "/data/" plus the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            KotlinIntrinsics.dataDir = context.getDataDir().getPath();
        } else {
            KotlinIntrinsics.dataDir = Environment.getDataDirectory() + "/data/" + context.getPackageName();
        }
        String dbPath = PathBuilder2.appendAndBuild(KotlinIntrinsics.dataDir, "/databases/launcher.db", new StringBuilder());
        String prefsPath = PathBuilder2.appendAndBuild(KotlinIntrinsics.dataDir, "/shared_prefs/", new StringBuilder());
        File dbFile = new File(dbPath);
        File walFile = new File(PathBuilder2.appendAndBuild(KotlinIntrinsics.dataDir, "/databases/launcher.db-wal", new StringBuilder()));
        File shmFile = new File(PathBuilder2.appendAndBuild(KotlinIntrinsics.dataDir, "/databases/launcher.db-shm", new StringBuilder()));
        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().equals("launcher.db")) {
                copyFile(files[i], dbFile);
            } else if (files[i].getName().equals("launcher.db-wal")) {
                copyFile(files[i], walFile);
            } else if (files[i].getName().equals("launcher.db-shm")) {
                copyFile(files[i], shmFile);
            } else {
                String prefPath = PathBuilder2.start(prefsPath).append(files[i].getName()).toString();
                File prefFile = new File(prefPath);
                copyFile(files[i], prefFile);
            }
        }
        Toast.makeText(context, context.getString(R.string.restore_suc), Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps at most ten backups under external files "/backups", then copies launcher.db and all
     * shared_prefs files into destDir. A failed main database copy propagates. The -shm and -wal
     * copies may fail silently.
     */
    public static void backupDatabase(FragmentActivity fragmentActivity, String destDir) throws IOException {
        String backupDir = (fragmentActivity.getExternalFilesDir(null) + "/backups").concat("/");

        // With ten backups present, delete the oldest one
        File[] backups = new File(backupDir).listFiles();
        // Runs only when exactly ten entries are present; any other count deletes nothing.
        if (backups != null && backups.length == 10) {
            // Overwrites slot 0 of the array with the oldest entry. Example: modification times 5,
            // 3, 8 leave slot 0 holding the entry with time 3, which is then deleted.
            for (int i = 1; i < 10; i++) {
                if (backups[0].lastModified() > backups[i].lastModified()) {
                    backups[0] = backups[i];
                }
            }
            deleteQuietly(backups[0].getPath());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            KotlinIntrinsics.dataDir = fragmentActivity.getDataDir().getPath();
        } else {
            KotlinIntrinsics.dataDir = Environment.getDataDirectory() + "/data/" + fragmentActivity.getPackageName();
        }

        String dbPath = PathBuilder2.appendAndBuild(KotlinIntrinsics.dataDir, "/databases/launcher.db", new StringBuilder());
        String prefsPath = PathBuilder2.appendAndBuild(KotlinIntrinsics.dataDir, "/shared_prefs/", new StringBuilder());
        File dbFile = new File(dbPath);
        File[] prefFiles = new File(prefsPath).listFiles();
        copyFileToDir(dbFile, destDir);

        // The -shm and -wal files may not exist, so a failure to copy either one is ignored.
        try {
            copyFileToDir(new File(KotlinIntrinsics.dataDir + "/databases/launcher.db-shm"), destDir);
        } catch (Exception e) {
        }
        try {
            copyFileToDir(new File(KotlinIntrinsics.dataDir + "/databases/launcher.db-wal"), destDir);
        } catch (Exception e2) {
        }
        for (int i = 0; i < prefFiles.length; i++) {
            copyFileToDir(prefFiles[i], destDir);
        }
    }

    public static String toHtmlString(Spanned spanned) {
        return Html.toHtml(spanned, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /**
     * Returns false on any exception and true otherwise, including when the temp folder lists
     * nothing and no zip is written. Files left in temp from earlier runs are zipped along with
     * the new ones.
     */
    public static boolean createBackupZip(FragmentActivity fragmentActivity) {
        try {
            String tempDir = fragmentActivity.getExternalCacheDir() + "/temp";
            backupDatabase(fragmentActivity, tempDir);
            File[] tempFiles = new File(tempDir).listFiles();
            File file = new File(fragmentActivity.getExternalCacheDir() + "/temp.zip");
            if (tempFiles != null) {
                ArrayList<File> fileList = new ArrayList<>(Arrays.asList(tempFiles));
                // An earlier temp.zip is deleted and recreated empty before zipFiles writes into
                // it.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                zipFiles(file.getPath(), fileList);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /** The whole file read as text in the charset. */
    public static String readText(File file, java.nio.charset.Charset charset) throws java.io.IOException {
        // Loads the whole file into memory at once, then decodes it.
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), charset);
    }
}
