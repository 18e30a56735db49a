package launcher.pie.launcher;

/**
 * Hears the back key pressed while an ExtendedEditText has the keyboard; true if it took it.
 */
public interface ExtendedEditText$OnBackKeyListener {
    boolean onBackKey();
}
