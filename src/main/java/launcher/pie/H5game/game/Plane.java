package launcher.pie.H5game.game;

/**
 * Stand-in for the Plane H5 game (there is no game page): it counts how often
 * the game was reset.
 */
public class Plane {
    public int resets;

    public void reset() {
        resets++;
    }
}
