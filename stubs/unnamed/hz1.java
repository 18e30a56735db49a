// Stand-in for a library marker interface (obfuscated name) that the holder hub implements.
package unnamed;

public interface hz1 {
}
