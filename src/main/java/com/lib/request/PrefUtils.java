package com.lib.request;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Where downloaded resources live (under the app's files folder) and the file steps done on them:
 * save text, copy, delete a folder, unzip next to the zip.
 */
public final class PrefUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The file or folder at the path under the app's files folder. */
        public File getFile(Context context, String path) {
            return new File(context.getFilesDir(), path);
        }

        /** Where the named resource of a kind (a widget type, an icon pack...) is kept. */
        public File getTargetFile(Context context, String kind, String name) {
            return getFile(context, kind + "/" + name);
        }

        public File getWidgetFile(Context context, String widgetType, String widgetName) {
            return getTargetFile(context, "widget/" + widgetType, widgetName);
        }

        /** Writes the text to the named file in the files folder. */
        public void save(Context context, String name, String text) {
            File file = getFile(context, name);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /** Copies the stream to the end and closes both. */
        public void copyStream(InputStream in, OutputStream out) throws IOException {
            try (InputStream input = in; OutputStream output = out) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    output.write(buffer, 0, read);
                }
            }
        }

        /** Deletes a file or a folder with all it holds. */
        public void deleteFile(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
            file.delete();
        }

        /** Unpacks "name.zip" into the folder "name" beside it. */
        public void unzipFile(File zip) {
            String name = zip.getName();
            int dot = name.lastIndexOf('.');
            File folder = new File(zip.getParentFile(), dot > 0 ? name.substring(0, dot) : name + "_files");
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = in.getNextEntry()) != null) {
                    File out = new File(folder, entry.getName());
                    if (!out.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                        throw new IOException("Zip entry outside target folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        int read;
                        while ((read = in.read(buffer)) >= 0) {
                            os.write(buffer, 0, read);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                deleteFile(folder);
            }
        }
    }
}
