// Stand-in for com.ironsource.sdk.utils.IronSourceStorageUtils (ironSource SDK, not served as a jar here): file
// helpers of the SDK's storage.
package com.ironsource.sdk.utils;

import java.io.File;

public class IronSourceStorageUtils {
    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
