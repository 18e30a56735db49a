package unnamed;

/** Creates the node a composable emits. */
public interface NodeConstructor {
    Object create();
}
