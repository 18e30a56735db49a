/*
 * Manages one storage folder per video. downloadVideoZip fetches an archive into that folder,
 * unpacks any zip files there, and reports success only if the folder then holds at least one
 * entry. isVideoDownloaded and getLocalVideos read the same folder through getVideoStoragePath, so
 * all three must be given the same id for one video.
 */
package launcher.pie.launcher.widget.video;

import android.content.Context;
import android.util.Log;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import unnamed.KindFileFilter;

public final class VideoResourceManager {

    public interface DownloadCallback {
        void onSuccess();
        void onError();
        void onProgress();
    }

    public static void downloadVideoZip(
            Context context, 
            String url, 
            String videoId, 
            DownloadCallback callback
    ) {
        File videoDir = getVideoStoragePath(context, videoId);
        // The result of mkdirs is ignored. An existing folder is reused, so files from an earlier
        // download stay unless a new file has the same name.
        videoDir.mkdirs();
        Request.Companion.download(context, url, videoDir, new Request.DownloadCallback() {
            @Override
            public void onSuc() {
                unzipVideos(videoDir);
                File[] unpacked = videoDir.listFiles();
                // Example: if unzipping hits an IOException, the folder is emptied, listFiles
                // returns an empty array, and the caller gets onError instead of onSuccess.
                if (unpacked == null || unpacked.length == 0) {
                    callback.onError();
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                Log.e("VideoResourceManager", "Download error");
                callback.onError();
            }

            @Override
            public void onProgress(long current, long total) {
                // The byte counts are dropped, so the callback only learns that some progress
                // happened.
                callback.onProgress();
            }
        });
    }

    public static File getVideoStoragePath(Context context, String videoId) {
        return PrefUtils.Companion.getFile(context, "video_widget/" + videoId);
    }

    public static boolean isVideoDownloaded(Context context, String videoId) {
        File videoDir = getVideoStoragePath(context, videoId);
        if (videoDir.exists() && videoDir.isDirectory()) {
            File[] files = videoDir.listFiles();
            // Any entry counts, including a zip that was never unpacked.
            return files != null && files.length != 0;
        }
        return false;
    }

    public static List getLocalVideos(Context context, String videoId) {
        File videoDir = getVideoStoragePath(context, videoId);
        if (videoDir.exists() && videoDir.isDirectory()) {
            File[] files = videoDir.listFiles(new KindFileFilter(2));
            if (files != null) {
                return ArraysKt.toList(files);
            }
        }
        // A missing folder and a failed listing both give an empty list.
        return CollectionsKt.emptyList();
    }

    /** Unpacks each downloaded zip in the folder into the folder itself, then deletes the zip. */
    private static void unzipVideos(File videoDir) {
        // listFiles returns null when the folder cannot be listed, and the loop below treats that
        // as no zips.
        File[] zips = videoDir.listFiles((dir, name) -> name.endsWith(".zip"));
        for (File zip : zips == null ? new File[0] : zips) {
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    // Only the last path segment is kept. For example, entry clips/a.mp4 lands at
                    // videoDir/a.mp4, and two entries with the same base name overwrite each other
                    // through REPLACE_EXISTING.
                    File out = new File(videoDir, new File(entry.getName()).getName());
                    if (!entry.isDirectory()) {
                        // Files.copy reads from the ZipInputStream only up to the end of the
                        // current entry.
                        Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                zip.delete();
            } catch (IOException e) {
                Log.e("VideoResourceManager", "Unzip error", e);
                // On failure, the method tries to delete every entry in the folder, including zips
                // not yet processed, and stops the loop.
                File[] partial = videoDir.listFiles();
                for (File f : partial == null ? new File[0] : partial) {
                    f.delete();
                }
                return;
            }
        }
    }
}
