// Stand-in for Lottie's MutablePair (obfuscated): a reusable pair used as a map key.
package unnamed;

public final class dm5 {
    public Object first;
    public Object second;
}
