// Stand-in for a Firebase Crashlytics/Sessions component (obfuscated); inert, only handed to the session wiring.
package unnamed;

public class he4 {
}
