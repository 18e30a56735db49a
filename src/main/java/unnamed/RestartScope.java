package unnamed;

/** The scope of a restart group; block reruns the group's function with (composer, flags). */
public final class RestartScope {
    public Action2 block;

    /** Recomposes the scope's function into the composer. */
    public void restart(AppComposer composer) {
        if (block != null) {
            block.invoke(composer, 1);
        }
    }
}
