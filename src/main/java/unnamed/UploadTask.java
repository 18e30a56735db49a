package unnamed;

import java.io.File;

/**
 * File helpers of the store's downloads.
 */
public class UploadTask {
    /** The file's length in bytes, 0 when it does not exist. */
    public static long getFileLength(File file) {
        return file.length();
    }
}
