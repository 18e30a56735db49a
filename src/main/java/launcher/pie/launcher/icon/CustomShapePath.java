/*
 * Contract for a shape that gives both a drawable Path and a string form.
 */
package launcher.pie.launcher.icon;

import android.graphics.Path;

public interface CustomShapePath {
    public Path getPath();

    public String asPathString();
}
