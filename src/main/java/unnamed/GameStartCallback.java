package unnamed;

/** Told when a game is to start. */
public interface GameStartCallback {
    void start();
}
