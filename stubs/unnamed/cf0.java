// Stand-in for a font-loading callback (obfuscated name): handed the loaded typeface.
package unnamed;

import android.graphics.Typeface;

public interface cf0 {
    void g(Typeface typeface);
}
