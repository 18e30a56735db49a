package launcher.pie.H5game.game;

/**
 * Stand-in for the Circlepath H5 game (there is no game page): it keeps only whether
 * the game is paused.
 */
public class Circlepath {
    public boolean paused;

    public void pause() {
        paused = true;
    }
}
