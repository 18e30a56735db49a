/*
 * The caller fills the public fields and then executes the task. doInBackground downloads, unpacks
 * and returns true or false, and onPostExecute ignores that value and runs the listener. fileList
 * is filled on the background thread, so it is complete only once the listener runs.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a zip to unzipDirectory/zipFileName, unpacks it into unzipLocation (the entries'
 * paths go to fileList), deletes the zip and then runs the listener on the main thread, whether
 * it worked or not (the listener checks for the files it needs).
 */
public final class DownloadTask extends AsyncTask<Void, Void, Boolean> {
    public Runnable listener;
    public String downloadUrl;
    public String unzipDirectory;
    public String unzipLocation;
    /**
     * Receives the path of each extracted file; directory entries and skipped entries are not
     * added.
     */
    public ArrayList fileList;
    public String zipFileName;

    @Override
    protected Boolean doInBackground(Void... params) {
        File zip = new File(unzipDirectory, zipFileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Sets an 8 s limit for connecting and for each read; a timeout throws IOException,
            // and the task returns false.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(zip)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
            // A cancelled task stops before unpacking; the finally block still deletes the zip,
            // and AsyncTask does not call onPostExecute for a cancelled task.
            if (isCancelled()) {
                return false;
            }
            File target = new File(unzipLocation);
            // The trailing separator makes the prefix test exact: with a target of /a/b, the path
            // /a/bc/x does not pass.
            String targetPath = target.getCanonicalPath() + File.separator;
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    File file = new File(target, entry.getName());
                    // Entries may not leave the target folder.
                    if (!file.getCanonicalPath().startsWith(targetPath)) {
                        // A skipped entry is neither written nor listed.
                        continue;
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // Creates the parents of a file whose folder has no directory entry of its own
                    // in the zip.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // copy stops at the end of the current entry, because ZipInputStream's
                        // read returns -1 there.
                        copy(in, out);
                    }
                    fileList.add(file.getPath());
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Deletes the downloaded zip after success, failure and cancellation alike.
            zip.delete();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Runs the listener whatever doInBackground returned.
        if (listener != null) {
            listener.run();
        }
    }
}
