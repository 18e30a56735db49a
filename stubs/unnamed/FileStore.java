// Stand-in for Firebase Crashlytics' FileStore (obfuscated): the folder its files (settings cache) live in.
package unnamed;

import java.io.File;

public class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
