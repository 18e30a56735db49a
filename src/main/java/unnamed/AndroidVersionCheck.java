package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Platform and file checks shared by many parts.
 */
public final class AndroidVersionCheck {
    /** Throws when the file resolves outside the directory (a zip entry such as "../x"). */
    public static void ensureInDirectory(File file, String directory) throws IOException {
        String path = file.getCanonicalPath();
        if (!path.startsWith(new File(directory).getCanonicalPath() + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + path);
        }
    }
}
