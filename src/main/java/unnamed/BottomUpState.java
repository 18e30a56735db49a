/*
 * Yields each child from nextChild first, then root exactly once, then null from then on.
 * rootVisited is what stops root from being returned twice.
 */
package unnamed;

import java.io.File;

/** A directory walked bottom-up: its children, then the directory itself. */
public final class BottomUpState extends DirectoryState {
    private boolean rootVisited;

    public BottomUpState(FileTreeIterator owner, File root) {
        super(owner, root);
    }

    @Override
    public File step() {
        File child = nextChild();
        if (child != null) {
            return child;
        }
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
