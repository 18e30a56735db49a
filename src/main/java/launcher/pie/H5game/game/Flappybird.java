package launcher.pie.H5game.game;

/**
 * Stand-in for the Flappybird H5 game (its game page is not part of this build): it keeps only whether
 * the game is paused.
 */
public class Flappybird {
    public boolean paused;

    public void pause() {
        paused = true;
    }
}
