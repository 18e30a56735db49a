package launcher.pie.H5game.game;

/**
 * Stand-in for the Tacit H5 game (its game page is not part of this build): f() starts it; it
 * keeps only whether the game has started.
 */
public class Tacit {
    public boolean started;

    public void f() {
        started = true;
    }
}
