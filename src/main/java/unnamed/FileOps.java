package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

/** File helpers of the studio's export: write text, copy a folder tree, delete a tree. */
public final class FileOps {
    private FileOps() {
    }

    public static void writeText(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Copies source (a file or a folder tree) to target. A file that already exists in target is
     * replaced when overwrite is set; otherwise, and on any other error, onError gets the file and
     * the error and either skips the file (returns true) or ends the copy by throwing.
     */
    public static boolean copyDirectory(File source, File target, boolean overwrite, Function2 onError) throws IOException {
        if (!source.exists()) {
            return false;
        }
        if (source.isDirectory()) {
            target.mkdirs();
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyDirectory(child, new File(target, child.getName()), overwrite, onError);
                }
            }
            return true;
        }
        try {
            if (target.exists() && !overwrite) {
                throw new IOException("The target file already exists: " + target);
            }
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            if (!Boolean.TRUE.equals(onError.invoke(source, e))) {
                throw e;
            }
        }
        return true;
    }

    /** Deletes file, or a folder with everything in it; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        boolean ok = true;
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return (file.delete() || !file.exists()) && ok;
    }
}
