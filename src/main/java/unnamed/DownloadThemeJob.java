/*
 * invoke runs the whole job in one call. It downloads to a zip named fileName, or to the trimmed
 * theme name plus .zip when fileName is null. It then unpacks the zip into the theme's folder and
 * deletes it. The progress and the outcome reach the view model's progress and finished values
 * through postValue, so invoke can run off the main thread.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a theme's zip to the theme folder (BitmapUtils.baseDir), reporting the progress, and
 * unpacks it into the folder named after the theme; the view model learns the outcome.
 */
public final class DownloadThemeJob implements TwoArgFunction {
    public final ThemeDownloadViewModel viewModel;
    public final String url;
    public final String fileName;
    public final ThemeInfo2 themeInfo;

    public DownloadThemeJob(ThemeDownloadViewModel viewModel, String url, String fileName, ThemeInfo2 themeInfo, Object continuation) {
        this.viewModel = viewModel;
        this.url = url;
        this.fileName = fileName;
        this.themeInfo = themeInfo;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Example: a theme named " Ocean " with no fileName gives the zip baseDir/Ocean.zip.
        File zip = new File(BitmapUtils.baseDir, fileName != null ? fileName : themeInfo.name.trim() + ".zip");
        zip.getParentFile().mkdirs();
        viewModel.progress.postValue(0);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the length is unknown; the progress then stays at 0 until the final
            // 100.
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Example: 512000 of 2048000 bytes posts 25. done is a long, so done * 100
                        // does not overflow.
                        viewModel.progress.postValue((int) (done * 100 / total));
                    }
                }
            } finally {
                connection.disconnect();
            }
            // The target folder is baseDir followed directly by the trimmed theme name.
            FileTransfer.unpack(zip, BitmapUtils.baseDir + themeInfo.name.trim());
            zip.delete();
            viewModel.progress.postValue(100);
            viewModel.finished.postValue(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
            zip.delete();
            viewModel.finished.postValue(Boolean.FALSE);
        }
        return null;
    }
}
