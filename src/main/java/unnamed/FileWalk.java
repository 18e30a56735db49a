package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;

/** The files under a start file, directories before (TOP_DOWN) or after (BOTTOM_UP) their contents. */
public final class FileWalk implements ItemSequence {
    public final File start;
    public final FileWalkDirection direction;

    public FileWalk(File start, FileWalkDirection direction) {
        this.start = start;
        this.direction = direction;
    }

    @Override
    public Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
