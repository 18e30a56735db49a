package unnamed;

import java.util.ArrayList;

/**
 * Reuses small scratch vectors on the GL thread: obtain hands out a free buffer of the size (or a
 * new one); setting its pending flag gives it back.
 */
public final class VectorPool {
    private static final ArrayList<FlaggedBuffer> POOL = new ArrayList<>();

    private VectorPool() {
    }

    public static synchronized FlaggedBuffer obtain(int size) {
        for (FlaggedBuffer buffer : POOL) {
            if (buffer.pending && buffer.values.length == size) {
                buffer.pending = false;
                return buffer;
            }
        }
        FlaggedBuffer buffer = new FlaggedBuffer(size);
        POOL.add(buffer);
        return buffer;
    }
}
