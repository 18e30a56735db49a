/*
 * Orders Files by name alone with String.compareTo, so case matters; kind is stored but never read
 * here.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name.
 */
public final class PathComparator implements Comparator {
    public final int kind;

    public PathComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((File) first).getName().compareTo(((File) second).getName());
    }
}
