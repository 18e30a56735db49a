package unnamed;

/** Told the outcome of a kid zone password check. */
public interface PasswordCallback {
    /** The password matched: the kid zone settings open. */
    void openKidzoneConfig();

    /** The password did not match. */
    void showWrongPasswordToast();
}
