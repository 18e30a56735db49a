package unnamed;

import java.io.File;

/** The walk of a start file that is not a directory: the file itself, once. */
public final class SingleFileState extends WalkState {
    private boolean visited;

    public SingleFileState(File file) {
        super(file);
    }

    @Override
    public File step() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }
}
