// Stand-in for a closeable client (obfuscated name): close releases what it holds.
package unnamed;

public interface lb0 extends AutoCloseable {
    @Override
    void close();
}
