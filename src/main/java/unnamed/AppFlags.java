package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Switches of the ad library, and its text-file writer. */
public final class AppFlags {
    /** Admob items are loaded only while this is on. */
    public static boolean adsEnabled = true;
    /** Whether the app-open loader checks the screen state on start and stop. */
    public static boolean screenCheckEnabled;

    /** Writes text to the file as UTF-8, creating its folder; a failure leaves what was there. */
    public static void writeText(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }
}
