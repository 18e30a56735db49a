package unnamed;

/**
 * A linked GL program: its id, the thread that created it (only that thread may delete it) and
 * whether it was released.
 */
public final class ShaderProgram2 {
    public int id;
    public long threadId;
    public boolean released;

    /** Usable for uploads: linked and not released. */
    public boolean isReady() {
        return id != 0 && !released;
    }
}
