// Stand-in for Compose's layout coordinates of a hit-path node (obfuscated name).
package unnamed;

public final class mj2 {
}
