/*
 * Supplies an android.graphics.Path together with a String form given by asPathString.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider {
    Path getPath();

    String asPathString();
}
