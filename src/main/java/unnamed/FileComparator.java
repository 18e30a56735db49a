/*
 * Compares two objects by name, casting both to the type fixed by kind at construction, so mixing
 * types throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders by name: kind 13 timing entries, any other kind files.
 */
public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 13) {
            // Case-sensitive String order: "B" sorts before "a".
            return ((TimingEntry) first).name.compareTo(((TimingEntry) second).name);
        }
        return ((File) first).getName().compareTo(((File) second).getName());
    }
}
