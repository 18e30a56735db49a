package com.belsanor.renmeria.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Size of the file in bytes, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0L;
    }
}
