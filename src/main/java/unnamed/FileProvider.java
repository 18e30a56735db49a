package unnamed;

import java.io.File;

/**
 * Hands out files one at a time from the file it wraps; nextFile gives null when there are no more.
 */
public abstract class FileProvider {
    public final File file;

    public FileProvider(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
