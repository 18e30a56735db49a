package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Picks the files of one kind from a folder: kind 2 the video files a video widget plays (mp4,
 * webm, 3gp, mkv); any other kind, every plain file.
 */
public final class KindFileFilter implements FileFilter {
    public final int kind;

    public KindFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        if (kind == 2) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            return name.endsWith(".mp4") || name.endsWith(".webm") || name.endsWith(".3gp") || name.endsWith(".mkv");
        }
        return true;
    }
}
