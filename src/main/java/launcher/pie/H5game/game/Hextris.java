package launcher.pie.H5game.game;

/**
 * Stand-in for the Hextris H5 game (its game page is not part of this build): it counts the game
 * events handed to it.
 */
public class Hextris {
    public int gameEvents;

    public void handleGameEvent() {
        gameEvents++;
    }
}
