/*
 * Wraps another FileStorage and forwards openSource and close to it unchanged. Its only addition
 * is its own toString, which prints the simple class name around the delegate.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class DelegatingDataSource extends FileStorage {
    public final FileStorage delegate;

    public DelegatingDataSource(FileStorage delegate) {
        // Throws NullPointerException at once if the delegate is null.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final ByteSource openSource(FilePath path) throws FileNotFoundException {
        return this.delegate.openSource(path);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        return ClassNames.of(DelegatingDataSource.class).simpleName() + "(" + this.delegate + ")";
    }
}
