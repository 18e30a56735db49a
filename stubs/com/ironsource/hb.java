// Stand-in for com.ironsource.hb (ironSource SDK internals, not served as a jar here): a request to save SDK data
// to a file: the file (j), its content (c), the writer (k) and the callback told of a failure (i).
package com.ironsource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.SingleArgCallback;

public class hb {
    private final File file;
    private final Content content;
    private final SingleArgCallback callback;
    private final Writer writer = new Writer();

    public hb(File file, Object value, SingleArgCallback callback) {
        this.file = file;
        this.content = new Content(value);
        this.callback = callback;
    }

    public File j() {
        return file;
    }

    public Content c() {
        return content;
    }

    public Writer k() {
        return writer;
    }

    public SingleArgCallback i() {
        return callback;
    }

    /** The data to save. */
    public static class Content {
        private final Object value;

        Content(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }

    /** Writes a request's data to its file. */
    public static class Writer {
        /** Makes the request's folder. */
        public void a(hb request) {
            File parent = request.j().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        /** Writes the value (bytes, or text as UTF-8) to the file. */
        public void a(File file, Object value, int attempts, int delaySeconds) throws IOException {
            byte[] data = value instanceof byte[] ? (byte[]) value
                    : String.valueOf(value).getBytes(StandardCharsets.UTF_8);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        }
    }
}
