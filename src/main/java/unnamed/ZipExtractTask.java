/*
 * Runs one background job chosen by mode: mode 1 scales a preview bitmap and sets it as the
 * wallpaper, and every other mode extracts a zip archive into a directory. The untyped fields
 * primary, secondary and context hold different objects per mode and are cast in doInBackground,
 * onPreExecute and onPostExecute, so the caller must fill them to match. Extraction publishes the
 * summed entry sizes first, then streams each file through a ProgressFileOutputStream tied to this
 * task; the static publish helpers let code outside the class report progress. After extraction,
 * %20 in the target directory name becomes a space, and the default mode also broadcasts theme
 * change actions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import launcher.pie.launcher.R;

public final class ZipExtractTask extends AsyncTask {
    /**
     * Modes 0 and the default branch extract and 1 sets a wallpaper; mode 2 also skips
     * onPreExecute's super call and drops progress updates.
     */
    public final int mode;
    /**
     * Target directory File when extracting; the WallpaperSetActivity in mode 1.
     */
    public Object primary;
    /**
     * Source archive File when extracting; in mode 1 the preview Bitmap that onPreExecute reads.
     */
    public Object secondary;
    /**
     * A String log tag in mode 0, a Context in mode 1, and cast to Activity by the default branch
     * of onPostExecute.
     */
    public Object context;
    /**
     * Passed to WallpaperUtils.setWallpaper; 3 makes two calls, with 1 and 2.
     */
    public int wallpaperTarget;

    public ZipExtractTask(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 1 setup; secondary stays null until onPreExecute reads the preview bitmap on the main
     * thread.
     */
    public ZipExtractTask(WallpaperSetActivity wallpaperSetActivity, Context context, int i) {
        this(1);
        this.primary = wallpaperSetActivity;
        this.secondary = null;
        this.context = context;
        this.wallpaperTarget = i;
    }

    /**
     * AsyncTask.publishProgress is protected, so these static helpers let other code in the
     * package report progress for this task; both do the same thing.
     */
    public static void publishEntryProgress(ZipExtractTask task, Object[] values) {
        task.publishProgress(values);
    }

    public static void publishFileEntryProgress(ZipExtractTask task, Object[] values) {
        task.publishProgress(values);
    }

    // 操作实际任务，子线程
    @Override
    public final Object doInBackground(Object[] params) {
        // Bytes written for entries whose size checked out; returned as the result even when
        // extraction stops early.
        long j = 0;
        ZipFile zipFile = null;
        ZipEntry nextElement;
        File outputFile;
        ProgressFileOutputStream out;
        switch (mode) {
            case 0:
                File file = (File) this.primary;
                try {
                    zipFile = new ZipFile((File) this.secondary);
                    long totalEntrySize = totalUncompressedSize(zipFile);
                    // Sends [0, total] before any entry so the receiver knows the full size; the
                    // long total is cast to int.
                    publishProgress(new Integer[]{ 0, (int) totalEntrySize });
                    Enumeration entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        nextElement = (ZipEntry) entries.nextElement();

                        File child = new File(file, nextElement.getName());
                        String canonicalPath;
                        // An entry whose canonical path is not under the target directory throws
                        // here and is caught at once, so only that entry is skipped; an
                        // IOException from getCanonicalPath ends the whole loop through the outer
                        // catch.
                        try {
                            canonicalPath = child.getCanonicalPath();

                            if (!canonicalPath.startsWith(file.getPath() + File.separator)) {
                                throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath);
                            }

                        } catch (SecurityException e) {
                            continue;
                        }

                        // Directory entries write nothing; their folders appear as parents of
                        // files.
                        if (!nextElement.isDirectory()) {
                            outputFile = new File(file, nextElement.getName());
                            // Missing parent folders are created per file and logged with the
                            // context field as tag.
                            if (!outputFile.getParentFile().exists()) {
                                Log.e((String) this.context, "make=" + outputFile.getParentFile().getAbsolutePath());
                                outputFile.getParentFile().mkdirs();
                            }
                            out = new ProgressFileOutputStream(this, outputFile, 1);
                            long written = (long) copyStreamToEntry(zipFile.getInputStream(nextElement), out);
                            out.close();
                            // The copy helpers catch their IOExceptions and return a short count,
                            // so a size mismatch marks a failed copy: a 100-byte entry that copies
                            // 60 bytes is deleted, and the thrown IOException ends extraction.
                            // Entries of unknown size (-1) are not checked.
                            if (nextElement.getSize() >= 0 && written != nextElement.getSize()) {
                                outputFile.delete();
                                throw new IOException("Incomplete entry " + nextElement.getName());
                            }
                            j += written;
                        }
                    }
                } catch (ZipException e3) {
                    e3.printStackTrace();
                } catch (IOException e4) {
                    e4.printStackTrace();
                } catch (IllegalArgumentException e5) {

                } finally {
                    // Closes the archive whether the loop finished or stopped on an exception.
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                }
                return Long.valueOf(j);
            case 1:
                WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.primary;
                try {
                    // Target size is twice the screen width by the screen height: a 1080 × 2340
                    // screen gives 2160 × 2340.
                    PointF pointF = new PointF(((float) ScreenMetrics.screenWidth) * 2.0f, (float) ScreenMetrics.screenHeight);
                    Bitmap bitmap = WallpaperUtils.scaleBitmap((Bitmap) this.secondary, pointF);
                    WallpaperUtils.prepare(wallpaperSetActivity);
                    int i = this.wallpaperTarget;
                    // Target 3 applies the same bitmap twice, with targets 1 and 2.
                    if (i == 3) {
                        WallpaperUtils.setWallpaper(wallpaperSetActivity, bitmap, pointF, 1);
                        WallpaperUtils.setWallpaper(wallpaperSetActivity, bitmap, pointF, 2);
                    } else {
                        WallpaperUtils.setWallpaper(wallpaperSetActivity, bitmap, pointF, i);
                    }
                    // 1002 is sent after the wallpaper is set; 1001 comes only from the generic
                    // Exception catch, so an OutOfMemoryError or IOException sends neither.
                    if (wallpaperSetActivity.handler != null) {
                        wallpaperSetActivity.handler.sendEmptyMessage(1002);
                    }
                    // A wallpaper URI takes precedence; only without one is the bitmap saved to
                    // the item's path.
                    if (wallpaperSetActivity.wallpaperUri != null) {
                        WallpaperSetActivity.handleUri(wallpaperSetActivity, wallpaperSetActivity.wallpaperUri);
                    } else if (wallpaperSetActivity.wallpaperItem != null) {
                        WallpaperSetActivity.saveBitmap(bitmap, wallpaperSetActivity.wallpaperItem.path);
                    }
                    return Boolean.valueOf(true);
                } catch (OutOfMemoryError e7) {
                    System.gc();
                    e7.printStackTrace();
                } catch (IOException e8) {
                    IOException iOException = e8;
                    iOException.printStackTrace();
                } catch (Exception e9) {
                    e9.printStackTrace();
                    if (wallpaperSetActivity.handler != null) {
                        wallpaperSetActivity.handler.sendEmptyMessage(1001);
                    }
                }
                // Every caught failure returns false.
                return Boolean.valueOf(false);
            default:
                // Unlike mode 0, only the target directory itself is created, before its first
                // file; sizes come from totalEntrySize and files are copied by
                // copyStreamToFileEntry with 2 passed to the output stream.
                File zipSource = (File) this.secondary;
                File file2 = (File) this.primary;
                ZipFile zipFile2 = null;
                try {
                    zipFile2 = new ZipFile(zipSource);
                    long totalEntrySize2 = totalEntrySize(zipFile2);
                    publishProgress(new Integer[]{ 0, (int) totalEntrySize2 });
                    Enumeration entries2 = zipFile2.entries();
                    while (entries2.hasMoreElements()) {
                        nextElement = (ZipEntry) entries2.nextElement();

                        File child2 = new File(file2, nextElement.getName());
                        String canonicalPath2;

                        try {
                            canonicalPath2 = child2.getCanonicalPath();
                            if (!canonicalPath2.startsWith(file2.getPath() + File.separator)) {
                                throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath2);
                            }
                        } catch (SecurityException e10) {
                            continue;
                        }

                        if (!nextElement.isDirectory()) {
                            if (!file2.exists()) {
                                file2.mkdirs();
                            }
                            outputFile = new File(file2, nextElement.getName());
                            out = new ProgressFileOutputStream(this, outputFile, 2);
                            long written = (long) copyStreamToFileEntry(zipFile2.getInputStream(nextElement), out);
                            out.close();
                            if (nextElement.getSize() >= 0 && written != nextElement.getSize()) {
                                outputFile.delete();
                                throw new IOException("Incomplete entry " + nextElement.getName());
                            }
                            j += written;
                        }
                    }
                } catch (ZipException e12) {
                    e12.printStackTrace();
                } catch (IOException e13) {
                    e13.printStackTrace();
                } catch (IllegalArgumentException e14) {
                    // On IllegalArgumentException the source archive is deleted if present; a
                    // failed delete is only logged.
                    try {
                        if (zipSource.exists()) {
                            BitmapUtils.deleteFile(zipSource.getAbsolutePath());
                        }
                    } catch (Exception e15) {
                        e15.printStackTrace();
                    }
                    e14.printStackTrace();
                } finally {
                    if (zipFile2 != null) {
                        try {
                            zipFile2.close();
                        } catch (IOException e16) {
                            e16.printStackTrace();
                        }
                    }
                }
                return j;
        }
    }

    /**
     * Sums getSize over all entries, skipping unknown sizes of -1: sizes 100, -1 and 50 give 150.
     * totalUncompressedSize computes the same sum.
     */
    public static long totalEntrySize(ZipFile zipFile) {
        long total = 0;
        Enumeration entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            if (zipEntry.getSize() >= 0) {
                total += zipEntry.getSize();
            }
        }
        return total;
    }

    public static long totalUncompressedSize(ZipFile zipFile) {
        long total = 0;
        Enumeration entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            if (zipEntry.getSize() >= 0) {
                total += zipEntry.getSize();
            }
        }
        return total;
    }

    /**
     * Copies in 8192-byte chunks and returns the bytes written; an IOException stops the copy and
     * the count so far is returned. Closing the buffered streams in finally also closes the
     * streams they wrap.
     */
    public static int copyStreamToEntry(InputStream inputStream, ProgressFileOutputStream progressFileOutputStream) {
        int i = 0;
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(progressFileOutputStream, 8192);
        try {
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
                i += read;
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    /**
     * Same copy as copyStreamToEntry, used by the default extraction branch.
     */
    public static int copyStreamToFileEntry(InputStream inputStream, ProgressFileOutputStream progressFileOutputStream) {
        int i = 0;
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(progressFileOutputStream, 8192);
        try {
            while (true) {
                int read = bufferedInputStream.read(buffer, 0, 8192);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
                i += read;
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 1:
                super.onPreExecute();
                WallpaperSetActivity activity = ((WallpaperSetActivity) this.primary);
                // Runs on the main thread before doInBackground. It shows the waiting view and
                // grabs the preview bitmap. If the drawable is not a BitmapDrawable, secondary
                // stays null.
                activity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
                try {
                    this.secondary = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Skipping super here changes nothing, since AsyncTask's own onPreExecute is empty.
            case 2:
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    private final void resetState() {
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // AsyncTask's own onProgressUpdate is empty, so no mode shows progress from this class.
        switch (mode) {
            case 2:
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                File file = ((File) this.primary);
                // Each %20 in the directory name becomes a space: My%20Theme is renamed My Theme.
                if (file.getName().contains("%20")) {
                    file.renameTo(new File(file.getParent(), file.getName().replace("%20", " ")));
                }
                isCancelled();
                return;
            case 1:
                super.onPostExecute((Boolean) result);
                return;
            default:
                Context activity = ((Activity) this.context);
                File themeDir = ((File) this.primary);
                if (themeDir.getName().contains("%20")) {
                    themeDir.renameTo(new File(themeDir.getParent(), themeDir.getName().replace("%20", " ")));
                }
                // Broadcasts the uninstalled action, then the installed one, both limited to this
                // app's package by setPackage, and only when the task was not cancelled.
                if (!isCancelled()) {
                    Intent intent = new Intent();
                    intent.setAction("com.welrovan.themeaction_uninstalled_theme");
                    intent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(intent);
                    intent = new Intent();
                    intent.setAction("com.welrovan.themeaction_installed_theme");
                    intent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(intent);
                }
                return;
        }
    }
}
