package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Kind 1 takes the regular files of an autotest session other than the report, logcat and result
 * files, which the export adds first.
 */
public final class SessionFileFilter implements FileFilter {
    public final int kind;

    public SessionFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && !name.equals("report.md") && !name.equals("logcat.txt") && !name.equals("result.json");
    }
}
