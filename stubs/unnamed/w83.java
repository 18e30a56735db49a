// Stand-in for a library helper (obfuscated name) used before API 28, made with a size.
package unnamed;

public final class w83 {
    public final int size;

    public w83(int size) {
        this.size = size;
    }
}
