/*
 * Copies one file, or unpacks a zip archive into a folder, making missing folders first. Both
 * stream through copyStream with an 8 KiB buffer. Any IOException is rethrown wrapped in an
 * unchecked RuntimeException, so callers declare no throws. rootPath is read once, when the class
 * loads.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Copies files and unpacks zip files. */
public final class FileTransfer {
    /** The shared storage root. */
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath();

    private FileTransfer() {
    }

    /** Copies the file, replacing the target (its folder is made when missing). */
    public static void copy(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copyStream(in, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Unpacks the zip file into the folder at destPath, keeping the entries' paths. */
    public static void unpack(File zip, String destPath) {
        File dest = new File(destPath);
        dest.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // The trailing separator makes the prefix test match whole folder names: with dest
            // /a/b, an entry at /a/bc/x becomes /a/bc/x/, which does not start with /a/b/.
            String destCanon = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // An entry whose name climbs out with .. ends the unpacking with an IOException,
                // and files already written stay.
                if (!(out.getCanonicalPath() + File.separator).startsWith(destCanon)) {
                    throw new IOException("Entry outside destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    // The zip stream returns -1 at the end of the current entry, so copyStream
                    // writes just that entry and the loop moves to the next one.
                    copyStream(in, os);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
