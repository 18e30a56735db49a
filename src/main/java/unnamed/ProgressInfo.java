package unnamed;

import java.io.File;

/** One download: its id, the file it fills (`clock`, whose length is the total) and its listener. */
public final class ProgressInfo {
    public final String id;
    public final File clock;
    public final ProgressListener listener;

    public ProgressInfo(String id, File target, ProgressListener listener) {
        this.id = id;
        this.clock = target;
        this.listener = listener;
    }
}
