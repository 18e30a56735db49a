// Stand-in for Lottie's file extension (obfuscated name): the extension of a cached animation
// file (a).
package unnamed;

public enum ri1 {
    JSON(".json"),
    ZIP(".zip");

    public final String a;

    ri1(String extension) {
        this.a = extension;
    }
}
