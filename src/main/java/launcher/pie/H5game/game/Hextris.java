package launcher.pie.H5game.game;

/**
 * Stand-in for the Hextris H5 game (there is no game page): it counts the game
 * events handed to it.
 */
public class Hextris {
    public int gameEvents;

    public void handleGameEvent() {
        gameEvents++;
    }
}
