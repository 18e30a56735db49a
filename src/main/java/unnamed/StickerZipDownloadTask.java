/*
 * Downloads a file from a URL to a target file on a background thread, then unpacks it on the main
 * thread. doInBackground skips the download when the file on disk already has the reported length,
 * and otherwise streams the body into the file. It returns a byte count, or -1 on failure.
 * onPostExecute then starts a ZipExtractTask into a folder named after the file's base name under
 * the sticker unzip directory. The fields must be set before execute().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class StickerZipDownloadTask extends AsyncTask {
    public File targetFile;
    public FileOutputWrapper outputStream;
    public URL url;
    public Context context;
    /**
     * Holds the connection's reported length, which is -1 when the server gives none.
     */
    public int contentLength;

    /**
     * Copies until end of stream and returns the number of bytes written. Both streams are closed
     * in every case. Read and write errors are only printed, so a failed copy returns the partial
     * count and does not throw.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) {
        byte[] buffer = new byte[8192];
        int totalBytes = 0;
        BufferedInputStream bufferedInput = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream, 8192);

        try {
            while(true) {
                int numBytesRead = bufferedInput.read(buffer, 0, 8192);
                // Flushing before the break pushes the last buffered bytes out before close runs.
                if (numBytesRead == -1) {
                    bufferedOutput.flush();
                    break;
                }

                bufferedOutput.write(buffer, 0, numBytesRead);
                totalBytes += numBytesRead;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                bufferedOutput.close();
                bufferedInput.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

        return totalBytes;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Stays 0 when the connection or file is null. It is -1 when an exception occurs or the
        // copy is incomplete.
        long result = 0L;
        File targetFile = this.targetFile;

        try {
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
            // A null connection or target file skips all the work, and result stays 0.
            if (connection != null && targetFile != null) {
                this.contentLength = connection.getContentLength();
                if (targetFile.exists()) {
                    long existingLength = 0L;
                    if (targetFile.exists()) {
                        FileInputStream existingInput = new FileInputStream(targetFile);
                        // The existing size comes from available(), which is compared with the
                        // server length to spot a finished download.
                        existingLength = existingInput.available();
                        existingInput.close();
                    }

                    // The file is already fully downloaded
                    if (existingLength == this.contentLength) {
                        targetFile.getName();
                        return 0L;
                    }
                }

                InputStream inputStream = connection.getInputStream();
                this.outputStream = new FileOutputWrapper(targetFile);
                result = copyStream(inputStream, this.outputStream);
                this.outputStream.close();
                // The check runs only when the length is known. A 1000-byte response that copies
                // 600 bytes deletes the file and is reported as -1 by the catch below.
                if (this.contentLength >= 0 && result != this.contentLength) {
                    targetFile.delete();
                    throw new IOException("Incomplete download: " + targetFile.getName());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return -1L;
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        File sourceFile = this.targetFile;
        // Cancellation or a failed download skips extraction.
        if (!this.isCancelled() && !(result instanceof Long && (Long) result < 0L)) {
            String zipFilePath = sourceFile.getPath();
            String path = null;
            // The name is split on dots and only the first piece is used, so "stars.zip" gives the
            // folder "stars", and "a.b.zip" gives "a".
            String[] nameParts = sourceFile.getName().split("\\.");
            StringBuilder builder;
            if (nameParts[0] != null) {
                builder = new StringBuilder();
                path = PathBuilder2.join(nameParts[0], "/", builder.append(WallpaperFiles.liveStickerUnzipDir));
            }

            Context context = this.context;
            // The extractor reads the zip at the target file's path and writes into the derived
            // folder. Its context field is set to the tag used for logging.
            ZipExtractTask extractTask = new ZipExtractTask(0);
            extractTask.context = "StickerZipExtractorTaskUtil";
            extractTask.status = 0;
            extractTask.secondary = new File(zipFilePath);
            extractTask.primary = new File(path);
            File destDir = extractTask.primary;

            // The destination is created up front. A failed mkdirs is only logged, and extraction
            // still starts.
            if (!destDir.exists()) {
                boolean fileMade = destDir.mkdirs();
                if (!fileMade) {
                    Log.e(extractTask.context, "Failed to make directories:" + destDir.getAbsolutePath());
                }
            }

            Activity activity = (Activity) context;
            extractTask.execute(new Void[0]);
        }
    }
}
