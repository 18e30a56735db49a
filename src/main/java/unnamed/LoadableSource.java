package unnamed;

import android.graphics.Point;

/** An image source whose size is known once it is loaded. */
public interface LoadableSource {
    Point getSize();
}
