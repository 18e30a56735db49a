package unnamed;

import java.io.File;

/**
 * Adds nothing to FileStore. Both directories and the name go to it unchanged.
 */
public final class TempFileStore extends FileStore {
    public TempFileStore(File sealedDir, File inProgressDir, String name) {
        super(sealedDir, inProgressDir, name);
    }
}
