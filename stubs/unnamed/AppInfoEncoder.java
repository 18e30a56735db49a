// Stand-in for a Firebase Sessions encoder (obfuscated); inert.
package unnamed;

/** Encodes one event type of the session report (inert: holds no fields to write). */
public final class AppInfoEncoder {
    public static final AppInfoEncoder INSTANCE = new AppInfoEncoder();

    private AppInfoEncoder() {
    }
}
