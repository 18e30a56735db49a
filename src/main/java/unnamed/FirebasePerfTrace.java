/*
 * ColorSpaceUtils subclass that supplies the Firebase Performance TraceEventCountBackground key
 * and has a static instance field.
 */
package unnamed;

public final class FirebasePerfTrace extends ColorSpaceUtils {
    public static FirebasePerfTrace instance;

    public FirebasePerfTrace() {
    }

    @Override
    public final String getFlagKey() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
