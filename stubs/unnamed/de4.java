// Stand-in for Crashlytics' loaded settings (obfuscated name).
package unnamed;

public final class de4 {
}
