// Stand-in for a library helper (obfuscated name) used from API 28 on in place of w83.
package unnamed;

public final class pm3 {
}
