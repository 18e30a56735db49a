/*
 * Runs a background download in one of two modes chosen by taskType, and the untyped fields change
 * meaning with the mode. Mode 0 fetches url into the saveDir folder, unzips it there when its size
 * equals the reported length, records extracted paths in the list held by target, and then sends
 * message 3 or 4 to the handler in host. Any other mode treats saveDir as a thumbnail URL and
 * saves a JPEG and an MP4 under the app's external files folder. It drives a
 * DownloadProgressButton held in view and shows toasts only while the activity behind target's
 * weak reference is alive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import launcher.pie.launcher.R;

public final class VideoDownloadTask extends AsyncTask {
    /**
     * 0 selects the zip download and any other value the video download; onPreExecute resets the
     * button only for 1.
     */
    public final int taskType;
    public String url;
    /**
     * In mode 0 a directory path that must end in a separator, since fileName is appended to it
     * directly; in other modes the thumbnail URL.
     */
    public String saveDir;
    public String fileName;
    /**
     * A MessageHandler in mode 0; otherwise the VideoPreviewActivity used as Context.
     */
    public Object host;
    /**
     * A ProgressHolder in mode 0; otherwise a DownloadProgressButton.
     */
    public Object view;
    /**
     * In mode 0 an ArrayList that collects extracted paths; otherwise a WeakReference to the
     * VideoPreviewActivity, so the task does not keep that activity strongly reachable.
     */
    public Object target;

    public VideoDownloadTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory;
     * a missing path does nothing, and a null listFiles result skips straight to deleting the
     * directory itself.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) return;
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        File[] children = file.listFiles();
        if (children == null || children.length == 0) file.delete();
        int index = 0;
        while (children != null && index < children.length) {
            deleteRecursively(children[index]);
            ++index;
        }
        file.delete();
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved first; the separator suffix
     * keeps a sibling such as /data/files2 from counting as inside /data/files, while the base
     * itself still counts.
     */
    private static boolean isInside(File file, String baseCanonical) throws IOException {
        String path = file.getCanonicalPath();
        String prefix = baseCanonical.endsWith(File.separator) ? baseCanonical : baseCanonical + File.separator;
        return path.equals(baseCanonical) || path.startsWith(prefix);
    }

    public void unzip(File zipFile, String destDir) throws IOException {
        File destFolder = new File(destDir);
        // mkdir creates only the last level, so the parent of destDir must already exist.
        if (!destFolder.exists()) destFolder.mkdir();
        String destCanonical = destFolder.getCanonicalPath();
        ZipFile zip = new ZipFile(zipFile);
        Enumeration entries = zip.entries();
        byte[] buffer = new byte[1024];
        int read;

        // The finally block closes the archive and deletes the downloaded zip on every exit,
        // including early returns and exceptions.
        try {
        do {
            if (!entries.hasMoreElements()) {
                zip.close();
                deleteRecursively(zipFile);
                return;
            }

            ZipEntry entry = (ZipEntry) entries.nextElement();
            String name = entry.getName();
            // The entry name is joined to destDir as given, so a name such as ../x resolves
            // outside it and fails the check below.
            File entryFile = new File(destDir, name);

            try {
                String canonicalPath = entryFile.getCanonicalPath();
                // An entry outside destDir stops the whole extraction: the SecurityException is
                // caught at once and the method returns, so later entries are not extracted.
                if (!isInside(entryFile, destCanonical)) {
                    StringBuilder message = new StringBuilder();
                    message.append("Found Zip Path Traversal Vulnerability with ");
                    message.append(canonicalPath);
                    throw new SecurityException(message.toString());
                }
            } catch (SecurityException e) {
                return;
            }

            // Before extraction this is usually false, so directory entries not yet created are
            // recorded too; a file entry is recorded even when the file already exists and is left
            // untouched.
            if (!entryFile.isDirectory()) {
                ArrayList extractedFiles = (ArrayList) this.target;
                extractedFiles.add(entryFile.getAbsolutePath());
            }

            if (entry.isDirectory()) {
                byte[] nameBytes = StringBuilders.of(destDir).append(entry.getName()).toString().getBytes("8859_1");
                new File(new String(nameBytes, "GB2312"));
                entryFile.mkdirs();
            } else if (!entryFile.exists()) {
                // Builds the output path from destDir one name segment at a time and creates the
                // parent folders before the file is opened; a name without a slash uses entryFile
                // directly.
                String[] parts = entry.getName().split("/");
                File outFile = new File(destDir);
                if (parts.length > 1) {
                    // Entry names are re-encoded as UTF-8, the charset the zip library decoded them with
                    for (int i = 0; i < parts.length - 1; i++) {
                        String part = parts[i];
                        try {
                            byte[] partBytes = part.getBytes("UTF-8");
                            part = new String(partBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        outFile = new File(outFile, part);
                    }

                    if (!outFile.exists()) outFile.mkdirs();

                    String lastPart = parts[parts.length - 1];
                    try {
                        byte[] lastBytes = lastPart.getBytes("UTF-8");
                        lastPart = new String(lastBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    outFile = new File(outFile, lastPart);
                } else {
                    outFile = entryFile;
                }

                // Checked again against the name actually used for the output file.
                if (!isInside(outFile, destCanonical)) {
                    return;
                }

                // Copies the entry in chunks of 1024 bytes; at end of stream (-1) it logs the path
                // and closes both streams, and the finally block closes them again, so a failed
                // read still releases them.
                FileOutputStream fileOutput = new FileOutputStream(outFile);
                BufferedOutputStream output = new BufferedOutputStream(fileOutput);
                InputStream entryInput = null;
                try {
                entryInput = zip.getInputStream(entry);
                BufferedInputStream input = new BufferedInputStream(entryInput);

                while (true) {
                    read = input.read(buffer, 0, 1024);
                    if (read == -1) {
                        StringBuilder logMessage = new StringBuilder();
                        logMessage.append("************* \u89e3\u538b\u4e2d\u3002\u3002\u3002\u3002");
                        logMessage.append(entryFile.getAbsolutePath());
                        logMessage.append("  ");
                        logMessage.append(entryFile.getName());
                        Log.e("tag", logMessage.toString());
                        input.close();
                        output.close();
                        break;
                    }

                    output.write(buffer, 0, read);
                }
                } finally {
                    if (entryInput != null) entryInput.close();
                    output.close();
                }
            }
        } while (true);
        } finally {
            zip.close();
            deleteRecursively(zipFile);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int type = this.taskType;
        if (type != 0) {
            // If the activity is gone or finishing, the task returns null before any network work;
            // a cancelled task with a live activity also returns null, since result is never set.
            VideoPreviewActivity activity = (VideoPreviewActivity) ((WeakReference) this.target).get();
            Integer result = null;
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (!this.isCancelled()) {
                        String videoUrl = this.url;
                        String thumbnailUrl = this.saveDir;
                        VideoPreviewActivity context = (VideoPreviewActivity) this.host;
                        StringBuilder rootBuilder = new StringBuilder();
                        // Files go in a VideoWallpaper subfolder of the app's external files
                        // folder, named fileName.jpg and fileName.mp4; mkdir needs the external
                        // files folder to exist already.
                        rootBuilder.append(context.getExternalFilesDir((String) null));
                        rootBuilder.append("/");
                        String root = rootBuilder.toString();
                        StringBuilder videoBuilder = new StringBuilder();
                        videoBuilder.append("VideoWallpaper/");
                        videoBuilder.append(this.fileName);
                        videoBuilder.append(".mp4");
                        String videoPath = videoBuilder.toString();
                        StringBuilder thumbnailBuilder = new StringBuilder();
                        thumbnailBuilder.append("VideoWallpaper/");
                        thumbnailBuilder.append(this.fileName);
                        thumbnailBuilder.append(".jpg");
                        String thumbnailPath = thumbnailBuilder.toString();
                        File folder = new File(root + "VideoWallpaper/");
                        if (!folder.exists()) folder.mkdir();

                        File thumbnailFile = new File(root + thumbnailPath);
                        // The thumbnail is fetched only when absent; a failure deletes the partial
                        // file and is not reported, so the result code reflects the video alone.
                        if (!thumbnailFile.exists()) {
                            try {
                                URL thumbnail = new URL(thumbnailUrl);
                                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(thumbnail.openConnection());
                                connection.connect();
                                BufferedInputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(thumbnail), 8192);
                                thumbnailFile.createNewFile();
                                FileOutputStream output = new FileOutputStream(thumbnailFile);
                                try {
                                    byte[] buffer = new byte[1024];

                                    int read;
                                    while ((read = input.read(buffer)) != -1) {
                                        output.write(buffer, 0, read);
                                    }

                                    output.flush();
                                } finally {
                                    output.close();
                                    input.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                thumbnailFile.delete();
                            }
                        }

                        File videoFile = new File(root + videoPath);
                        // An existing video returns 0 without downloading; success returns 1, and
                        // failure returns -1 after the partial file is deleted.
                        if (!videoFile.exists()) {
                            try {
                                URL video = new URL(videoUrl);
                                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(video.openConnection());
                                connection.connect();
                                // getContentLength is -1 when the server sends no length, and then
                                // no progress is published.
                                int contentLength = connection.getContentLength();
                                BufferedInputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(video), 8192);
                                videoFile.createNewFile();
                                FileOutputStream output = new FileOutputStream(videoFile);
                                try {
                                    byte[] buffer = new byte[1024];
                                    long downloaded = 0L;

                                    int read;
                                    while ((read = input.read(buffer)) != -1) {
                                        downloaded += (long) read;
                                        Integer[] progress = new Integer[1];
                                        if (contentLength > 0) {
                                            // Percent done, computed in long arithmetic: 512000 of
                                            // 2048000 bytes gives 25. Each published array holds
                                            // one value, which onProgressUpdate applies to the
                                            // button.
                                            progress[0] = (int) (100L * downloaded / (long) contentLength);
                                            this.publishProgress(progress);
                                        }
                                        output.write(buffer, 0, read);
                                    }

                                    output.flush();
                                } finally {
                                    output.close();
                                    input.close();
                                }
                                // Asks the media scanner to index the finished video, with the
                                // broadcast limited to this app's package.
                                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                scanIntent.setData(Uri.fromFile(videoFile));
                                scanIntent.setPackage(context.getPackageName());
                                context.sendBroadcast(scanIntent);
                                result = 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                                videoFile.delete();
                                result = -1;
                            }
                        } else {
                            result = 0;
                        }
                    }

                    return result;
                }
            }

            return null;
        } else {
            String dirPath = this.saveDir;

            Boolean result;
            // A cancelled task returns FALSE at once; otherwise the result is TRUE whether or not
            // the download or unzip threw, and onPostExecute tells the cases apart by the
            // extracted list.
            if (this.isCancelled()) {
                result = Boolean.FALSE;
            } else {
                File dir = new File(dirPath);
                if (!dir.exists()) dir.mkdirs();

                try {
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(this.url)).openConnection());
                    // 50-second connect and read timeouts; a timeout is thrown and caught below
                    // like any other failure.
                    connection.setConnectTimeout(50000);
                    connection.setReadTimeout(50000);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    int contentLength = connection.getContentLength();
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(dirPath);
                    pathBuilder.append(this.fileName);
                    File file = new File(pathBuilder.toString());
                    // Any existing file at this path is removed first; the FileOutputStream below
                    // creates it again either way.
                    if (file.exists()) deleteRecursively(file);
                    else file.createNewFile();

                    file.setReadable(true);
                    file.setWritable(true);
                    file.setExecutable(true);
                    FileOutputStream output = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[256];
                        long downloaded = 0L;

                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            downloaded += (long) read;
                            Integer[] progress = new Integer[1];
                            if (contentLength > 0) {
                                progress[0] = (int) (100L * downloaded / (long) contentLength);
                                this.publishProgress(progress);
                            }
                            output.write(buffer, 0, read);
                        }

                        output.flush();
                    } finally {
                        input.close();
                        output.close();
                        connection.disconnect();
                    }
                    // Unzips only when the bytes written match the reported length, so a short
                    // download or an unknown length of -1 leaves the file unextracted and the list
                    // unchanged.
                    if ((long) contentLength == file.length()) {
                        StringBuilder logMessage = new StringBuilder();
                        logMessage.append("*************\u4e0b\u8f7d\u5b8c\u6210\uff1a\u51c6\u5907\u89e3\u538b  ");
                        logMessage.append(file.getAbsolutePath());
                        logMessage.append("  ");
                        logMessage.append(file.getName());
                        Log.e("tag", logMessage.toString());
                        this.unzip(file, dir.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result = Boolean.TRUE;
            }

            return result;
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        switch (this.taskType) {
            case 0:
                // A TRUE result sends message 3 when any extracted path was recorded and 4 when
                // the list is empty; FALSE sends nothing.
                Boolean success = (Boolean) value;
                super.onPostExecute(success);
                if (success) {
                    ArrayList extractedFiles = (ArrayList) this.target;
                    int count = extractedFiles.size();
                    Handler handler = (MessageHandler) this.host;
                    if (count > 0) {
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }
                break;
            default:
                Integer result = (Integer) value;
                // Acts only while the weakly held activity is alive and not finishing. Results -1,
                // 0 and 1 map to the error, already-downloaded and success toasts, and success
                // also broadcasts download_video within this package.
                Context context = (VideoPreviewActivity) this.host;
                Activity activity = (VideoPreviewActivity) ((WeakReference) this.target).get();
                if (activity != null) {
                    if (activity.isFinishing()) return;
                    switch (result) {
                        case -1:
                            ToastHelper2.makeText(context, R.string.error, 1).show();
                            break;
                        case 0:
                            ToastHelper2.makeText(context, R.string.download_existed, 1).show();
                            break;
                        case 1:
                            ToastHelper2.makeText(context, R.string.download_success, 1).show();
                            Intent downloadIntent = new Intent("download_video");
                            downloadIntent.setPackage(context.getPackageName());
                            context.sendBroadcast(downloadIntent);
                    }
                } else {
                    return;
                }

                super.onPostExecute(result);
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 1:
                // Puts the button into state 1 at zero progress before the download starts.
                DownloadProgressButton button = (DownloadProgressButton) this.view;
                button.setState(1);
                button.setProgress(0.0F);
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
        }

    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (this.taskType) {
            case 0:
                Integer[] progress = (Integer[]) values;
                // Once the percentage reaches 99 the text stays at Decompressing, because no
                // progress is published after the download loop ends and unzipping begins.
                ProgressHolder holder = (ProgressHolder) this.view;
                if (this.isCancelled()) {
                    return;
                } else {
                    super.onProgressUpdate(progress);
                }

                if (holder != null) {
                    TextView messageView = (TextView) holder.messageView;
                    StringBuilder text = new StringBuilder();
                    text.append("Loading......."); //显示下载进度百分比
                    text.append(progress[0]);
                    text.append("%");
                    String message = text.toString();
                    if (messageView != null) messageView.setText(message);

                    if (progress[0] >= 99 && messageView != null) messageView.setText("Decompressing"); //下载至99%时显示解压文件
                }
                break;
            default:
                Integer[] buttonProgress = (Integer[]) values;
                if (this.isCancelled()) return;
                // A single-value array sets the button's progress and longer arrays never do; a
                // second value of -1 also skips the super call.
                if (buttonProgress.length > 1) {
                    if (buttonProgress[1] == -1) return;
                } else {
                    DownloadProgressButton button = (DownloadProgressButton) this.view;
                    button.setProgress(buttonProgress[0]);
                }
                super.onProgressUpdate(buttonProgress);
        }
    }
}
