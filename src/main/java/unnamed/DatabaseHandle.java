package unnamed;

import java.io.Closeable;

/** An open database that is closed when done. */
public interface DatabaseHandle extends Closeable {
    @Override
    void close();
}
