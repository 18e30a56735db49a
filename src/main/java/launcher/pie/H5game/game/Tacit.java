package launcher.pie.H5game.game;

/**
 * Stand-in for the Tacit H5 game (there is no game page): f() starts it; it
 * keeps only whether the game has started.
 */
public class Tacit {
    public boolean started;

    public void f() {
        started = true;
    }
}
