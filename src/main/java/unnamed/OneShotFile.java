/*
 * Hands out its file once: the first nextFile call returns it, and every later call returns null.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileProvider {
    public boolean consumed;

    @Override
    public final File nextFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return super.file;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
