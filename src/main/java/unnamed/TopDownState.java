package unnamed;

import java.io.File;

/** A directory walked top-down: the directory itself, then its children. */
public final class TopDownState extends DirectoryState {
    private boolean rootVisited;

    public TopDownState(FileTreeIterator owner, File root) {
        super(owner, root);
    }

    @Override
    public File step() {
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return nextChild();
    }
}
