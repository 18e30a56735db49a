package unnamed;

import java.io.File;

/** One level of a file walk: step() gives its next file, or null when it has no more. */
public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    public abstract File step();
}
