package unnamed;

/** Writes a node's compound key hash. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Remembers the hash and sets it on the current node. */
    public static void applyKeyHash(int keyHash, AppComposer composer, int value, NodeUpdater updater) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, updater);
    }
}
