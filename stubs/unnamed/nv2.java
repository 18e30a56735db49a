// Stand-in for Compose's pointer-input changes of one event (obfuscated name), passed along the
// hit path.
package unnamed;

public final class nv2 {
}
