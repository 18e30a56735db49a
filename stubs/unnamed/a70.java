// Stand-in for a game-event callback (obfuscated name).
package unnamed;

public interface a70 {
    void onGameEvent();
}
