// Stand-in for Google Data Transport's TransportRuntime (obfuscated `s35`): inert, uploads nothing.
package unnamed;

public final class s35 {
    private static final s35 INSTANCE = new s35();

    /** The uploader. */
    public final Uploader d = new Uploader();

    public static s35 a() {
        return INSTANCE;
    }

    /** Stand-in for the runtime's Uploader: sends nothing. */
    public static final class Uploader {
        /** Would upload the events waiting for the context; here nothing is sent. */
        public void e(vs context, int attemptNumber) {
        }
    }
}
