package launcher.pie.H5game.game;

/**
 * Stand-in for the Jumpone H5 game (there is no game page): f() starts it; it
 * keeps only whether the game has started.
 */
public class Jumpone {
    public boolean started;

    public void f() {
        started = true;
    }
}
