package unnamed;

/** The kid zone's password screen: leave the kid zone, or tell the user the password was wrong. */
public interface PasswordListener {
    void exitKidZone();
    void showWrongPasswordToast();
}
