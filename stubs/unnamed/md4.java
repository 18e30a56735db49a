// Stand-in for a Firebase Sessions logger dependency (obfuscated name).
package unnamed;

public final class md4 {
}
