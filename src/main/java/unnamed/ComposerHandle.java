package unnamed;

/** The composer as composable functions receive it; AppComposer is the implementation. */
public interface ComposerHandle {
}
