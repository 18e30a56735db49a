/*
 * Callback that writes to a ValueOutput given an int index, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    void write(ValueOutput output, int index) throws IOException;
}
