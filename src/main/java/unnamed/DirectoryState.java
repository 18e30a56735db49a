package unnamed;

import java.io.File;

/** The walk state of one directory; its children are listed once, when first needed. */
public abstract class DirectoryState extends WalkState {
    public final FileTreeIterator owner;
    protected File[] children;
    protected int index;

    public DirectoryState(FileTreeIterator owner, File root) {
        super(root);
        this.owner = owner;
    }

    /** The next child, or null when all are given (an unreadable directory has none). */
    protected File nextChild() {
        if (children == null) {
            File[] list = root.listFiles();
            children = list != null ? list : new File[0];
        }
        return index < children.length ? children[index++] : null;
    }
}
