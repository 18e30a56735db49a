package unnamed;

/**
 * Callbacks of the kid zone: a wrong password was entered, the app list is to be edited, the
 * running game is to pause.
 */
public interface PasswordCheckCallback {
    void showWrongPassword();

    void openAppList();

    void pauseGame();
}
