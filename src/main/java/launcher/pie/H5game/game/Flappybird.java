package launcher.pie.H5game.game;

/**
 * Stand-in for the Flappybird H5 game (there is no game page): it keeps only whether
 * the game is paused.
 */
public class Flappybird {
    public boolean paused;

    public void pause() {
        paused = true;
    }
}
