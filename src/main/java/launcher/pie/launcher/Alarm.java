package launcher.pie.launcher;

/**
 * A one-shot timer of the drawer's drag handling (page flips while dragging); the drawer makes
 * them but sets none.
 */
public class Alarm {
}
