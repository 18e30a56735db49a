// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

public final class il4 {
    public final y73 f = new y73();
    /** Set while the observers are told, so that telling them does not start again. */
    public boolean c;

    /** Whether changes came in while the observers were told (none are queued here). */
    public static boolean a(il4 observers) {
        return false;
    }
}
