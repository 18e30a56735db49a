package unnamed;

/** Told when a game session ends, to release what the game holds. */
public interface GameListener {
    void release();
}
